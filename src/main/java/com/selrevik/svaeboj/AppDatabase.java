/*
 * Room database schema listing the entity tables at schema version 1, with one abstract accessor
 * for each DAO. App builds it once under the file name "database". Room checks the stored schema
 * against these entities when it opens the file, so changing a column needs a higher version and a
 * migration.
 */
package com.selrevik.svaeboj;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * A class missing from this list has no table, so no DAO query can name that table.
 */
@Database(entities = {Auto.class, Work.class, Pdf.class, Constructive.class, Point.class, Scope.class,
        Worker.class, Copro.class, Waybill.class, Storage.class, StoragePart.class, Order.class,
        OrderPart.class, Act.class, ActNotUpload.class, ActNot.class, Logistic.class, Accept.class,
        Result.class, Category.class, Responsibility.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {
    // Room supplies the body of each accessor and returns a DAO object that runs its statements
    // against this database.
    public abstract AutoDao autoDao();

    public abstract WorkDao workDao();

    public abstract ResponsibilityDao responsibilityDao();

    public abstract PdfDao pdfDao();

    public abstract ConstructiveDao constructiveDao();

    public abstract PointsDao pointsDao();

    public abstract ScopeDao scopeDao();

    public abstract WorkerDao workerDao();

    public abstract CoprosDao coprosDao();

    public abstract WaybillDao waybillDao();

    public abstract StorageDao storageDao();

    public abstract StoragePartDao storagePartDao();

    public abstract CategoriesDao categoriesDao();

    public abstract OrderDao orderDao();

    public abstract OrderPartDao orderPartDao();

    public abstract ActDao actDao();

    public abstract ActNotUploadDao actNotUploadDao();

    public abstract ActNotDao actNotDao();

    public abstract LogisticsDao logisticsDao();

    public abstract AcceptDao acceptDao();

    public abstract ResultsDao resultsDao();
}
