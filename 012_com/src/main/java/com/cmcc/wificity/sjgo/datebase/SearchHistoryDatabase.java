/*
 * Sets the schema version to 7, then drops and recreates the search_history table with a rowid
 * key, the search text, a numeric time and five spare text columns, so any earlier rows are lost.
 */
package com.cmcc.wificity.sjgo.datebase;

public class SearchHistoryDatabase extends DatabaseHelper2 {

	protected final Object lock = new Object();
	
	
	
public static void createTables(){
		database.setVersion(7);
		database.execSQL("DROP TABLE IF EXISTS search_history");
		database.execSQL("CREATE TABLE search_history"
					+ " (" 
					+ "_id" + " INTEGER PRIMARY KEY" 
					+ ",condition TEXT" 
					+ ",time NUMBER" 
					+ ",standby1 TEXT" 
					+ ",standby2 TEXT" 
					+ ",standby3 TEXT" 
					+ ",standby4 TEXT" 
					+ ",standby5 TEXT" 
					+ ");");
	}

}
