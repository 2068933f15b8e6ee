/*
 * Stores string values keyed by id in the "cache_info" table through DbHelper, opening a new
 * helper and closing it again on each call. saveCache updates the row if one with the id already
 * exists and inserts a new one otherwise. getCache reads the value back.
 */
package com.obvalin.universitycommunity.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.obvalin.universitycommunity.common.DbHelper;

public final class CacheUtil {
    /**
     * 读取缓存
     */
    public static String getCache(Context context, String id) {
        String cacheValue = null;
        DbHelper helper = new DbHelper(context);
        Cursor c = helper.queryRows("cache_info", null, "id='" + id + "'", null, null);
        c.moveToFirst();
        // When several rows match, the loop overwrites cacheValue each time, so the value from the
        // last row is returned. When no row matches, the method returns null.
        if (c.getCount() > 0) {
            do {
                cacheValue = c.getString(c.getColumnIndex("cacheValue"));
                Log.e("test", "~~~~~~~~~~~~~获取缓存：");
            } while (c.moveToNext());
        } else {
            Log.e("test", "~~~~~~~~~~~~~没有获取到缓存：");
        }
        c.close();
        helper.close();
        return cacheValue;
    }

    /**
     * 保存缓存到本地
     */
    public static void saveCache(Context context, String id, String cacheValue) {
        DbHelper helper = new DbHelper(context);
        Cursor c = helper.queryRows("cache_info", null, "id='" + id + "'", null, null);

        // Whether a row exists decides between update and insert, so writes made only through this
        // method keep a single row per id.
        if (c.getCount() > 0) {
            Log.e("test", "~~~~~~~~~~~~~更新缓存");
            ContentValues values = new ContentValues();
            values.put("id", id);
            values.put("cacheValue", cacheValue);
            helper.updateRows("cache_info", values, "id='" + id + "'", null);
        } else {
            Log.e("test", "~~~~~~~~~~~~~插入缓存");
            ContentValues values = new ContentValues();
            values.put("id", id);
            values.put("cacheValue", cacheValue);
            helper.insertRow("cache_info", values);
        }
        c.close();
        helper.close();
    }
}
