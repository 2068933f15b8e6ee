/*
 * Contract for stores of Cache objects in one table named by getTableName: open, then insert,
 * update, merge, delete or query rows, then close.
 */
package com.obvirio.epaper.db;

import com.obvirio.epaper.cache.Cache;

import java.util.List;

public interface CachePersistence {

    public String getTableName();

    public void open();

    public void close();

    public long insert(Cache download);

    public int update(String whereClause, Cache downloadTask);

    public int update(String where, Cache cache, String[] whereArgs);

    public int merge(Cache downloadTask);

    public int delete(Expression whereExpression);

    public List<Cache> query(Expression whereExpression);
}
