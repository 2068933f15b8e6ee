/*
 * Stores the msgId and pubTime of papers in the local_deleted_paper table, reading and writing
 * them through LocalPaperInfo objects. Every statement runs on the static connection inherited
 * from DatabaseHelper while holding dbLock, so open() must be called first to set that connection.
 * close() leaves the connection open; closeDB in the parent closes it for all users.
 */
package com.obvirio.epaper.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obvirio.epaper.cache.Cache;
import com.obvirio.epaper.cache.LocalPaperInfo;

import java.util.ArrayList;
import java.util.List;

public class DeletedPaperPersistence extends DatabaseHelper implements CachePersistence {

    public DeletedPaperPersistence(Context context) {
        super(context);
    }

    public DeletedPaperPersistence(Context context, SQLiteDatabase.CursorFactory factory) {
        super(context, factory);
    }

    @Override
    public synchronized void close() {
    }

    @Override
    public int delete(Expression whereExpression) {
        synchronized (dbLock) {
            // The expression's SQL becomes the WHERE clause with no bound arguments; the result is
            // the number of rows removed.
            String sql = whereExpression.toSql();
            return db.delete(getTableName(), sql, null);
        }
    }

    @Override
    public String getTableName() {
        return TABLE_LOCAL_DELETE_PAPER;
    }

    @Override
    public long insert(Cache cache) {
        synchronized (dbLock) {
            ContentValues contentValues = new ContentValues();
            // Only LocalPaperInfo is accepted; any other Cache type fails this cast.
            LocalPaperInfo localPaperInfo = (LocalPaperInfo) cache;

            contentValues.put(DeletedPaperColumns.msgId.toString(), localPaperInfo.getMsgId());
            contentValues.put(DeletedPaperColumns.pubTime.toString(), Long.valueOf(localPaperInfo.getPubTime()));

            // msgId is the primary key, so inserting a msgId already present makes db.insert
            // return -1 instead of a row id.
            return db.insert(getTableName(), null, contentValues);
        }
    }

    @Override
    public int merge(Cache downloadTask) {
        return 0;
    }

    @Override
    public void open() {
        openDB();
    }

    @Override
    public List<Cache> query(Expression whereExpression) {
        synchronized (dbLock) {
            String sql = null;
            if (whereExpression != null) {
                sql = whereExpression.toSql();
            }

            // A null expression passes a null WHERE clause, which returns every row.
            Cursor cursor = db.query(false, getTableName(), null, sql, null, null, null, null, null);
            List<Cache> tasks = new ArrayList<Cache>();
            LocalPaperInfo localPaperInfo;
            for (boolean gotoNext = cursor.moveToFirst(); gotoNext; gotoNext = cursor.moveToNext()) {

                // Each row becomes a LocalPaperInfo with only msgId and pubTime set; columns are
                // looked up by name, so their order in the table does not matter.
                localPaperInfo = new LocalPaperInfo();

                localPaperInfo.setMsgId(cursor.getString(cursor
                        .getColumnIndex(DeletedPaperColumns.msgId.toString())));
                localPaperInfo.setPubTime(cursor.getLong(cursor.getColumnIndex(DeletedPaperColumns.pubTime
                        .toString())));

                tasks.add(localPaperInfo);
            }
            cursor.close();
            return tasks;
        }
    }

    @Override
    public int update(String where, Cache cache) {

        return 0;
    }

    @Override
    public int update(String where, Cache cache, String[] whereArgs) {

        return 0;
    }
}
