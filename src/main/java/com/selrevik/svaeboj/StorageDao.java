/*
 * Declares persistence operations for Storage records: insert, several lookups, and bulk deletion.
 */
package com.selrevik.svaeboj;

import java.util.List;

public interface StorageDao {
    long insert(Storage storage);

    List<Storage> getMobiles();

    Storage getMobile();

    Storage getOperate();

    Storage byId(Integer id);

    void deleteAll();
}
