/*
 * Stores download tasks as rows of one SQLite table and rebuilds them, acting as the
 * CachePersistence for DownloadXebPaperTask. Each write takes a Cache, casts it to
 * DownloadXebPaperTask and copies its getters into ContentValues keyed by the DownloadTaskColumns
 * names. Reads turn each cursor row back into a new task through its setters. Rows are matched
 * either by an Expression, whose toSql text becomes the WHERE clause with values written inline,
 * or by the id column bound as a "?" argument. Every database call runs inside synchronized
 * (dbLock) on the inherited db handle, and merge nests existCache, update and insert inside its
 * own hold of that lock.
 */
package com.obvirio.epaper.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obvirio.epaper.cache.Cache;
import com.obvirio.epaper.download.task.DownloadXebPaperTask;
import com.obvirio.epaper.log.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Table rows map one to one onto DownloadXebPaperTask objects, and the column names all come from
 * DownloadTaskColumns.toString().
 */
public class DownloadXebPaperTaskPersistence extends DatabaseHelper implements
        CachePersistence
{

    public DownloadXebPaperTaskPersistence(Context context)
    {
        super(context);
    }

    /**
     * Both constructors only pass the context, and here the cursor factory, to the inherited
     * helper; the database is not opened until open() is called.
     */
    public DownloadXebPaperTaskPersistence(Context context,
            SQLiteDatabase.CursorFactory factory)
    {
        super(context, factory);
    }

    /**
     * set value.
     * 
     * @param values
     *            ContentValues
     * @param column
     *            a column name in database.
     */
    private void putValues(ContentValues values, String column,
            DownloadXebPaperTask task)
    {
        // Maps one column name to the matching task getter and stores it in values; a name that
        // matches none of the branches adds nothing, so values stays unchanged. The update
        // overload that takes a column list is the only caller.
        if (column.equals(DownloadTaskColumns.id.toString()))
        {
            values.put(column, task.getUuid());
        }
        else if (column.equals(DownloadTaskColumns.type.toString()))
        {
            values.put(column, task.getType());
        }
        else if (column.equals(DownloadTaskColumns.priority.toString()))
        {
            values.put(column, task.getPriority());
        }
        else if (column.equals(DownloadTaskColumns.status.toString()))
        {
            values.put(column, task.getStatus());
        }
        else if (column.equals(DownloadTaskColumns.url.toString()))
        {
            values.put(column, task.getUrl());
        }
        else if (column.equals(DownloadTaskColumns.createTaskTime.toString()))
        {
            values.put(column, task.getCreateTaskTime());
        }
        else if (column.equals(DownloadTaskColumns.startDownloadTime.toString()))
        {
            values.put(column, task.getStartDownloadTime());
        }
        else if (column.equals(DownloadTaskColumns.finishDownloadTime
                .toString()))
        {
            values.put(column, task.getFinishDownloadTime());
        }
        else if (column.equals(DownloadTaskColumns.failureTimes.toString()))
        {
            values.put(column, task.getFailureTimes());
        }
        else if (column.equals(DownloadTaskColumns.msgId.toString()))
        {
            values.put(column, task.getMsgId());
        }
        else if (column.equals(DownloadTaskColumns.filePath.toString()))
        {
            values.put(column, task.getFilePath());
        }
        else if (column.equals(DownloadTaskColumns.range.toString()))
        {
            values.put(column, task.getRange());
        }
        else if (column.equals(DownloadTaskColumns.fileSize.toString()))
        {
            values.put(column, task.getFileSize());
        }
        else if (column.equals(DownloadTaskColumns.paperTitle.toString()))
        {
            values.put(column, task.getPaperTitle());
        }
        else if (column.equals(DownloadTaskColumns.productId.toString()))
        {
            values.put(column, task.getProductId());
        }
        else if (column.equals(DownloadTaskColumns.productName.toString()))
        {
            values.put(column, task.getProductName());
        }
        else if (column.equals(DownloadTaskColumns.pubTime.toString()))
        {
            values.put(column, task.getPubTime());
        }
        else if (column.equals(DownloadTaskColumns.lock.toString()))
        {
            // The boolean lock flag is stored as 1 or 0, and query reads it back as true for any
            // value above 0.
            values.put(column, task.isLock() ? 1 : 0);
        }
        else if (column.equals(DownloadTaskColumns.skinId.toString()))
        {
            values.put(column, task.getSkinId());
        } 
        else if (column.equals(DownloadTaskColumns.pt.toString()))
        {
            // From here on the key is the enum's own toString(), which is the same string as
            // column because the branch was chosen by that equality.
            values.put(DownloadTaskColumns.pt.toString(),
                    task.getPt());
        }
        else if (column.equals(DownloadTaskColumns.repeat.toString()))
        {
            values.put(DownloadTaskColumns.repeat.toString(),
                    task.getRepeat());
        }
        else if (column.equals(DownloadTaskColumns.point.toString()))
        {
            values.put(DownloadTaskColumns.point.toString(),
                    task.getPoint());
        }
        else if (column.equals(DownloadTaskColumns.price.toString()))
        {
            values.put(DownloadTaskColumns.price.toString(),
                    task.getPrice());
        }
        else if (column.equals(DownloadTaskColumns.description
                .toString()))
        {
            values.put(DownloadTaskColumns.description.toString(),
                    task.getDescription());
        }
        else if (column.equals(DownloadTaskColumns.vType.toString()))
        {
            values.put(DownloadTaskColumns.vType.toString(),
                    task.getvType());
        }
    }

    /**
     * Exist the DownloadTask cache.
     */
    private boolean existCache(Cache cache)
    {
        // Returns true only when at least one row has an id equal to cache.uuid; it reads the uuid
        // field directly, while merge passes getUuid() to update.
        synchronized (dbLock)
        {
            if (db == null)
            {
                // Fails fast when the inherited db handle has not been set, because rawQuery would
                // otherwise throw a less clear NullPointerException.
                throw new RuntimeException();
            }
            // The alias gives the COUNT(*) result a known column name, so getColumnIndex can find
            // it below.
            String columnName = "nums";
            StringBuffer sql = new StringBuffer().append("SELECT COUNT(*) ")
                    .append(columnName).append(" FROM ").append(getTableName())
                    .append(" WHERE ").append(DownloadTaskColumns.id)
                    .append("=?");
            // The uuid is bound as a "?" argument rather than placed in the SQL text;
            // String.valueOf turns a null uuid into the text "null".
            Cursor cursor = db.rawQuery(sql.toString(),
                    new String[] { String.valueOf(cache.uuid) });
            // COUNT(*) always yields one row, so moveToFirst fails only on an unusual cursor; in
            // that case the method falls through to false.
            if (cursor.moveToFirst())
            {
                int nums = cursor.getInt(cursor.getColumnIndex(columnName));
                if (nums > 0)
                {
                    cursor.close();
                    return true;
                }
            }
            // The cursor is closed on both return paths, so no query cursor stays open after this
            // method.
            cursor.close();
            return false;
        }
    }

    /**
     * The body is empty, so calling close() leaves the inherited database handle as it is.
     */
    @Override
    public synchronized void close()
    {
    }

    @Override
    public int delete(Expression expression)
    {
        synchronized (dbLock)
        {
            int count = 0;
            // toSql() writes each value inline, quoted with doubled single quotes, or returns raw
            // SQL set through sql(); a null expression throws NullPointerException here.
            String where = expression.toSql();
            // No where arguments are passed because every value is already in the text; the
            // returned count is the number of rows removed.
            count = db.delete(getTableName(), where, null);
            return count;
        }
    }

    /**
     * Every query, insert, update and delete in this class targets this one table name.
     */
    @Override
    public String getTableName()
    {
        return "download_tasks";
    }

    /**
     * Writes every column from the task, finishDownloadTime included, and returns
     * SQLiteDatabase.insert's row id, or -1 when the insert fails.
     */
    @Override
    public long insert(Cache cache)
    {
        synchronized (dbLock)
        {
            ContentValues values = new ContentValues();
            // The cast throws ClassCastException for any Cache that is not a DownloadXebPaperTask,
            // so callers must pass only download tasks.
            DownloadXebPaperTask t = (DownloadXebPaperTask) cache;
            Log.i("insert the download task, the task uuid -> " + t.getUuid());
            values.put(DownloadTaskColumns.id.toString(), t.getUuid());
            values.put(DownloadTaskColumns.type.toString(), t.getType());
            values.put(DownloadTaskColumns.priority.toString(), t.getPriority());
            values.put(DownloadTaskColumns.status.toString(), t.getStatus());
            values.put(DownloadTaskColumns.url.toString(), t.getUrl());
            values.put(DownloadTaskColumns.createTaskTime.toString(),
                    t.getCreateTaskTime());
            values.put(DownloadTaskColumns.startDownloadTime.toString(),
                    t.getStartDownloadTime());
            values.put(DownloadTaskColumns.finishDownloadTime.toString(),
                    t.getFinishDownloadTime());
            values.put(DownloadTaskColumns.failureTimes.toString(),
                    t.getFailureTimes());
            values.put(DownloadTaskColumns.msgId.toString(), t.getMsgId());
            values.put(DownloadTaskColumns.filePath.toString(), t.getFilePath());
            values.put(DownloadTaskColumns.range.toString(), t.getRange());
            values.put(DownloadTaskColumns.fileSize.toString(), t.getFileSize());
            values.put(DownloadTaskColumns.paperTitle.toString(),
                    t.getPaperTitle());
            values.put(DownloadTaskColumns.productId.toString(),
                    t.getProductId());
            values.put(DownloadTaskColumns.productName.toString(),
                    t.getProductName());
            values.put(DownloadTaskColumns.pubTime.toString(), t.getPubTime());
            values.put(DownloadTaskColumns.lock.toString(), t.isLock() ? 1 : 0);
            values.put(DownloadTaskColumns.skinId.toString(), t.getSkinId());
            values.put(DownloadTaskColumns.pt.toString(), t.getPt());
            values.put(DownloadTaskColumns.repeat.toString(), t.getRepeat());
            values.put(DownloadTaskColumns.point.toString(), t.getPoint());
            values.put(DownloadTaskColumns.price.toString(), t.getPrice());
            values.put(DownloadTaskColumns.description.toString(),
                    t.getDescription());
            values.put(DownloadTaskColumns.vType.toString(), t.getvType());
            // A null nullColumnHack is fine because values always holds at least the id column.
            return db.insert(getTableName(), null, values);
        }
    }

    /**
     * force insert or update.
     * 
     * @param cache
     *            the pojo.
     */
    @Override
    public int merge(Cache cache)
    {
        // Holding dbLock across the existence check and the write keeps another thread from
        // inserting the same id between the two steps; Java locks are reentrant, so the nested
        // synchronized blocks in the called methods do not deadlock.
        synchronized (dbLock)
        {
            // Chooses update when a row with this id exists and insert otherwise, so repeated
            // merges of one task keep one row, as long as the uuid field and getUuid() agree.
            if (existCache(cache))
            {
                // Turns the affected-row count into 1 or 0; for example an update that changes 1
                // row returns 1, and one that matches none returns 0.
                return update(cache.getUuid(), cache) > 0 ? 1 : 0;
            }
            // The cast applies to the row id before the comparison, so a row id of 7 gives 1 and
            // the failure value -1 gives 0.
            return (int) insert(cache) > 0 ? 1 : 0;
        }
    }

    /**
     * Opening only delegates to the inherited openDB(), which must run before any other method
     * here, because they all use db.
     */
    @Override
    public void open()
    {
        openDB();
    }

    /**
     * Returns a new list, empty when no row matches, and builds a fresh task object for each row.
     */
    @Override
    public List<Cache> query(Expression expression)
    {
        synchronized (dbLock)
        {
            String where = null;
            // A null expression leaves where as null, so every row in the table is returned.
            if (expression != null)
            {
                where = expression.toSql();
            }
            // The null columns array selects all columns, so each getColumnIndex call below finds
            // its column.
            Cursor cursor = db.query(false, getTableName(), null, where, null,
                    null, null, null, null);
            List<Cache> list = new ArrayList<Cache>();
            // moveToFirst returns false on an empty result, which skips the do-while loop; the
            // loop itself runs once per row until moveToNext returns false.
            if (cursor.moveToFirst())
            {
                do
                {
                    // Each row gets its own task object, so changing one returned task never
                    // affects another.
                    DownloadXebPaperTask task = new DownloadXebPaperTask();
                    task.setUuid(cursor.getString(cursor
                                    .getColumnIndex(DownloadTaskColumns.id
                                            .toString())));
                    task.setType(cursor.getInt(cursor
                            .getColumnIndex(DownloadTaskColumns.type
                                    .toString())));
                    task.setPriority(cursor.getInt(cursor
                            .getColumnIndex(DownloadTaskColumns.priority
                                    .toString())));
                    task.setStatus(cursor.getInt(cursor
                            .getColumnIndex(DownloadTaskColumns.status
                                    .toString())));
                    task.setUrl(cursor.getString(cursor
                            .getColumnIndex(DownloadTaskColumns.url.toString())));
                    task.setCreateTaskTime(cursor
                            .getLong(cursor
                                    .getColumnIndex(DownloadTaskColumns.createTaskTime
                                            .toString())));
                    task.setStartDownloadTime(cursor
                            .getLong(cursor
                                    .getColumnIndex(DownloadTaskColumns.startDownloadTime
                                            .toString())));
                    task.setFailureTimes(cursor
                            .getInt(cursor
                                    .getColumnIndex(DownloadTaskColumns.failureTimes
                                            .toString())));
                    task.setMsgId(cursor
                            .getString(cursor
                                    .getColumnIndex(DownloadTaskColumns.msgId
                                            .toString())));
                    task.setFilePath(cursor
                            .getString(cursor
                                    .getColumnIndex(DownloadTaskColumns.filePath
                                            .toString())));
                    task.setRange(cursor.getLong(cursor
                            .getColumnIndex(DownloadTaskColumns.range
                                    .toString())));
                    task.setFileSize(cursor
                            .getLong(cursor
                                    .getColumnIndex(DownloadTaskColumns.fileSize
                                            .toString())));
                    task.setPaperTitle(cursor
                            .getString(cursor
                                    .getColumnIndex(DownloadTaskColumns.paperTitle
                                            .toString())));
                    task.setProductId(cursor
                            .getString(cursor
                                    .getColumnIndex(DownloadTaskColumns.productId
                                            .toString())));
                    task.setProductName(cursor
                            .getString(cursor
                                    .getColumnIndex(DownloadTaskColumns.productName
                                            .toString())));
                    task.setPubTime(cursor.getLong(cursor
                            .getColumnIndex(DownloadTaskColumns.pubTime
                                    .toString())));
                    // Reverses the 1/0 encoding used on write: any stored value above 0 becomes
                    // true.
                    task.setLock(cursor.getInt(cursor.getColumnIndex(DownloadTaskColumns.lock
                                    .toString())) > 0 ? true : false);
                    task.setSkinId(cursor
                            .getInt(cursor
                                    .getColumnIndex(DownloadTaskColumns.skinId
                                            .toString())));
                    task.setPoint(cursor
                            .getInt(cursor
                                    .getColumnIndex(DownloadTaskColumns.point
                                            .toString())));
                    task.setPrice(cursor
                            .getInt(cursor
                                    .getColumnIndex(DownloadTaskColumns.price
                                            .toString())));
                    task.setPt(cursor.getInt(cursor
                            .getColumnIndex(DownloadTaskColumns.pt.toString())));
                    task.setRepeat(cursor
                            .getInt(cursor
                                    .getColumnIndex(DownloadTaskColumns.repeat
                                            .toString())));
                    task.setvType(cursor
                            .getString(cursor
                                    .getColumnIndex(DownloadTaskColumns.vType
                                            .toString())));
                    task.setDescription(cursor
                            .getString(cursor
                                    .getColumnIndex(DownloadTaskColumns.description
                                            .toString())));

                    // Tasks are added in the order the cursor returns them; the query gives no
                    // ORDER BY, so that order is whatever SQLite yields.
                    list.add(task);
                }
                while (cursor.moveToNext());
            }
            // The cursor is closed only after every row has been copied into task objects, so the
            // returned list does not depend on it.
            cursor.close();
            return list;
        }
    }

    /**
     * Overwrites the listed columns of every row whose id equals uuid and returns the number of
     * rows changed, 0 when none match.
     */
    @Override
    public int update(String uuid, Cache cache)
    {
        synchronized (dbLock)
        {
            // The column name is written literally here rather than through
            // DownloadTaskColumns.id, so it has to stay equal to that enum's text.
            String where = "id=?";
            ContentValues values = new ContentValues();
            DownloadXebPaperTask t = (DownloadXebPaperTask) cache;
            // The id column is rewritten from the task, so if t.getUuid() differs from uuid the
            // matched row takes the task's id.
            values.put(DownloadTaskColumns.id.toString(), t.getUuid());
            values.put(DownloadTaskColumns.type.toString(), t.getType());
            values.put(DownloadTaskColumns.priority.toString(), t.getPriority());
            values.put(DownloadTaskColumns.status.toString(), t.getStatus());
            values.put(DownloadTaskColumns.url.toString(), t.getUrl());
            values.put(DownloadTaskColumns.createTaskTime.toString(),
                    t.getCreateTaskTime());
            values.put(DownloadTaskColumns.startDownloadTime.toString(),
                    t.getStartDownloadTime());
            values.put(DownloadTaskColumns.failureTimes.toString(),
                    t.getFailureTimes());
            values.put(DownloadTaskColumns.msgId.toString(), t.getMsgId());
            values.put(DownloadTaskColumns.filePath.toString(), t.getFilePath());
            values.put(DownloadTaskColumns.range.toString(), t.getRange());
            values.put(DownloadTaskColumns.fileSize.toString(), t.getFileSize());
            values.put(DownloadTaskColumns.paperTitle.toString(),
                    t.getPaperTitle());
            values.put(DownloadTaskColumns.productId.toString(),
                    t.getProductId());
            values.put(DownloadTaskColumns.productName.toString(),
                    t.getProductName());
            values.put(DownloadTaskColumns.pubTime.toString(), t.getPubTime());
            values.put(DownloadTaskColumns.lock.toString(), t.isLock() ? 1 : 0);
            values.put(DownloadTaskColumns.skinId.toString(), t.getSkinId());
            values.put(DownloadTaskColumns.pt.toString(), t.getPt());
            values.put(DownloadTaskColumns.repeat.toString(), t.getRepeat());
            values.put(DownloadTaskColumns.point.toString(), t.getPoint());
            values.put(DownloadTaskColumns.price.toString(), t.getPrice());
            values.put(DownloadTaskColumns.description.toString(),
                    t.getDescription());
            values.put(DownloadTaskColumns.vType.toString(), t.getvType());
            // String.valueOf leaves a String uuid as it is and turns null into "null", which then
            // matches only a row whose id is that text.
            return db.update(getTableName(), values, where,
                    new String[] { String.valueOf(uuid) });
        }
    }

    /**
     * Writes only the named columns when columns is given, or the same full set as the
     * two-argument update when columns is null; the return value is the number of rows changed.
     */
    @Override
    public int update(String uuid, Cache cache, String[] columns)
    {
        synchronized (dbLock)
        {
            String where = "id=?";
            ContentValues values = new ContentValues();
            DownloadXebPaperTask t = (DownloadXebPaperTask) cache;
            // Each requested name is checked against every DownloadTaskColumns constant, so names
            // that are not real columns are skipped silently; a name given twice puts the same key
            // twice, and the second value replaces the first.
            if (columns != null)
            {
                for (int i = 0; i < columns.length; i++)
                {
                    for (DownloadTaskColumns value : DownloadTaskColumns.values())
                    {
                        if (value.toString().equals(columns[i]))
                        {
                            // putValues receives the enum's own text, which equals the requested
                            // name, so the key written is always a known column name.
                            putValues(values, value.toString(), t);
                        }
                    }
                }
            }
            else
            {
                // With no column list the id column is also rewritten, with the same effect as in
                // the two-argument update.
                values.put(DownloadTaskColumns.id.toString(), t.getUuid());
                values.put(DownloadTaskColumns.type.toString(), t.getType());
                values.put(DownloadTaskColumns.priority.toString(),
                        t.getPriority());
                values.put(DownloadTaskColumns.status.toString(), t.getStatus());
                values.put(DownloadTaskColumns.url.toString(), t.getUrl());
                values.put(DownloadTaskColumns.createTaskTime.toString(),
                        t.getCreateTaskTime());
                values.put(DownloadTaskColumns.startDownloadTime.toString(),
                        t.getStartDownloadTime());
                values.put(DownloadTaskColumns.failureTimes.toString(),
                        t.getFailureTimes());
                values.put(DownloadTaskColumns.msgId.toString(), t.getMsgId());
                values.put(DownloadTaskColumns.filePath.toString(),
                        t.getFilePath());
                values.put(DownloadTaskColumns.range.toString(), t.getRange());
                values.put(DownloadTaskColumns.fileSize.toString(),
                        t.getFileSize());
                values.put(DownloadTaskColumns.paperTitle.toString(),
                        t.getPaperTitle());
                values.put(DownloadTaskColumns.productId.toString(),
                        t.getProductId());
                values.put(DownloadTaskColumns.productName.toString(),
                        t.getProductName());
                values.put(DownloadTaskColumns.pubTime.toString(),
                        t.getPubTime());
                values.put(DownloadTaskColumns.lock.toString(), t.isLock() ? 1
                        : 0);
                values.put(DownloadTaskColumns.skinId.toString(),
                        t.getSkinId());
                values.put(DownloadTaskColumns.pt.toString(), t.getPt());
                values.put(DownloadTaskColumns.repeat.toString(), t.getRepeat());
                values.put(DownloadTaskColumns.point.toString(), t.getPoint());
                values.put(DownloadTaskColumns.price.toString(), t.getPrice());
                values.put(DownloadTaskColumns.description.toString(),
                        t.getDescription());
                values.put(DownloadTaskColumns.vType.toString(), t.getvType());
            }
            // The uuid is bound as the argument for the literal "id=?" clause, so only rows with
            // that id change, whichever branch built values.
            return db.update(getTableName(), values, where,
                    new String[] { String.valueOf(uuid) });
        }
    }
}
