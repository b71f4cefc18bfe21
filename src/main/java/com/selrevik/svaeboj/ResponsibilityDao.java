/*
 * Declares data access for Responsibility records: list and count by work, delete all, and insert.
 */
package com.selrevik.svaeboj;

import java.util.List;

public interface ResponsibilityDao {
    List<Responsibility> loadByWork(Integer workId);

    Integer ctByWork(Integer workId);

    void deleteAll();

    long insert(Responsibility responsibility);
}
