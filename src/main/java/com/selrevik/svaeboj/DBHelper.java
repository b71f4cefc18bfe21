/*
 * Opens the SQLite database "works" through SQLiteOpenHelper and defines its schema. On first
 * open, onCreate builds every table through createTables. When the stored version is below
 * DATABASE_VERSION, onUpgrade drops twelve tables and rebuilds them with the same method, so rows
 * in those tables are thrown away rather than migrated.
 */
package com.selrevik.svaeboj;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "works";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on devices holding an older
     * version, which wipes and recreates the dropped tables.
     */
    private static final int DATABASE_VERSION = 25;
    private Context context;
    private String tableName, createStatement = "";
    final String LOG_TAG = "dbLog";

    public DBHelper(Context context){
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {//первый вызов бд, если бд созданеа другая версия, то нет...
        createTables(db);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No foreign keys are declared, so the drop order has no effect. The acts and
        // acts_not_updloads_inet tables are not dropped here, so they keep their data across an
        // upgrade.
        db.execSQL("DROP TABLE IF EXISTS autos");
        db.execSQL("DROP TABLE IF EXISTS pdfs");
        db.execSQL("DROP TABLE IF EXISTS scopes");
        db.execSQL("DROP TABLE IF EXISTS works");
        db.execSQL("DROP TABLE IF EXISTS workers");
        db.execSQL("DROP TABLE IF EXISTS constructives");
        db.execSQL("DROP TABLE IF EXISTS acts_not_updloads");
        db.execSQL("DROP TABLE IF EXISTS waybills");
        db.execSQL("DROP TABLE IF EXISTS storages");
        db.execSQL("DROP TABLE IF EXISTS storages_parts");
        db.execSQL("DROP TABLE IF EXISTS orders");
        db.execSQL("DROP TABLE IF EXISTS orders_parts");
        createTables(db);
    }

    /**
     * Shared by onCreate and onUpgrade. Every statement except the two IF NOT EXISTS ones expects
     * its table to be absent.
     */
    public void createTables(SQLiteDatabase db) {
        db.execSQL("create table autos (id integer primary key autoincrement,title text, gas_start, last_km integer, type_auto text);");
        db.execSQL("create table works (id integer primary key autoincrement,title text, contract text,project text, mobileze text, date integer);");
        db.execSQL("create table pdfs (id integer primary key autoincrement,title text, pdf text, mark text, work_id integer);");
        db.execSQL("create table constructives (id integer primary key autoincrement,title text, file text,work_id integer);");
        db.execSQL("create table scopes (id integer primary key autoincrement,work_id integer, title text, name text, ct integer, html text, ct_ready integer, item_pos integer, units text, constructive_id integer )");
        db.execSQL("create table workers (id integer primary key autoincrement,title text );");
        db.execSQL("create table acts_not_updloads (id integer primary key autoincrement,title text, work_id integer );");
        // IF NOT EXISTS is needed on this and the next table because onUpgrade leaves both in
        // place, and a plain CREATE would fail with a table-already-exists error when createTables
        // runs again.
        db.execSQL("create table IF NOT EXISTS acts_not_updloads_inet (id integer primary key autoincrement,day integer, worker_id integer, work_id integer, data_image text, data text );");
        db.execSQL("create table IF NOT EXISTS acts (id integer primary key autoincrement,day integer, worker_id integer, work_id integer, data_image text, data text );");
        db.execSQL("create table waybills (id integer primary key autoincrement,auto text, km integer,date integer,gas_start integer, gas_stop integer, gas_fuel integer, auto_type text, time_start integer, time_stop integer, time_hours integer);");
        // This table and the orders tables use integer primary key without autoincrement, so
        // SQLite keeps an id the caller supplies and assigns a rowid only when none is given.
        db.execSQL("create table storages (id integer primary key,storage_type text, title text);");
        db.execSQL("create table storages_parts (id integer primary key autoincrement,storage_id integer, part_id integer, title text, minimum integer, on_storage integer )");
        db.execSQL("create table orders (id integer primary key,ctime integer, confirm integer, storage_id integer )");
        db.execSQL("create table orders_parts (id integer primary key,order_id integer, part_id integer, title text, unit text, ct integer )");
    }
}
