/*
 * Rebuilds the two guide.db tables, search_history and add_hot_table, from scratch through the
 * static handle inherited from GuideDatabase; database must already be open.
 */
package com.cmcc.wificity.guide.datebase;

public class GuideDatabaseSchema extends GuideDatabase {

    /**
     * SearchHistoryDao holds this monitor around its direct database calls; it is per instance,
     * not static.
     */
    protected final Object lock = new Object();
    
    public static void createTables() {
        // Runs inside the transaction opened by getInstance, so the version change rolls back with
        // the tables if a statement fails.
        database.setVersion(3);
        database.execSQL("DROP TABLE IF EXISTS search_history");
        database.execSQL("CREATE TABLE search_history ("
                + "_id INTEGER PRIMARY KEY,"
                + "condition" + " TEXT,"
                + "time" + " NUMBER,"
                + "standby1" + " TEXT,"
                + "standby2" + " TEXT,"
                + "standby3" + " TEXT,"
                + "standby4" + " TEXT,"
                + "standby5" + " TEXT"
                + ");");
        
        
        database.execSQL("DROP TABLE IF EXISTS add_hot_table");
        database.execSQL("CREATE TABLE add_hot_table ("
                + "_id INTEGER PRIMARY KEY,"
                + "img_url" + " TEXT,"
                + "categery_name" + " TEXT,"
                + "category_id" + " TEXT,"
                + "time" + " NUMBER,"
                + "standby1" + " TEXT,"
                + "standby2" + " TEXT,"
                + "standby3" + " TEXT,"
                + "standby4" + " TEXT,"
                + "standby5" + " TEXT"
                + ");");
    }

}
