/*
 * Declares Room queries that read scopes by constructive and work, by id or by name, and that
 * delete all rows or insert one.
 */
package com.selrevik.svaeboj;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ScopeDao {

    /**
     * Parameters bind by name, so their Java order need not match their order in the SQL.
     */
    @Query("SELECT * FROM scopes WHERE consturctive_id=:constructiveId AND work_id=:workId ORDER BY name")
    List<Scope> byConstructive(Integer workId, Integer constructiveId);

    @Query("SELECT * FROM scopes WHERE id=:scopeId LIMIT 1")
    Scope byId(Integer scopeId);

    @Query("SELECT * FROM scopes WHERE name=:name LIMIT 1")
    Scope byName(String name);

    @Query("DELETE FROM scopes")
    void deleteAll();

    /**
     * REPLACE overwrites an existing row with the same id instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Scope scope);


}
