/*
 * Maps OnlineNewsInfo objects to and from rows of the "online_news" SQLite table, using the
 * database handle and dbLock inherited from DatabaseHelper. insert and update flatten an object
 * into ContentValues keyed by OnlineNewsColumns names, and update finds its row by url rather than
 * by id. Rows come back through two readers: one builds a WHERE clause from an Expression, and the
 * other runs a complete caller-written SQL statement. Both readers copy each cursor row into a new
 * OnlineNewsInfo the same way. Every database call holds dbLock until its result is ready.
 */
package com.obvirio.epaper.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obvirio.epaper.cache.Cache;
import com.obvirio.epaper.cache.OnlineNewsInfo;
import com.obvirio.epaper.log.Log;

import java.util.ArrayList;
import java.util.List;

public class OnlineNewsPersistence extends DatabaseHelper implements CachePersistence {

    public OnlineNewsPersistence(Context context, SQLiteDatabase.CursorFactory factory) {
        super(context, factory);
    }

    public OnlineNewsPersistence(Context context) {
        super(context);
    }

    @Override
    public void open() {
        this.openDB();
    }

    @Override
    public synchronized void close() {
    }

    @Override
    public String getTableName() {
        // Every insert, update, delete and Expression-based query here names this table through
        // getTableName. The raw-SQL query does not, so its statement must name the table itself.
        return "online_news";
    }

    @Override
    public long insert(Cache c) {
        long res;
        synchronized (dbLock) {
            // The cast requires an OnlineNewsInfo; another Cache subtype throws ClassCastException
            // before any value is built.
            OnlineNewsInfo info = (OnlineNewsInfo) c;
            ContentValues cv = new ContentValues();
            cv.put(OnlineNewsColumns.id.toString(), info.getId());
            // getCeateTaskTime feeds the createTaskTime column, and both readers restore it with
            // setCeateTaskTime.
            cv.put(OnlineNewsColumns.createTaskTime.toString(), info.getCeateTaskTime());
            cv.put(OnlineNewsColumns.productId.toString(), info.getProductId());
            cv.put(OnlineNewsColumns.category.toString(), info.getCategory());
            cv.put(OnlineNewsColumns.title.toString(), info.getTitle());

            cv.put(OnlineNewsColumns.subTitle.toString(), info.getSubTitle());
            cv.put(OnlineNewsColumns.pubTime.toString(), info.getPubTime());
            cv.put(OnlineNewsColumns.img.toString(), info.getImg());
            cv.put(OnlineNewsColumns.url.toString(), info.getUrl());
            cv.put(OnlineNewsColumns.topImg.toString(), info.getTopImg());

            cv.put(OnlineNewsColumns.productName.toString(), info.getProductName());
            cv.put(OnlineNewsColumns.skinId.toString(), info.getSkinId());
            cv.put(OnlineNewsColumns.cacheImgPath.toString(), info.getCacheImgPaht());
            cv.put(OnlineNewsColumns.cacheHtmlPath.toString(), info.getCacheHtmlPath());
            cv.put(OnlineNewsColumns.cacheTopImgPath.toString(), info.getCacheTopImgpath());

            // SQLite has no boolean type, so both flags are stored as 1 or 0, and the readers turn
            // any stored value above 0 back into true.
            cv.put(OnlineNewsColumns.isRead.toString(), info.isRead() ? 1 : 0);
            cv.put(OnlineNewsColumns.isTop.toString(), info.isTop() ? 1 : 0);

            // Returns the new row id, or -1 when SQLiteDatabase.insert fails; it reports that
            // failure by return value rather than by throwing.
            res = db.insert(getTableName(), null, cv);
        }
        return res;
    }

    @Override
    public int update(String name, Cache obj) {
        int res;
        synchronized (dbLock) {
            // the url is bound as an argument instead of being pasted into the SQL
            String where = OnlineNewsColumns.url + "=?";
            ContentValues cv = new ContentValues();
            OnlineNewsInfo info = (OnlineNewsInfo) obj;
            // Every column, url included, is overwritten from info. update("u1", info) with
            // info.getUrl() equal to "u2" leaves the matched row keyed by "u2", so a later update
            // must pass "u2".
            cv.put(OnlineNewsColumns.id.toString(), info.getId());
            cv.put(OnlineNewsColumns.createTaskTime.toString(), info.getCeateTaskTime());
            cv.put(OnlineNewsColumns.productId.toString(), info.getProductId());
            cv.put(OnlineNewsColumns.category.toString(), info.getCategory());
            cv.put(OnlineNewsColumns.title.toString(), info.getTitle());

            cv.put(OnlineNewsColumns.subTitle.toString(), info.getSubTitle());
            cv.put(OnlineNewsColumns.pubTime.toString(), info.getPubTime());
            cv.put(OnlineNewsColumns.img.toString(), info.getImg());
            cv.put(OnlineNewsColumns.url.toString(), info.getUrl());
            cv.put(OnlineNewsColumns.topImg.toString(), info.getTopImg());

            cv.put(OnlineNewsColumns.productName.toString(), info.getProductName());
            cv.put(OnlineNewsColumns.skinId.toString(), info.getSkinId());
            cv.put(OnlineNewsColumns.cacheImgPath.toString(), info.getCacheImgPaht());
            cv.put(OnlineNewsColumns.cacheHtmlPath.toString(), info.getCacheHtmlPath());
            cv.put(OnlineNewsColumns.cacheTopImgPath.toString(), info.getCacheTopImgpath());

            cv.put(OnlineNewsColumns.isRead.toString(), info.isRead() ? 1 : 0);
            cv.put(OnlineNewsColumns.isTop.toString(), info.isTop() ? 1 : 0);

            // The name argument is matched against the url column, and the result is the count of
            // rows changed, 0 when no row has that url. A null name becomes the text "null"
            // through String.valueOf.
            res = db.update(getTableName(), cv, where, new String[] { String.valueOf(name) });
        }
        return res;
    }

    @Override
    public int update(String name, Cache obj, String[] where) {

        return 0;
    }

    @Override
    public int delete(Expression expression) {
        int res = 0;
        synchronized (dbLock) {
            // The Expression's SQL text is used as the WHERE clause as it stands, with no bound
            // arguments. Returns the number of rows deleted.
            String where = expression.toSql();
            res = db.delete(getTableName(), where, null);
        }
        return res;
    }

    @Override
    public int merge(Cache obj) {

        return 0;
    }

    @Override
    public List<Cache> query(Expression expression) {
        String sql = null;
        synchronized (dbLock) {
            // With a null expression the selection stays null, and every row of the table is
            // returned.
            if (expression != null) {
                sql = expression.toSql();
            }
            Cursor cursor = db.query(false, getTableName(), null, sql, null,
                    null, null, null, null);
            List<Cache> res = new ArrayList<Cache>();
            // An empty result makes moveToFirst false, so the method returns an empty list, never
            // null.
            if (cursor.moveToFirst()) {
                do {
                    OnlineNewsInfo info = new OnlineNewsInfo();
                    info.setId(cursor.getString(cursor.getColumnIndex(OnlineNewsColumns.id.toString())));
                    info.setCeateTaskTime(cursor.getLong(cursor.getColumnIndex(OnlineNewsColumns.createTaskTime.toString())));
                    info.setTitle(cursor.getString(cursor.getColumnIndex(OnlineNewsColumns.title.toString())));
                    info.setProductId(cursor.getString(cursor.getColumnIndex(OnlineNewsColumns.productId.toString())));
                    info.setCategory(cursor.getString(cursor.getColumnIndex(OnlineNewsColumns.category.toString())));

                    info.setSubTitle(cursor.getString(cursor.getColumnIndex(OnlineNewsColumns.subTitle.toString())));
                    // pubTime is read back as text through getString, whatever value insert
                    // stored.
                    info.setPubTime(cursor.getString(cursor.getColumnIndex(OnlineNewsColumns.pubTime.toString())));
                    info.setImg(cursor.getString(cursor.getColumnIndex(OnlineNewsColumns.img.toString())));
                    info.setUrl(cursor.getString(cursor.getColumnIndex(OnlineNewsColumns.url.toString())));
                    info.setTopImg(cursor.getString(cursor.getColumnIndex(OnlineNewsColumns.topImg.toString())));

                    info.setProductName(cursor.getString(cursor.getColumnIndex(OnlineNewsColumns.productName.toString())));
                    info.setSkinId(cursor.getInt(cursor.getColumnIndex(OnlineNewsColumns.skinId.toString())));
                    info.setCacheImgPaht(cursor.getString(cursor.getColumnIndex(OnlineNewsColumns.cacheImgPath.toString())));
                    info.setCacheHtmlPath(cursor.getString(cursor.getColumnIndex(OnlineNewsColumns.cacheHtmlPath.toString())));
                    info.setCacheTopImgpath(cursor.getString(cursor.getColumnIndex(OnlineNewsColumns.cacheTopImgPath.toString())));

                    info.setRead(cursor.getInt(cursor.getColumnIndex(OnlineNewsColumns.isRead.toString())) > 0);
                    info.setTop(cursor.getInt(cursor.getColumnIndex(OnlineNewsColumns.isTop.toString())) > 0);
                    res.add(info);
                } while (cursor.moveToNext());
            }
            // The cursor is closed before the list is returned, so callers get plain objects with
            // no open cursor behind them.
            cursor.close();
            return res;
        }
    }

    /**
     * Runs the caller's complete SQL statement with no bound arguments and no table name added.
     * Each column is found by name, so the statement must return every OnlineNewsColumns column
     * read below, for example a SELECT * over online_news.
     */
    public List<Cache> query(String sql) {
        synchronized (dbLock) {
            List<Cache> list = new ArrayList<Cache>();
            // rawQuery runs inside dbLock, as the other readers do, so the statement does not
            // overlap with locked writes.
            Cursor cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                do {
                    OnlineNewsInfo info = new OnlineNewsInfo();
                    info.setId(cursor.getString(cursor.getColumnIndex(OnlineNewsColumns.id.toString())));
                    info.setCeateTaskTime(cursor.getLong(cursor.getColumnIndex(OnlineNewsColumns.createTaskTime.toString())));
                    info.setTitle(cursor.getString(cursor.getColumnIndex(OnlineNewsColumns.title.toString())));
                    info.setProductId(cursor.getString(cursor.getColumnIndex(OnlineNewsColumns.productId.toString())));
                    info.setCategory(cursor.getString(cursor.getColumnIndex(OnlineNewsColumns.category.toString())));

                    info.setSubTitle(cursor.getString(cursor.getColumnIndex(OnlineNewsColumns.subTitle.toString())));
                    info.setPubTime(cursor.getString(cursor.getColumnIndex(OnlineNewsColumns.pubTime.toString())));
                    info.setImg(cursor.getString(cursor.getColumnIndex(OnlineNewsColumns.img.toString())));
                    info.setUrl(cursor.getString(cursor.getColumnIndex(OnlineNewsColumns.url.toString())));
                    info.setTopImg(cursor.getString(cursor.getColumnIndex(OnlineNewsColumns.topImg.toString())));

                    info.setProductName(cursor.getString(cursor.getColumnIndex(OnlineNewsColumns.productName.toString())));
                    info.setSkinId(cursor.getInt(cursor.getColumnIndex(OnlineNewsColumns.skinId.toString())));
                    info.setCacheImgPaht(cursor.getString(cursor.getColumnIndex(OnlineNewsColumns.cacheImgPath.toString())));
                    info.setCacheHtmlPath(cursor.getString(cursor.getColumnIndex(OnlineNewsColumns.cacheHtmlPath.toString())));
                    info.setCacheTopImgpath(cursor.getString(cursor.getColumnIndex(OnlineNewsColumns.cacheTopImgPath.toString())));

                    info.setRead(cursor.getInt(cursor.getColumnIndex(OnlineNewsColumns.isRead.toString())) > 0);
                    info.setTop(cursor.getInt(cursor.getColumnIndex(OnlineNewsColumns.isTop.toString())) > 0);
                    list.add(info);

                } while (cursor.moveToNext());
            }
            cursor.close();
            // Logs the number of rows copied, which is 0 for an empty result, before returning the
            // list.
            Log.d("list size = " + list.size());
            return list;
        }
    }

}
