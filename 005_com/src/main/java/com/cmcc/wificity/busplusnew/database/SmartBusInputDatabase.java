/*
 * Keeps a history of places the user entered, each with a name, address and coordinates, in one
 * SQLite table reached through a lazily created shared instance. insertInput first removes any row
 * holding the same four values, then inserts a fresh one, so a repeated place gets a new, higher
 * id. getAllInput reads rows highest id first and returns at most twenty of them between two fixed
 * name-only entries, deleting rows beyond that limit as it reads.
 */
package com.cmcc.wificity.busplusnew.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cmcc.wificity.busplusnew.bean.SmartBusTransferBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * <p>smart bus database of locations the user has entered</p>
 */
public class SmartBusInputDatabase extends SQLiteOpenHelper {  
	/**
	 * Shared instance; getInstance and init both create it on first call and return it afterwards.
	 */
	private static SmartBusInputDatabase sInstance; 
	private static String INPUT_DB_NAME = "smart_bus_input.db";	//input database name
	private static String INPUT_TABLE_NAME = "bus_input";	//input table name
	private static int DB_VERSION = 1;
	private static int NEW_DB_VERSION_2 = 2 ;
	
	public static String COL_ID = "id";  
	public static String COL_NAME = "name";   
	public static String COL_LAT = "lat";  
	public static String COL_LNG = "lng";  
	public static String COL_ADDRESS = "address";  
	
	private final Object mSmartBusLock = new Object();
    private SQLiteDatabase sqLiteDatabase; 
    /**
     * Cap on rows returned by getAllInput. With 23 stored rows, positions 0 to 19 are returned and
     * the three oldest ids are deleted.
     */
    private static int input_max = 20;//maximum number of entries kept
    
	public SmartBusInputDatabase(Context context) {
		// Passing version 2 means an existing version 1 file triggers onUpgrade. Opening the
		// writable database here runs onCreate or onUpgrade before any other method is used.
		super(context, INPUT_DB_NAME, null, NEW_DB_VERSION_2); 
		sqLiteDatabase = this.getWritableDatabase();
	}
	
	public static SmartBusInputDatabase getInstance(Context context){
		if(null == sInstance){
			sInstance = new SmartBusInputDatabase(context);
		}
		return sInstance;
	}
	
	public static SmartBusInputDatabase init(Context context){
		if(null == sInstance){
			sInstance = new SmartBusInputDatabase(context);
		}
		return sInstance;
	}
	
    /**
	 * clear table values
	 */
	public void deleteAll() {
		if (sqLiteDatabase != null) {
			synchronized (sqLiteDatabase) {
				sqLiteDatabase.delete(INPUT_TABLE_NAME, null, new String[] {});
			}
		}
	}
	/**
	 * delete table values by id
	 */
	public void deleteInput(String id){
		if (sqLiteDatabase != null) {
			String whereClause = "(" + COL_ID + " = ? " + ")";
			String[] whereArgs = { id };
			synchronized (sqLiteDatabase) {
				sqLiteDatabase.delete(INPUT_TABLE_NAME, whereClause, whereArgs);
			}
		}
	}
	/**
	 * Finds the first row whose four columns equal the given values and deletes it by id. lat and
	 * lng are compared as text, matching the lat+"" form insertInput stores, so 29.5 is compared
	 * as "29.5".
	 */
	public void deleteInput(String name,String address,Double lat, Double lng){
		Cursor c = null;
		SmartBusTransferBean bean = null;

		if (sqLiteDatabase != null ) {
			synchronized (mSmartBusLock) {
				try {
					c = sqLiteDatabase.rawQuery("SELECT * FROM " + INPUT_TABLE_NAME + " where " + COL_NAME + " = ? and " + COL_ADDRESS + " = ? and " + COL_LAT + " = ? and " + COL_LNG + " = ? ",
							new String[] { String.valueOf(name), String.valueOf(address), String.valueOf(lat), String.valueOf(lng) });

					if (c.moveToFirst()) {
						bean = new SmartBusTransferBean();
						bean.setId(c.getString(c.getColumnIndex(COL_ID)));
					}
				} catch (IllegalStateException ex){
				} finally {
					if (c != null){
						c.close();
					}
				}
			}
			if(null != bean){
				deleteInput(bean.getId());
			}
		}
	}
	/**
	 * The list is one name-only entry, then up to input_max stored places newest first, then
	 * another name-only entry, so 5 stored rows give 7 items. The closing entry is added only when
	 * the database is open.
	 */
	public List<SmartBusTransferBean> getAllInput() {
		Cursor c = null;
		List<SmartBusTransferBean> result = new ArrayList<SmartBusTransferBean>();
		SmartBusTransferBean setbean = new SmartBusTransferBean();
		setbean.setName("我的位置");
		result.add(setbean);
		SmartBusTransferBean bean = null;

		if (sqLiteDatabase != null ) {
			synchronized (mSmartBusLock) {
				try {
					c = sqLiteDatabase.rawQuery("SELECT * FROM " + INPUT_TABLE_NAME + " order by " + COL_ID + " desc ",
							null);
					if (c.moveToFirst()) {
						do {
							 // Rows arrive highest id first, so positions below input_max are the
							 // newest. Later rows are deleted through the same connection while
							 // this cursor is still open.
							 if(c.getPosition()<input_max){
							 bean = new SmartBusTransferBean();
							 bean.setId(c.getString(c.getColumnIndex(COL_ID)));
							 bean.setName(c.getString(c.getColumnIndex(COL_NAME)));
							 bean.setAddress(c.getString(c.getColumnIndex(COL_ADDRESS)));
							 bean.setLat(Double.parseDouble(c.getString(c.getColumnIndex(COL_LAT))));
							 bean.setLng(Double.parseDouble(c.getString(c.getColumnIndex(COL_LNG))));
							 result.add(bean);
							}else{
							// drop entries beyond the limit
						    deleteInput(c.getString(c.getColumnIndex(COL_ID)));
							}
						
							
						} while (c.moveToNext());
					}
				} catch (IllegalStateException ex) {
					ex.printStackTrace();
				} finally {
					if (c != null){
						c.close();
					}
				}
			}
			SmartBusTransferBean newbean = new SmartBusTransferBean();
			  newbean.setName("清除历史");
			  result.add(newbean);
		}
		
		return result;
	}
	public void insertInput(String name,String address,Double lat, Double lng){
		// Removing a matching row first keeps one copy per place and moves it to the top of
		// getAllInput's order.
		deleteInput(name,address,lat,lng);
		synchronized (mSmartBusLock) {
			ContentValues values = new ContentValues();
			values.put(COL_NAME, name);
			values.put(COL_ADDRESS, address);
			values.put(COL_LAT, lat+"");
			values.put(COL_LNG, lng+"");
			// COL_NAME is the null-column hack. id is left out, so SQLite assigns the next rowid.
			sqLiteDatabase.insert(INPUT_TABLE_NAME, COL_NAME, values);	
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql = "CREATE TABLE " + INPUT_TABLE_NAME +  " (" + COL_ID
		 + " INTEGER PRIMARY KEY, " + COL_NAME + " TEXT, " + COL_LAT + " TEXT, " + COL_LNG + " TEXT, " + COL_ADDRESS + " TEXT " + ");";

		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// clear the stored values when upgrading from another version
		if(oldVersion != NEW_DB_VERSION_2){
			db.execSQL("DELETE FROM " + INPUT_TABLE_NAME);
		}
	}
 
	
	
}
