package com.selrevik.svaeboj;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ScopeDao {

    @Query("SELECT * FROM scope WHERE consturctiveId=:constructiveId AND workId=:workId ORDER BY name")
    List<Scope> byConstructive(Integer constructiveId, Integer workId);

    @Query("SELECT * FROM scope WHERE id=:scopeId LIMIT 1")
    Scope byId(Integer scopeId);

    @Query("SELECT * FROM scope WHERE name=:name LIMIT 1")
    Scope byName(String name);

    @Query("DELETE FROM scope")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Scope scope);


}
