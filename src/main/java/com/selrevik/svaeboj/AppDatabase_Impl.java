/*
 * Defines the app's Room database: it builds the SQLite open helper that creates, drops and checks
 * twenty-one tables, tracks changes to those tables, empties them all on request and hands out one
 * DAO object per DAO interface. When the database file is opened, RoomOpenHelper calls back into
 * the delegate built in createOpenHelper: createAllTables on a fresh file, onValidateSchema when
 * the stored tables must be compared with the expected ones, and onOpen to keep the open
 * connection and start invalidation tracking. The same table names appear in createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables, so adding,
 * renaming or removing a table means editing all five places together with the identity hash. DAO
 * objects are created lazily, at most once per database object, and each receives this database as
 * its only constructor argument.
 */
package com.selrevik.svaeboj;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Final subclass of AppDatabase that fills in the abstract RoomDatabase hooks (open helper,
 * invalidation tracker, clearing, converters, auto migrations) and the DAO accessors that
 * AppDatabase declares; callers obtain it through Room's builder and work only through those
 * accessors.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is set at most once by its accessor below; volatile makes the
  // fully built object visible to other threads after the first, unsynchronized null check, so a
  // thread never sees a half-constructed DAO.
  private volatile AutoDao _autoDao;

  private volatile WorkDao _workDao;

  private volatile ResponsibilityDao _responsibilityDao;

  private volatile PdfDao _pdfDao;

  private volatile ConstructiveDao _constructiveDao;

  private volatile PointsDao _pointsDao;

  private volatile ScopeDao _scopeDao;

  private volatile WorkerDao _workerDao;

  private volatile CoprosDao _coprosDao;

  private volatile WaybillDao _waybillDao;

  private volatile StorageDao _storageDao;

  private volatile StoragePartDao _storagePartDao;

  private volatile CategoriesDao _categoriesDao;

  private volatile OrderDao _orderDao;

  private volatile OrderPartDao _orderPartDao;

  private volatile ActDao _actDao;

  private volatile ActNotUploadDao _actNotUploadDao;

  private volatile ActNotDao _actNotDao;

  private volatile LogisticsDao _logisticsDao;

  private volatile AcceptDao _acceptDao;

  // Last of the twenty-one cached DAO fields; each one pairs with an accessor of the same name and
  // with one entry in getRequiredTypeConverters, so a new DAO needs all three.
  private volatile ResultsDao _resultsDao;

  // Builds the helper that opens the database file and runs the schema callbacks; Room calls this
  // once while initialising the database, passing the configuration chosen by the builder.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is created with schema version 1, and the two strings closing this call are
    // identity hashes that RoomOpenHelper compares with the one stored in room_master_table; the
    // first of them is the same literal that createAllTables writes, so both places must change
    // together whenever the schema changes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs on a new database file; IF NOT EXISTS lets the statements run again over tables that
      // already exist without failing. No column is declared NOT NULL, and each id is an INTEGER
      // primary key, so in SQLite a row inserted with a null id gets the next rowid as its id.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table below keeps the same pattern: a nullable INTEGER id as the only key, no
        // foreign keys and no indices, so links such as work_id are plain numbers the database
        // does not check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `autos` (`id` INTEGER, `title` TEXT, `gas_start` INTEGER, `last_km` INTEGER, `type_auto` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `works` (`id` INTEGER, `title` TEXT, `contract` TEXT, `date` INTEGER, `project` TEXT, `mobileze` TEXT, `rent` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pdfs` (`id` INTEGER, `title` TEXT, `pdf` TEXT, `mark` TEXT, `work_id` INTEGER, PRIMARY KEY(`id`))");
        // Column names here are a mix of snake case and camel case (isExpanded); onValidateSchema
        // spells each one exactly the same way, and a renamed column must be renamed in both
        // places.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `constructives` (`id` INTEGER, `title` TEXT, `file` TEXT, `work_id` INTEGER, `field_width` INTEGER, `field_height` INTEGER, `up_text` TEXT, `down_text` TEXT, `item_pos` INTEGER, `isExpanded` INTEGER, PRIMARY KEY(`id`))");
        // The points table refers to its parent through constructiveID, spelled differently from
        // the constructive_id used in results, so queries joining them must use each table's own
        // spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `points` (`id` INTEGER, `x` INTEGER, `y` INTEGER, `num` INTEGER, `number` INTEGER, `article` TEXT, `dobojnik` INTEGER, `sampler` INTEGER, `status` TEXT, `constructiveID` INTEGER, PRIMARY KEY(`id`))");
        // scopes declares eleven columns; the validation block for this table expects exactly
        // these names and types, including the spelling of consturctive_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scopes` (`id` INTEGER, `title` TEXT, `name` TEXT, `ct` INTEGER, `html` TEXT, `work_id` INTEGER, `ct_ready` INTEGER, `item_pos` INTEGER, `units` TEXT, `consturctive_id` INTEGER, `letter` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `workers` (`id` INTEGER, `title` TEXT, `password` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `copros` (`id` INTEGER, `title` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `waybills` (`id` INTEGER, `auto` TEXT, `auto_type` TEXT, `km` INTEGER, `date` INTEGER, `gas_start` INTEGER, `gas_stop` INTEGER, `gas_fuel` INTEGER, `time_start` INTEGER, `time_stop` INTEGER, `time_hours` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `storages` (`id` INTEGER, `title` TEXT, `storage_type` TEXT, PRIMARY KEY(`id`))");
        // storages_parts links a storage and a part by number only; deleting a storage row leaves
        // its storages_parts rows in place because no foreign key or cascade is declared.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `storages_parts` (`id` INTEGER, `storage_id` INTEGER, `part_id` INTEGER, `title` TEXT, `minimum` INTEGER, `on_storage` INTEGER, `cat_id` INTEGER, `unit` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`id` INTEGER, `ctime` INTEGER, `confirm` INTEGER, `storage_id` INTEGER, `storageTitle` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `orders_parts` (`id` INTEGER, `order_id` INTEGER, `part_id` INTEGER, `title` TEXT, `unit` TEXT, `ct` INTEGER, PRIMARY KEY(`id`))");
        // acts and acts_not_updloads_inet share day, worker_id, work_id, data_image and data, but
        // only acts has copro_id and send_day, so moving a row from one to the other needs those
        // two columns supplied or dropped.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `acts` (`id` INTEGER, `day` INTEGER, `worker_id` INTEGER, `copro_id` INTEGER, `work_id` INTEGER, `data_image` TEXT, `data` TEXT, `send_day` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `acts_not_updloads_inet` (`id` INTEGER, `day` INTEGER, `worker_id` INTEGER, `work_id` INTEGER, `data_image` TEXT, `data` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `acts_not_updloads` (`id` INTEGER, `title` TEXT, `work_id` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `logistics` (`id` INTEGER, `part_id` INTEGER, `part_title` TEXT, `unit` TEXT, `ct` INTEGER, `date` INTEGER, `mark` TEXT, `comment` TEXT, `photo` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `accepts` (`id` INTEGER, `date` INTEGER, `old_worker_id` INTEGER, `new_worker_id` INTEGER, PRIMARY KEY(`id`))");
        // results is the only table with a REAL column (ct); the ct columns elsewhere are INTEGER,
        // and validation compares declared types, so changing either side alone makes the schema
        // check fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `results` (`id` INTEGER, `type` TEXT, `scope_id` INTEGER, `constructive_id` INTEGER, `comment` TEXT, `ct` REAL, `time_from` TEXT, `time_to` TEXT, `act_id` INTEGER, `piles` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER, `title` TEXT, PRIMARY KEY(`id`))");
        // responsibilities uses camel-case column names workId and itemPos, unlike the work_id and
        // item_pos used by other tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `responsibilities` (`id` INTEGER, `title` TEXT, `responsibility` TEXT, `workId` INTEGER, `itemPos` INTEGER, PRIMARY KEY(`id`))");
        // room_master_table holds the schema identity that RoomOpenHelper reads back when the file
        // is opened later.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps the master table at one row, so rerunning this
        // step overwrites the stored hash instead of adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '966387fd3118539677c2a37a2c165f0b')");
      }

      // Removes every app table, used when Room is allowed to rebuild the file instead of
      // migrating it; room_master_table is not dropped here and keeps its row until a new hash
      // replaces it.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `autos`");
        _db.execSQL("DROP TABLE IF EXISTS `works`");
        _db.execSQL("DROP TABLE IF EXISTS `pdfs`");
        _db.execSQL("DROP TABLE IF EXISTS `constructives`");
        _db.execSQL("DROP TABLE IF EXISTS `points`");
        _db.execSQL("DROP TABLE IF EXISTS `scopes`");
        _db.execSQL("DROP TABLE IF EXISTS `workers`");
        _db.execSQL("DROP TABLE IF EXISTS `copros`");
        _db.execSQL("DROP TABLE IF EXISTS `waybills`");
        _db.execSQL("DROP TABLE IF EXISTS `storages`");
        _db.execSQL("DROP TABLE IF EXISTS `storages_parts`");
        _db.execSQL("DROP TABLE IF EXISTS `orders`");
        _db.execSQL("DROP TABLE IF EXISTS `orders_parts`");
        _db.execSQL("DROP TABLE IF EXISTS `acts`");
        _db.execSQL("DROP TABLE IF EXISTS `acts_not_updloads_inet`");
        _db.execSQL("DROP TABLE IF EXISTS `acts_not_updloads`");
        _db.execSQL("DROP TABLE IF EXISTS `logistics`");
        _db.execSQL("DROP TABLE IF EXISTS `accepts`");
        _db.execSQL("DROP TABLE IF EXISTS `results`");
        _db.execSQL("DROP TABLE IF EXISTS `categories`");
        _db.execSQL("DROP TABLE IF EXISTS `responsibilities`");
        // mCallbacks holds the callbacks added through Room's builder and is null when none were
        // added, hence the guard before the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each callback's onDestructiveMigration runs after all drops, so it sees a database
            // with none of the app tables.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called once, after createAllTables has built a new file; it forwards to each registered
      // callback's onCreate in registration order, and does nothing when no callbacks were added.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time a connection to the file is opened, after creation or migration has
      // finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before tracker initialisation, since the tracker and later
        // RoomDatabase calls work on this connection.
        mDatabase = _db;
        // Starts change tracking for the tables named in createInvalidationTracker; doing this
        // before the user callbacks means any writes they make are already tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations; DBUtil.dropFtsSyncTriggers removes Room's full-text-search sync
      // triggers, and createAllTables here creates no full-text tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing runs after a migration here; the schema check has already happened in
      // onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares, table by table in a fixed order, the expected layout with what SQLite reports,
      // and returns at the first mismatch. The returned message names the table, the entity class
      // in parentheses, then the expected and found descriptions. Example: if the autos table on
      // disk lacked type_auto, the first block would fail and no later table would be checked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map's initial capacity equals the column count, here 5 for autos; a wrong capacity
        // does not change the result.
        final HashMap<String, TableInfo.Column> _columnsAutos = new HashMap<String, TableInfo.Column>(5);
        // Arguments of TableInfo.Column are name, declared type, not-null flag, primary key
        // position, default value and origin; id is the only column with position 1, and every
        // other column has 0, meaning it is not part of the key.
        _columnsAutos.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutos.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutos.put("gas_start", new TableInfo.Column("gas_start", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutos.put("last_km", new TableInfo.Column("last_km", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutos.put("type_auto", new TableInfo.Column("type_auto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected table has no foreign keys and no indices, so an index or foreign key added
        // to the file by other code would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAutos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAutos = new HashSet<TableInfo.Index>(0);
        // TableInfo pairs the table name with its columns, foreign keys and indices; equals
        // compares all of them against the version read from disk.
        final TableInfo _infoAutos = new TableInfo("autos", _columnsAutos, _foreignKeysAutos, _indicesAutos);
        // TableInfo.read queries the open database for the actual layout of the table named autos.
        final TableInfo _existingAutos = TableInfo.read(_db, "autos");
        // A mismatch is reported through the result object instead of an exception, so
        // RoomOpenHelper decides how to fail.
        if (! _infoAutos.equals(_existingAutos)) {
          // The text is "table(entity class)", then the expected and found descriptions on their
          // own lines, so the differing column can be seen by comparing the two dumps.
          return new RoomOpenHelper.ValidationResult(false, "autos(com.selrevik.svaeboj.Auto).\n"
                  + " Expected:\n" + _infoAutos + "\n"
                  + " Found:\n" + _existingAutos);
        }
        // works expects seven columns, among them the INTEGER date and rent columns; same
        // compare-and-return pattern as autos.
        final HashMap<String, TableInfo.Column> _columnsWorks = new HashMap<String, TableInfo.Column>(7);
        _columnsWorks.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("contract", new TableInfo.Column("contract", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("project", new TableInfo.Column("project", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("mobileze", new TableInfo.Column("mobileze", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("rent", new TableInfo.Column("rent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorks = new TableInfo("works", _columnsWorks, _foreignKeysWorks, _indicesWorks);
        final TableInfo _existingWorks = TableInfo.read(_db, "works");
        if (! _infoWorks.equals(_existingWorks)) {
          return new RoomOpenHelper.ValidationResult(false, "works(com.selrevik.svaeboj.Work).\n"
                  + " Expected:\n" + _infoWorks + "\n"
                  + " Found:\n" + _existingWorks);
        }
        // pdfs expects five columns, with work_id as a plain INTEGER column and no foreign key to
        // works.
        final HashMap<String, TableInfo.Column> _columnsPdfs = new HashMap<String, TableInfo.Column>(5);
        _columnsPdfs.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfs.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfs.put("pdf", new TableInfo.Column("pdf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfs.put("mark", new TableInfo.Column("mark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPdfs.put("work_id", new TableInfo.Column("work_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPdfs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPdfs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPdfs = new TableInfo("pdfs", _columnsPdfs, _foreignKeysPdfs, _indicesPdfs);
        final TableInfo _existingPdfs = TableInfo.read(_db, "pdfs");
        if (! _infoPdfs.equals(_existingPdfs)) {
          return new RoomOpenHelper.ValidationResult(false, "pdfs(com.selrevik.svaeboj.Pdf).\n"
                  + " Expected:\n" + _infoPdfs + "\n"
                  + " Found:\n" + _existingPdfs);
        }
        // constructives expects ten columns; both field_width and field_height are INTEGER, so any
        // fractional size would have to be handled outside this schema.
        final HashMap<String, TableInfo.Column> _columnsConstructives = new HashMap<String, TableInfo.Column>(10);
        _columnsConstructives.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstructives.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstructives.put("file", new TableInfo.Column("file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstructives.put("work_id", new TableInfo.Column("work_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstructives.put("field_width", new TableInfo.Column("field_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstructives.put("field_height", new TableInfo.Column("field_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstructives.put("up_text", new TableInfo.Column("up_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstructives.put("down_text", new TableInfo.Column("down_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstructives.put("item_pos", new TableInfo.Column("item_pos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConstructives.put("isExpanded", new TableInfo.Column("isExpanded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConstructives = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConstructives = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConstructives = new TableInfo("constructives", _columnsConstructives, _foreignKeysConstructives, _indicesConstructives);
        final TableInfo _existingConstructives = TableInfo.read(_db, "constructives");
        if (! _infoConstructives.equals(_existingConstructives)) {
          return new RoomOpenHelper.ValidationResult(false, "constructives(com.selrevik.svaeboj.Constructive).\n"
                  + " Expected:\n" + _infoConstructives + "\n"
                  + " Found:\n" + _existingConstructives);
        }
        // points expects ten columns; x and y are INTEGER, and the link to its constructive row is
        // the constructiveID column.
        final HashMap<String, TableInfo.Column> _columnsPoints = new HashMap<String, TableInfo.Column>(10);
        _columnsPoints.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoints.put("x", new TableInfo.Column("x", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoints.put("y", new TableInfo.Column("y", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoints.put("num", new TableInfo.Column("num", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoints.put("number", new TableInfo.Column("number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoints.put("article", new TableInfo.Column("article", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoints.put("dobojnik", new TableInfo.Column("dobojnik", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoints.put("sampler", new TableInfo.Column("sampler", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoints.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoints.put("constructiveID", new TableInfo.Column("constructiveID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPoints = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPoints = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPoints = new TableInfo("points", _columnsPoints, _foreignKeysPoints, _indicesPoints);
        final TableInfo _existingPoints = TableInfo.read(_db, "points");
        if (! _infoPoints.equals(_existingPoints)) {
          return new RoomOpenHelper.ValidationResult(false, "points(com.selrevik.svaeboj.Point).\n"
                  + " Expected:\n" + _infoPoints + "\n"
                  + " Found:\n" + _existingPoints);
        }
        // scopes expects eleven columns, matching the CREATE statement column for column.
        final HashMap<String, TableInfo.Column> _columnsScopes = new HashMap<String, TableInfo.Column>(11);
        _columnsScopes.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScopes.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScopes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScopes.put("ct", new TableInfo.Column("ct", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScopes.put("html", new TableInfo.Column("html", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScopes.put("work_id", new TableInfo.Column("work_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScopes.put("ct_ready", new TableInfo.Column("ct_ready", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScopes.put("item_pos", new TableInfo.Column("item_pos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScopes.put("units", new TableInfo.Column("units", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScopes.put("consturctive_id", new TableInfo.Column("consturctive_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScopes.put("letter", new TableInfo.Column("letter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScopes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScopes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScopes = new TableInfo("scopes", _columnsScopes, _foreignKeysScopes, _indicesScopes);
        final TableInfo _existingScopes = TableInfo.read(_db, "scopes");
        if (! _infoScopes.equals(_existingScopes)) {
          return new RoomOpenHelper.ValidationResult(false, "scopes(com.selrevik.svaeboj.Scope).\n"
                  + " Expected:\n" + _infoScopes + "\n"
                  + " Found:\n" + _existingScopes);
        }
        // workers expects three columns, with password declared INTEGER.
        final HashMap<String, TableInfo.Column> _columnsWorkers = new HashMap<String, TableInfo.Column>(3);
        _columnsWorkers.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkers.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkers.put("password", new TableInfo.Column("password", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkers = new TableInfo("workers", _columnsWorkers, _foreignKeysWorkers, _indicesWorkers);
        final TableInfo _existingWorkers = TableInfo.read(_db, "workers");
        if (! _infoWorkers.equals(_existingWorkers)) {
          return new RoomOpenHelper.ValidationResult(false, "workers(com.selrevik.svaeboj.Worker).\n"
                  + " Expected:\n" + _infoWorkers + "\n"
                  + " Found:\n" + _existingWorkers);
        }
        // copros has only id and title, the smallest layout along with categories.
        final HashMap<String, TableInfo.Column> _columnsCopros = new HashMap<String, TableInfo.Column>(2);
        _columnsCopros.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCopros.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCopros = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCopros = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCopros = new TableInfo("copros", _columnsCopros, _foreignKeysCopros, _indicesCopros);
        final TableInfo _existingCopros = TableInfo.read(_db, "copros");
        if (! _infoCopros.equals(_existingCopros)) {
          return new RoomOpenHelper.ValidationResult(false, "copros(com.selrevik.svaeboj.Copro).\n"
                  + " Expected:\n" + _infoCopros + "\n"
                  + " Found:\n" + _existingCopros);
        }
        // waybills expects eleven columns, most of them INTEGER, including date and the
        // time_start, time_stop and time_hours fields.
        final HashMap<String, TableInfo.Column> _columnsWaybills = new HashMap<String, TableInfo.Column>(11);
        _columnsWaybills.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaybills.put("auto", new TableInfo.Column("auto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaybills.put("auto_type", new TableInfo.Column("auto_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaybills.put("km", new TableInfo.Column("km", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaybills.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaybills.put("gas_start", new TableInfo.Column("gas_start", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaybills.put("gas_stop", new TableInfo.Column("gas_stop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaybills.put("gas_fuel", new TableInfo.Column("gas_fuel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaybills.put("time_start", new TableInfo.Column("time_start", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaybills.put("time_stop", new TableInfo.Column("time_stop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaybills.put("time_hours", new TableInfo.Column("time_hours", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWaybills = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWaybills = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWaybills = new TableInfo("waybills", _columnsWaybills, _foreignKeysWaybills, _indicesWaybills);
        final TableInfo _existingWaybills = TableInfo.read(_db, "waybills");
        if (! _infoWaybills.equals(_existingWaybills)) {
          return new RoomOpenHelper.ValidationResult(false, "waybills(com.selrevik.svaeboj.Waybill).\n"
                  + " Expected:\n" + _infoWaybills + "\n"
                  + " Found:\n" + _existingWaybills);
        }
        // storages expects three columns, with storage_type stored as TEXT.
        final HashMap<String, TableInfo.Column> _columnsStorages = new HashMap<String, TableInfo.Column>(3);
        _columnsStorages.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorages.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorages.put("storage_type", new TableInfo.Column("storage_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStorages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStorages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStorages = new TableInfo("storages", _columnsStorages, _foreignKeysStorages, _indicesStorages);
        final TableInfo _existingStorages = TableInfo.read(_db, "storages");
        if (! _infoStorages.equals(_existingStorages)) {
          return new RoomOpenHelper.ValidationResult(false, "storages(com.selrevik.svaeboj.Storage).\n"
                  + " Expected:\n" + _infoStorages + "\n"
                  + " Found:\n" + _existingStorages);
        }
        // storages_parts expects eight columns, including minimum and on_storage as INTEGER
        // counts.
        final HashMap<String, TableInfo.Column> _columnsStoragesParts = new HashMap<String, TableInfo.Column>(8);
        _columnsStoragesParts.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoragesParts.put("storage_id", new TableInfo.Column("storage_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoragesParts.put("part_id", new TableInfo.Column("part_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoragesParts.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoragesParts.put("minimum", new TableInfo.Column("minimum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoragesParts.put("on_storage", new TableInfo.Column("on_storage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoragesParts.put("cat_id", new TableInfo.Column("cat_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoragesParts.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoragesParts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStoragesParts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStoragesParts = new TableInfo("storages_parts", _columnsStoragesParts, _foreignKeysStoragesParts, _indicesStoragesParts);
        final TableInfo _existingStoragesParts = TableInfo.read(_db, "storages_parts");
        if (! _infoStoragesParts.equals(_existingStoragesParts)) {
          return new RoomOpenHelper.ValidationResult(false, "storages_parts(com.selrevik.svaeboj.StoragePart).\n"
                  + " Expected:\n" + _infoStoragesParts + "\n"
                  + " Found:\n" + _existingStoragesParts);
        }
        // orders expects five columns; storageTitle is camel case while storage_id is snake case,
        // and both spellings are checked exactly.
        final HashMap<String, TableInfo.Column> _columnsOrders = new HashMap<String, TableInfo.Column>(5);
        _columnsOrders.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("ctime", new TableInfo.Column("ctime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("confirm", new TableInfo.Column("confirm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("storage_id", new TableInfo.Column("storage_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("storageTitle", new TableInfo.Column("storageTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrders = new TableInfo("orders", _columnsOrders, _foreignKeysOrders, _indicesOrders);
        final TableInfo _existingOrders = TableInfo.read(_db, "orders");
        if (! _infoOrders.equals(_existingOrders)) {
          return new RoomOpenHelper.ValidationResult(false, "orders(com.selrevik.svaeboj.Order).\n"
                  + " Expected:\n" + _infoOrders + "\n"
                  + " Found:\n" + _existingOrders);
        }
        // orders_parts expects six columns, with order_id linking each row to an order by number
        // only.
        final HashMap<String, TableInfo.Column> _columnsOrdersParts = new HashMap<String, TableInfo.Column>(6);
        _columnsOrdersParts.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersParts.put("order_id", new TableInfo.Column("order_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersParts.put("part_id", new TableInfo.Column("part_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersParts.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersParts.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrdersParts.put("ct", new TableInfo.Column("ct", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrdersParts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrdersParts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrdersParts = new TableInfo("orders_parts", _columnsOrdersParts, _foreignKeysOrdersParts, _indicesOrdersParts);
        final TableInfo _existingOrdersParts = TableInfo.read(_db, "orders_parts");
        if (! _infoOrdersParts.equals(_existingOrdersParts)) {
          return new RoomOpenHelper.ValidationResult(false, "orders_parts(com.selrevik.svaeboj.OrderPart).\n"
                  + " Expected:\n" + _infoOrdersParts + "\n"
                  + " Found:\n" + _existingOrdersParts);
        }
        // acts expects eight columns, including send_day as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsActs = new HashMap<String, TableInfo.Column>(8);
        _columnsActs.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActs.put("day", new TableInfo.Column("day", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActs.put("worker_id", new TableInfo.Column("worker_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActs.put("copro_id", new TableInfo.Column("copro_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActs.put("work_id", new TableInfo.Column("work_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActs.put("data_image", new TableInfo.Column("data_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActs.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActs.put("send_day", new TableInfo.Column("send_day", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActs = new TableInfo("acts", _columnsActs, _foreignKeysActs, _indicesActs);
        final TableInfo _existingActs = TableInfo.read(_db, "acts");
        if (! _infoActs.equals(_existingActs)) {
          return new RoomOpenHelper.ValidationResult(false, "acts(com.selrevik.svaeboj.Act).\n"
                  + " Expected:\n" + _infoActs + "\n"
                  + " Found:\n" + _existingActs);
        }
        // acts_not_updloads_inet is checked with its own six-column layout, distinct from acts,
        // and maps to the ActNotUpload entity.
        final HashMap<String, TableInfo.Column> _columnsActsNotUpdloadsInet = new HashMap<String, TableInfo.Column>(6);
        _columnsActsNotUpdloadsInet.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActsNotUpdloadsInet.put("day", new TableInfo.Column("day", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActsNotUpdloadsInet.put("worker_id", new TableInfo.Column("worker_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActsNotUpdloadsInet.put("work_id", new TableInfo.Column("work_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActsNotUpdloadsInet.put("data_image", new TableInfo.Column("data_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActsNotUpdloadsInet.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActsNotUpdloadsInet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActsNotUpdloadsInet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActsNotUpdloadsInet = new TableInfo("acts_not_updloads_inet", _columnsActsNotUpdloadsInet, _foreignKeysActsNotUpdloadsInet, _indicesActsNotUpdloadsInet);
        final TableInfo _existingActsNotUpdloadsInet = TableInfo.read(_db, "acts_not_updloads_inet");
        if (! _infoActsNotUpdloadsInet.equals(_existingActsNotUpdloadsInet)) {
          return new RoomOpenHelper.ValidationResult(false, "acts_not_updloads_inet(com.selrevik.svaeboj.ActNotUpload).\n"
                  + " Expected:\n" + _infoActsNotUpdloadsInet + "\n"
                  + " Found:\n" + _existingActsNotUpdloadsInet);
        }
        // acts_not_updloads expects only id, title and work_id, and maps to the ActNot entity.
        final HashMap<String, TableInfo.Column> _columnsActsNotUpdloads = new HashMap<String, TableInfo.Column>(3);
        _columnsActsNotUpdloads.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActsNotUpdloads.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActsNotUpdloads.put("work_id", new TableInfo.Column("work_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActsNotUpdloads = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActsNotUpdloads = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActsNotUpdloads = new TableInfo("acts_not_updloads", _columnsActsNotUpdloads, _foreignKeysActsNotUpdloads, _indicesActsNotUpdloads);
        final TableInfo _existingActsNotUpdloads = TableInfo.read(_db, "acts_not_updloads");
        if (! _infoActsNotUpdloads.equals(_existingActsNotUpdloads)) {
          return new RoomOpenHelper.ValidationResult(false, "acts_not_updloads(com.selrevik.svaeboj.ActNot).\n"
                  + " Expected:\n" + _infoActsNotUpdloads + "\n"
                  + " Found:\n" + _existingActsNotUpdloads);
        }
        // logistics expects nine columns, including comment and photo stored as TEXT.
        final HashMap<String, TableInfo.Column> _columnsLogistics = new HashMap<String, TableInfo.Column>(9);
        _columnsLogistics.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogistics.put("part_id", new TableInfo.Column("part_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogistics.put("part_title", new TableInfo.Column("part_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogistics.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogistics.put("ct", new TableInfo.Column("ct", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogistics.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogistics.put("mark", new TableInfo.Column("mark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogistics.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogistics.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogistics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogistics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogistics = new TableInfo("logistics", _columnsLogistics, _foreignKeysLogistics, _indicesLogistics);
        final TableInfo _existingLogistics = TableInfo.read(_db, "logistics");
        if (! _infoLogistics.equals(_existingLogistics)) {
          return new RoomOpenHelper.ValidationResult(false, "logistics(com.selrevik.svaeboj.Logistic).\n"
                  + " Expected:\n" + _infoLogistics + "\n"
                  + " Found:\n" + _existingLogistics);
        }
        // accepts expects four columns, recording an old and a new worker id with a date.
        final HashMap<String, TableInfo.Column> _columnsAccepts = new HashMap<String, TableInfo.Column>(4);
        _columnsAccepts.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccepts.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccepts.put("old_worker_id", new TableInfo.Column("old_worker_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccepts.put("new_worker_id", new TableInfo.Column("new_worker_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccepts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccepts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccepts = new TableInfo("accepts", _columnsAccepts, _foreignKeysAccepts, _indicesAccepts);
        final TableInfo _existingAccepts = TableInfo.read(_db, "accepts");
        if (! _infoAccepts.equals(_existingAccepts)) {
          return new RoomOpenHelper.ValidationResult(false, "accepts(com.selrevik.svaeboj.Accept).\n"
                  + " Expected:\n" + _infoAccepts + "\n"
                  + " Found:\n" + _existingAccepts);
        }
        // results expects ten columns; time_from and time_to are TEXT here, unlike the INTEGER
        // time fields in waybills.
        final HashMap<String, TableInfo.Column> _columnsResults = new HashMap<String, TableInfo.Column>(10);
        _columnsResults.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResults.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResults.put("scope_id", new TableInfo.Column("scope_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResults.put("constructive_id", new TableInfo.Column("constructive_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResults.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only REAL column in the schema; its type must stay REAL in both the CREATE statement
        // and this check.
        _columnsResults.put("ct", new TableInfo.Column("ct", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResults.put("time_from", new TableInfo.Column("time_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResults.put("time_to", new TableInfo.Column("time_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResults.put("act_id", new TableInfo.Column("act_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResults.put("piles", new TableInfo.Column("piles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResults = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResults = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResults = new TableInfo("results", _columnsResults, _foreignKeysResults, _indicesResults);
        final TableInfo _existingResults = TableInfo.read(_db, "results");
        if (! _infoResults.equals(_existingResults)) {
          return new RoomOpenHelper.ValidationResult(false, "results(com.selrevik.svaeboj.Result).\n"
                  + " Expected:\n" + _infoResults + "\n"
                  + " Found:\n" + _existingResults);
        }
        // categories is checked after results even though it is created earlier; the order of
        // checks only decides which mismatch is reported first.
        final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(2);
        _columnsCategories.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final TableInfo _existingCategories = TableInfo.read(_db, "categories");
        if (! _infoCategories.equals(_existingCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "categories(com.selrevik.svaeboj.Category).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        // responsibilities is the last table checked; reaching its end without a mismatch means
        // every app table matched.
        final HashMap<String, TableInfo.Column> _columnsResponsibilities = new HashMap<String, TableInfo.Column>(5);
        _columnsResponsibilities.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResponsibilities.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResponsibilities.put("responsibility", new TableInfo.Column("responsibility", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The camel-case names workId and itemPos must match the CREATE statement exactly,
        // otherwise this block fails.
        _columnsResponsibilities.put("workId", new TableInfo.Column("workId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResponsibilities.put("itemPos", new TableInfo.Column("itemPos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResponsibilities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResponsibilities = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResponsibilities = new TableInfo("responsibilities", _columnsResponsibilities, _foreignKeysResponsibilities, _indicesResponsibilities);
        final TableInfo _existingResponsibilities = TableInfo.read(_db, "responsibilities");
        if (! _infoResponsibilities.equals(_existingResponsibilities)) {
          return new RoomOpenHelper.ValidationResult(false, "responsibilities(com.selrevik.svaeboj.Responsibility).\n"
                  + " Expected:\n" + _infoResponsibilities + "\n"
                  + " Found:\n" + _existingResponsibilities);
        }
        // Passing validation carries no message; any failure has already returned above.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "966387fd3118539677c2a37a2c165f0b", "90c7fa52d302f042d641c5853acc2634");
    // The configuration names the file from the builder's settings and attaches the open callback,
    // so every open goes through the delegate above; in Android's SQLite helpers a null name opens
    // an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration creates the actual helper, so the storage backend is
    // chosen by the builder rather than by this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that records which tables changed so observers of queries on them can be
  // notified.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views exist in this schema, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracked names must match the created tables exactly; a table left out of this list would
    // never notify observers after a write.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "autos","works","pdfs","constructives","points","scopes","workers","copros","waybills","storages","storages_parts","orders","orders_parts","acts","acts_not_updloads_inet","acts_not_updloads","logistics","accepts","results","categories","responsibilities");
  }

  // Deletes every row of every app table while keeping the tables themselves.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, because the
    // deletes and VACUUM below can take a long time.
    super.assertNotMainThread();
    // Opening for writing may first run the open callbacks if the database is not open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Going through RoomDatabase's transaction methods, rather than only _db, lets the
      // invalidation tracker refresh when the outer transaction ends, so observers learn the
      // tables were emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `autos`");
      _db.execSQL("DELETE FROM `works`");
      _db.execSQL("DELETE FROM `pdfs`");
      _db.execSQL("DELETE FROM `constructives`");
      _db.execSQL("DELETE FROM `points`");
      _db.execSQL("DELETE FROM `scopes`");
      _db.execSQL("DELETE FROM `workers`");
      _db.execSQL("DELETE FROM `copros`");
      _db.execSQL("DELETE FROM `waybills`");
      _db.execSQL("DELETE FROM `storages`");
      _db.execSQL("DELETE FROM `storages_parts`");
      _db.execSQL("DELETE FROM `orders`");
      _db.execSQL("DELETE FROM `orders_parts`");
      _db.execSQL("DELETE FROM `acts`");
      _db.execSQL("DELETE FROM `acts_not_updloads_inet`");
      _db.execSQL("DELETE FROM `acts_not_updloads`");
      _db.execSQL("DELETE FROM `logistics`");
      _db.execSQL("DELETE FROM `accepts`");
      _db.execSQL("DELETE FROM `results`");
      _db.execSQL("DELETE FROM `categories`");
      _db.execSQL("DELETE FROM `responsibilities`");
      // Marked successful only after every DELETE has run; if one throws, endTransaction rolls all
      // of them back.
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always closed, whether the deletes succeeded or
      // failed.
      super.endTransaction();
      // A full WAL checkpoint copies pending write-ahead log pages into the main file before the
      // size is reduced; the returned cursor is closed at once because only the side effect
      // matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when clearAllTables is called within an
      // outer transaction the file is left at its current size.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converter classes its implementation reports needing; Room
  // checks these against the converters supplied to the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Entries are added for all twenty-one DAOs, one per accessor below.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AutoDao.class, AutoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WorkDao.class, WorkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ResponsibilityDao.class, ResponsibilityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PdfDao.class, PdfDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConstructiveDao.class, ConstructiveDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PointsDao.class, PointsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScopeDao.class, ScopeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WorkerDao.class, WorkerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CoprosDao.class, CoprosDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WaybillDao.class, WaybillDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StorageDao.class, StorageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoragePartDao.class, StoragePartDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoriesDao.class, CategoriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderDao.class, OrderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderPartDao.class, OrderPartDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActDao.class, ActDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActNotUploadDao.class, ActNotUploadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActNotDao.class, ActNotDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LogisticsDao.class, LogisticsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AcceptDao.class, AcceptDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ResultsDao.class, ResultsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs exist, so an empty set is returned.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations are defined for this schema, so the returned list is empty and any
  // version change relies on migrations given to the builder.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation: the first read skips locking once the field is set; otherwise
  // the lock on this database is taken and the field rechecked, so two threads arriving together
  // still build only one AutoDao_Impl.
  @Override
  public AutoDao autoDao() {
    // Fast path taken on every call after the first; the volatile read makes the published object
    // visible without locking.
    if (_autoDao != null) {
      return _autoDao;
    } else {
      // All DAO accessors lock the same object, so first creations of different DAOs wait on each
      // other briefly, but later calls never lock.
      synchronized(this) {
        // Rechecked inside the lock because another thread may have created the DAO between the
        // first check and acquiring the lock.
        if(_autoDao == null) {
          _autoDao = new AutoDao_Impl(this);
        }
        // Returned inside the lock so the caller gets exactly the object stored in the field.
        return _autoDao;
      }
    }
  }

  // Same lazy single-instance scheme as autoDao; WorkDao_Impl is constructed with this database
  // and cached in _workDao.
  @Override
  public WorkDao workDao() {
    if (_workDao != null) {
      return _workDao;
    } else {
      synchronized(this) {
        if(_workDao == null) {
          _workDao = new WorkDao_Impl(this);
        }
        return _workDao;
      }
    }
  }

  // ResponsibilityDao follows the same pattern; its object is built on first call and then shared
  // by every caller of this database object.
  @Override
  public ResponsibilityDao responsibilityDao() {
    if (_responsibilityDao != null) {
      return _responsibilityDao;
    } else {
      synchronized(this) {
        if(_responsibilityDao == null) {
          _responsibilityDao = new ResponsibilityDao_Impl(this);
        }
        return _responsibilityDao;
      }
    }
  }

  // PdfDao is created on first request, so the cost of building it is paid only if a caller asks
  // for it.
  @Override
  public PdfDao pdfDao() {
    if (_pdfDao != null) {
      return _pdfDao;
    } else {
      synchronized(this) {
        if(_pdfDao == null) {
          _pdfDao = new PdfDao_Impl(this);
        }
        return _pdfDao;
      }
    }
  }

  // ConstructiveDao accessor; the null recheck under the lock keeps it to one instance even under
  // concurrent first calls.
  @Override
  public ConstructiveDao constructiveDao() {
    if (_constructiveDao != null) {
      return _constructiveDao;
    } else {
      synchronized(this) {
        if(_constructiveDao == null) {
          _constructiveDao = new ConstructiveDao_Impl(this);
        }
        return _constructiveDao;
      }
    }
  }

  // PointsDao accessor with the same lazy, locked creation.
  @Override
  public PointsDao pointsDao() {
    if (_pointsDao != null) {
      return _pointsDao;
    } else {
      synchronized(this) {
        if(_pointsDao == null) {
          _pointsDao = new PointsDao_Impl(this);
        }
        return _pointsDao;
      }
    }
  }

  // ScopeDao accessor; the cached object lives as long as this database object.
  @Override
  public ScopeDao scopeDao() {
    if (_scopeDao != null) {
      return _scopeDao;
    } else {
      synchronized(this) {
        if(_scopeDao == null) {
          _scopeDao = new ScopeDao_Impl(this);
        }
        return _scopeDao;
      }
    }
  }

  // WorkerDao accessor, created on first use and reused afterwards.
  @Override
  public WorkerDao workerDao() {
    if (_workerDao != null) {
      return _workerDao;
    } else {
      synchronized(this) {
        if(_workerDao == null) {
          _workerDao = new WorkerDao_Impl(this);
        }
        return _workerDao;
      }
    }
  }

  // CoprosDao accessor following the same double-checked creation.
  @Override
  public CoprosDao coprosDao() {
    if (_coprosDao != null) {
      return _coprosDao;
    } else {
      synchronized(this) {
        if(_coprosDao == null) {
          _coprosDao = new CoprosDao_Impl(this);
        }
        return _coprosDao;
      }
    }
  }

  // WaybillDao accessor; the returned object is the one stored in _waybillDao.
  @Override
  public WaybillDao waybillDao() {
    if (_waybillDao != null) {
      return _waybillDao;
    } else {
      synchronized(this) {
        if(_waybillDao == null) {
          _waybillDao = new WaybillDao_Impl(this);
        }
        return _waybillDao;
      }
    }
  }

  // StorageDao accessor, built lazily under the shared lock.
  @Override
  public StorageDao storageDao() {
    if (_storageDao != null) {
      return _storageDao;
    } else {
      synchronized(this) {
        if(_storageDao == null) {
          _storageDao = new StorageDao_Impl(this);
        }
        return _storageDao;
      }
    }
  }

  // StoragePartDao accessor with the same caching.
  @Override
  public StoragePartDao storagePartDao() {
    if (_storagePartDao != null) {
      return _storagePartDao;
    } else {
      synchronized(this) {
        if(_storagePartDao == null) {
          _storagePartDao = new StoragePartDao_Impl(this);
        }
        return _storagePartDao;
      }
    }
  }

  // CategoriesDao accessor; declared later among the fields than it appears in createAllTables,
  // which does not affect behaviour.
  @Override
  public CategoriesDao categoriesDao() {
    if (_categoriesDao != null) {
      return _categoriesDao;
    } else {
      synchronized(this) {
        if(_categoriesDao == null) {
          _categoriesDao = new CategoriesDao_Impl(this);
        }
        return _categoriesDao;
      }
    }
  }

  // OrderDao accessor, lazily created once.
  @Override
  public OrderDao orderDao() {
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDao_Impl(this);
        }
        return _orderDao;
      }
    }
  }

  // OrderPartDao accessor following the same pattern.
  @Override
  public OrderPartDao orderPartDao() {
    if (_orderPartDao != null) {
      return _orderPartDao;
    } else {
      synchronized(this) {
        if(_orderPartDao == null) {
          _orderPartDao = new OrderPartDao_Impl(this);
        }
        return _orderPartDao;
      }
    }
  }

  // ActDao accessor; its implementation receives this database to run its queries.
  @Override
  public ActDao actDao() {
    if (_actDao != null) {
      return _actDao;
    } else {
      synchronized(this) {
        if(_actDao == null) {
          _actDao = new ActDao_Impl(this);
        }
        return _actDao;
      }
    }
  }

  // ActNotUploadDao accessor, the DAO type listed for the same entity name that validation reports
  // for acts_not_updloads_inet.
  @Override
  public ActNotUploadDao actNotUploadDao() {
    if (_actNotUploadDao != null) {
      return _actNotUploadDao;
    } else {
      synchronized(this) {
        if(_actNotUploadDao == null) {
          _actNotUploadDao = new ActNotUploadDao_Impl(this);
        }
        return _actNotUploadDao;
      }
    }
  }

  // ActNotDao accessor, created once and cached in _actNotDao.
  @Override
  public ActNotDao actNotDao() {
    if (_actNotDao != null) {
      return _actNotDao;
    } else {
      synchronized(this) {
        if(_actNotDao == null) {
          _actNotDao = new ActNotDao_Impl(this);
        }
        return _actNotDao;
      }
    }
  }

  // LogisticsDao accessor with the same lazy creation.
  @Override
  public LogisticsDao logisticsDao() {
    if (_logisticsDao != null) {
      return _logisticsDao;
    } else {
      synchronized(this) {
        if(_logisticsDao == null) {
          _logisticsDao = new LogisticsDao_Impl(this);
        }
        return _logisticsDao;
      }
    }
  }

  // AcceptDao accessor, built on first call.
  @Override
  public AcceptDao acceptDao() {
    if (_acceptDao != null) {
      return _acceptDao;
    } else {
      synchronized(this) {
        if(_acceptDao == null) {
          _acceptDao = new AcceptDao_Impl(this);
        }
        return _acceptDao;
      }
    }
  }

  // ResultsDao accessor, the last of the twenty-one; like the others it never returns null once
  // construction succeeds.
  @Override
  public ResultsDao resultsDao() {
    if (_resultsDao != null) {
      return _resultsDao;
    } else {
      synchronized(this) {
        if(_resultsDao == null) {
          // If the constructor throws, the field stays null and the next call tries again.
          _resultsDao = new ResultsDao_Impl(this);
        }
        return _resultsDao;
      }
    }
  }
}
