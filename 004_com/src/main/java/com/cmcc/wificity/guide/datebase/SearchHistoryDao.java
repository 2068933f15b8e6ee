/*
 * Stores search terms and saved hot categories in guide.db by two paths. Inserts, search-history
 * updates, clears and both list queries go through the ContentResolver with GuideSearchProvider
 * URIs, while existence checks, hot-item time refreshes and hot-item deletes use the static
 * database directly under lock. Duplicates are avoided by checking for a row first and refreshing
 * its time instead of inserting, and both lists are requested sorted by time, newest first.
 */
package com.cmcc.wificity.guide.datebase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.cmcc.wificity.guide.bean.GoverIndexBeanItem;

import java.util.ArrayList;
import java.util.List;

public final class SearchHistoryDao extends GuideDatabaseSchema {

    private Context context;
    
    /**
     * Called only for its side effect of opening the database and building its tables, so the
     * static database is opened before any method below checks it.
     */
    public SearchHistoryDao(Context context) {
        this.context = context;
        GuideDatabase.getInstance(context);
    }

    /**
     * Example: adding "park" twice inserts one row at time t1, then only moves its time to t2, so
     * getSearchHistory lists it once and first. The check and the insert are separate steps, not
     * one transaction.
     */
    public final void addSearchHistory(String condition) {
        if (hasSearchHistory(condition)) {
            touchSearchHistory(condition);
            return;
        }
        ContentValues values = new ContentValues();
        values.put("condition", condition);
        values.put("time", System.currentTimeMillis());
        context.getContentResolver().insert(GuideSearchProvider.SEARCH_URI, values);
    }
    
    /**
     * An existing category id only gets its time refreshed; a new one is inserted with image URL,
     * id and name but no time value.
     */
    public final void saveHotItem(GoverIndexBeanItem item) {
        if (hasHotCategory(item.getCATEGORY_ID())) {
            ContentValues touch = new ContentValues();
            touch.put("time", System.currentTimeMillis());
            synchronized (lock) {
                database.update("add_hot_table", touch, "category_id=?", new String[]{item.getCATEGORY_ID()});
            }
            return;
        }
        ContentValues values = new ContentValues();
        values.put("img_url",item.getIMG_URL());
        values.put("category_id",item.getCATEGORY_ID());
        values.put("categery_name", item.getCATEGORY_NAME());
        context.getContentResolver().insert(GuideSearchProvider.ADD_HOT_URI, values);
    }

    /**
     * Updates the time of every row whose condition equals the argument.
     */
    private void touchSearchHistory(String condition) {
        ContentValues values = new ContentValues();
        values.put("time", System.currentTimeMillis());
        context.getContentResolver().update(GuideSearchProvider.SEARCH_URI, values, "condition=?", new String[]{condition});
    }
    
    /**
     * Returns false when database is null or the query throws; exceptions are printed, not
     * rethrown. hasHotCategory below follows the same pattern on add_hot_table.
     */
    private boolean hasSearchHistory(String condition) {
        boolean result = false;
        Cursor cursor = null;
        if (database != null) {
            synchronized (lock) {
                try {
                    cursor = database.rawQuery("select * from search_history where condition=?", new String[]{condition});
                    if (cursor != null && cursor.getCount() > 0) {
                        result = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                        cursor = null;
                    }
                }
            }
        }
        return result;
    }
    
    private boolean hasHotCategory(String categoryId){
        boolean result = false;
        Cursor cursor = null;
        if (database != null) {
            synchronized (lock) {
                try {
                    cursor = database.rawQuery("select * from add_hot_table where category_id=?", new String[]{categoryId});
                    if (cursor != null && cursor.getCount() > 0) {
                        result = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                        cursor = null;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Rows are requested with the sort "time DESC"; a null database gives an empty list, and on a
     * null cursor or query error the terms collected so far are returned.
     */
    public final List<String> getSearchHistory() {
        List<String> result = new ArrayList<String>();
        Cursor cursor = null;
        if (database != null) {
            synchronized (lock) {
                try {
                    cursor = context.getContentResolver().query(GuideSearchProvider.SEARCH_URI, null, null, null, "time DESC");
                    if (cursor.moveToFirst()) {
                        // The column index is looked up once because every row has the same
                        // layout.
                        int columnIndex = cursor.getColumnIndex("condition");
                        do {
                            result.add(cursor.getString(columnIndex));
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                        cursor = null;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Deletes all search history through the provider, with no check on database as the other
     * methods make.
     */
    public final void clearSearchHistory() {
        context.getContentResolver().delete(GuideSearchProvider.SEARCH_URI, null, null);
    }
    
    /**
     * Removes every hot row with this category id; does nothing when database is null.
     */
    public final void removeHotItem(String id){
        if (database != null) {
            synchronized (lock) {
                String whereClause = "(category_id = ?)";
                String[] whereArgs = {id};
                database.delete("add_hot_table",
                        whereClause, whereArgs);
            }
        }
    }
    
    /**
     * Builds one item per row from the img_url, category_id and categery_name columns, newest
     * first; an error ends the loop and returns the items built so far.
     */
    public final List<GoverIndexBeanItem> getHotItems() {
        List<GoverIndexBeanItem> result = new ArrayList<GoverIndexBeanItem>();
        Cursor cursor = null;
        if (database != null) {
            synchronized (lock) {
                try {
                    cursor = context.getContentResolver().query(GuideSearchProvider.ADD_HOT_URI, null, null, null, "time DESC");
                    if (cursor.moveToFirst()) {
                        do {
                            GoverIndexBeanItem hotItem = new GoverIndexBeanItem();
                            String photo = cursor.getString(cursor.getColumnIndex("img_url"));
                            String id = cursor.getString(cursor.getColumnIndex("category_id"));
                            String name = cursor.getString(cursor.getColumnIndex("categery_name"));
                            hotItem.setCATEGORY_ID(id);
                            hotItem.setCATEGORY_NAME(name);
                            hotItem.setIMG_URL(photo);
                            result.add(hotItem);
                        } while (cursor.moveToNext());
                    } 
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                        cursor = null;
                    }
                }
            }
        }
        return result;
    }
}
