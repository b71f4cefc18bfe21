/*
 * Room entity for one row of storages_parts, which records a part's count on one storage.
 * realOnStorage lowers that count by the quantity in logistics entries not yet synced with the
 * server.
 */
package com.selrevik.svaeboj;

import android.util.Log;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "storages_parts")
public class StoragePart {
    @PrimaryKey
    public Integer id;
    @ColumnInfo(name = "storage_id")
    public Integer storageId;
    @ColumnInfo(name = "part_id")
    public Integer partId;
    @ColumnInfo(name = "cat_id")
    public Integer cat_id;
    @ColumnInfo(name = "title")
    public String title;
    @ColumnInfo(name = "minimum")
    public Integer minimum;
    @ColumnInfo(name = "on_storage")
    public Integer onStorage;
    @ColumnInfo(name = "unit")
    public String unit;

    /**
     * Queries the logistics DAO each time it is called. A null from notSync means nothing is
     * pending, so onStorage is returned unchanged. Otherwise the pending amount is subtracted,
     * e.g. onStorage 20 with notSync 5 gives 15.
     */
    public Integer realOnStorage() {
        AppDatabase appDB = App.getInstance().getDatabase();

        // Subtract quantities from logistics entries not yet synced with the server
        Integer notSyncCt = appDB.logisticsDao().notSync(partId);
        if (notSyncCt == null)
            return onStorage;
        else {
            Log.d("auth", "not sync " + notSyncCt.toString());
            return onStorage - notSyncCt;
        }
    }
}
