/*
 * Stores bus reminders in one SQLite table behind a lazily created shared instance. Each reminder
 * is keyed by line number, fback, device id and station name, and carries a remind count and its
 * creation time. Callers can check for an existing reminder with isRemindExist or queryRemind, add
 * one with insert, and remove it by id or by its four key values. Reads return rows highest id
 * first and turn each row into a SmartBusRemindBean. Reads and inserts lock on mSmartBusLock,
 * while the delete methods lock on the database object and clear takes no lock.
 */
package com.cmcc.wificity.busplusnew.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cmcc.wificity.busplusnew.bean.SmartBusRemindBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * <p>smart bus remind database</p>
 */
public class SmartBusRemindDatabase extends SQLiteOpenHelper {  
	/**
	 * Shared instance; getInstance and init both create it on first call and return it afterwards.
	 */
	private static SmartBusRemindDatabase sInstance; 
	private static String REMIND_DB_NAME = "smart_bus_remind.db"; //remind database name
	private static String REMIND_TABLE_NAME = "bus_remind";	// remind table name
	/**
	 * Only version 1 exists, so onUpgrade has nothing to do.
	 */
	private static int DB_VERSION = 1;
	
	public static String COL_ID = "id";
	public static String COL_DEVICE_ID = "device_id"; 
	public static String COL_LINE_NUMBER = "line_number"; 
	public static String COL_FBACK = "fback";  
	public static String COL_STATION_NAME = "station_name";
	public static String COL_REMIND_NUM = "remind_num";	// remind count
	public static String COL_CREATED_TIME = "created_time"; 
	
	private final Object mSmartBusLock = new Object();  
    
    private SQLiteDatabase sqLiteDatabase; 
    
	public SmartBusRemindDatabase(Context context) {
		super(context, REMIND_DB_NAME, null, DB_VERSION); 
		// Opening the writable database here runs onCreate on first use, so the table exists
		// whenever sqLiteDatabase is set.
		sqLiteDatabase = this.getWritableDatabase();
	}
	
	public static SmartBusRemindDatabase getInstance(Context context){
		if(null == sInstance){
			sInstance = new SmartBusRemindDatabase(context);
		}
		return sInstance;
	}
	
	public static SmartBusRemindDatabase init(Context context){
		if(null == sInstance){
			sInstance = new SmartBusRemindDatabase(context);
		}
		return sInstance;
	}
	
     /**
	 * clear table values
	 */
	public void clear() {
		if (sqLiteDatabase != null) {
			// A null where clause removes every row; the empty argument array binds nothing.
			sqLiteDatabase.delete(REMIND_TABLE_NAME, null, new String[] {});
		}
	}
	/**
	 * delete by ID
	 */
	public void delete(String id){
		if (sqLiteDatabase != null) {
			synchronized (sqLiteDatabase) {
				String whereClause = "(" + COL_ID + " = ? " + ")"; 
				String[] whereArgs = { id };
				sqLiteDatabase.delete(REMIND_TABLE_NAME, whereClause, whereArgs);
			}
		}
	}
	/**
	 * delete
	 * @param line_number
	 * @param fback
	 * @param deviceid
	 * @param stationName
	 */
	public void delete(String line_number, String fback, String deviceid, String stationName){
		if (sqLiteDatabase != null) {
			synchronized (sqLiteDatabase) {
				// Deletes every row matching all four values, so repeated inserts of the same
				// reminder all go at once.
				String whereClause = "(" + COL_LINE_NUMBER + " = ? and " + COL_FBACK + " = ? and " + COL_DEVICE_ID + " = ? and " + COL_STATION_NAME + " = ? " + ")"; 
				String[] whereArgs = { line_number, fback, deviceid, stationName};
				sqLiteDatabase.delete(REMIND_TABLE_NAME, whereClause, whereArgs);
			}
		}
	}
	/**
	 * get all the remind
	 *
	 * @return
	 */
	public List<SmartBusRemindBean> getAllRemind() {
		// Returns an empty list rather than null when the database is not open, so the result can
		// always be iterated.
		if (sqLiteDatabase == null)
			return new ArrayList<SmartBusRemindBean>();

		List<SmartBusRemindBean> result = new ArrayList<SmartBusRemindBean>();
		SmartBusRemindBean bean = null;
		Cursor c = null;

		synchronized (mSmartBusLock) {
			try {
				// Ordering by id descending lists the most recently inserted reminder first, since
				// new rows get increasing rowids.
				c = sqLiteDatabase.rawQuery("SELECT * FROM " + REMIND_TABLE_NAME + " order by " + COL_ID + " desc ",
						null);
				if (c.moveToFirst()) {
					result = new ArrayList<SmartBusRemindBean>();
					do {
						bean = new SmartBusRemindBean();
						bean.setId(c.getString(c.getColumnIndex(COL_ID)));
						bean.setLineNumber(c.getString(c.getColumnIndex(COL_LINE_NUMBER)));
						bean.setFback(c.getString(c.getColumnIndex(COL_FBACK)));
						bean.setDeviceID(c.getString(c.getColumnIndex(COL_DEVICE_ID)));
						bean.setStationName(c.getString(c.getColumnIndex(COL_STATION_NAME)));
						bean.setRemindNum(c.getInt(c.getColumnIndex(COL_REMIND_NUM)));
						bean.setCreateDate(c.getString(c.getColumnIndex(COL_CREATED_TIME)));

						result.add(bean);
					} while (c.moveToNext());
				}
			} catch (IllegalStateException ex) {
				ex.printStackTrace();
			} finally {
				if (c != null)
					c.close();
			}
		}

		return result;

	}
	/**
	 * get bus by deviceid
	 * @param deviceId
	 * @return
	 */
	public List<SmartBusRemindBean> getByDeviceID(String deviceId) {
		if (sqLiteDatabase == null)
			return new ArrayList<SmartBusRemindBean>();

		List<SmartBusRemindBean> result = new ArrayList<SmartBusRemindBean>();
		SmartBusRemindBean bean = null;
		Cursor c = null;

		synchronized (mSmartBusLock) {
			try {
				// Same row mapping as getAllRemind, limited to one device id, which is bound as an
				// argument.
				c = sqLiteDatabase.rawQuery("SELECT * FROM " + REMIND_TABLE_NAME + " where " + COL_DEVICE_ID + " = ? " + "order by " + COL_ID + " desc ",
						new String[] { deviceId });
				if (c.moveToFirst()) {
					result = new ArrayList<SmartBusRemindBean>();
					do {
						bean = new SmartBusRemindBean();
						bean.setId(c.getString(c.getColumnIndex(COL_ID)));
						bean.setLineNumber(c.getString(c.getColumnIndex(COL_LINE_NUMBER)));
						bean.setFback(c.getString(c.getColumnIndex(COL_FBACK)));
						bean.setDeviceID(c.getString(c.getColumnIndex(COL_DEVICE_ID)));
						bean.setStationName(c.getString(c.getColumnIndex(COL_STATION_NAME)));
						bean.setRemindNum(c.getInt(c.getColumnIndex(COL_REMIND_NUM)));
						bean.setCreateDate(c.getString(c.getColumnIndex(COL_CREATED_TIME)));

						result.add(bean);
					} while (c.moveToNext());
				}
			} catch (IllegalStateException ex) {
				ex.printStackTrace();
			} finally {
				if (c != null)
					c.close();
			}
		}

		return result;
	}
	/**
	 * insert
	 */
	public void insert(String line_number, String fback, String deviceid, String stationName, Integer remindNum){
		if (sqLiteDatabase != null) {
			synchronized (mSmartBusLock) {
				ContentValues values = new ContentValues();
				values.put(COL_LINE_NUMBER, line_number);
				values.put(COL_FBACK, fback);
				values.put(COL_DEVICE_ID, deviceid);
				values.put(COL_STATION_NAME, stationName);
				values.put(COL_REMIND_NUM, remindNum);
				// The insertion moment is stored as epoch milliseconds written as decimal text.
				values.put(COL_CREATED_TIME, System.currentTimeMillis()+"");
				// COL_LINE_NUMBER is the null-column hack. Nothing here prevents duplicates;
				// isRemindExist reports how many rows already match.
				sqLiteDatabase.insert(REMIND_TABLE_NAME, COL_LINE_NUMBER, values);	
			}
		}
	}
	/**
	 * count the reminds matching line, fback and deviceid
	 * @param line_number
	 * @param fback
	 * @param deviceid
	 * @return
	 */
	public int isRemindExist(String line_number, String fback, String deviceid){
		// Returns a row count, not a boolean: 0 means none, and 2 means the reminder was stored
		// twice. It also returns 0 if the database is not open or an IllegalStateException occurs.
		// String.valueOf turns a null argument into the text "null".
		int count = 0;
		Cursor cursor = null;
		if (sqLiteDatabase != null) {
			synchronized (mSmartBusLock) {
				try {
					cursor = sqLiteDatabase.rawQuery("select count(*) from " + REMIND_TABLE_NAME + " where " + COL_LINE_NUMBER + " = ? and " + COL_FBACK + " = ? and " + COL_DEVICE_ID + " = ?",
							new String[] { String.valueOf(line_number), String.valueOf(fback), String.valueOf(deviceid) });
					if (cursor.moveToFirst()) {
						count = cursor.getInt(0);
					}
				} catch (IllegalStateException ex) {
				} finally {
					if (cursor != null)
						cursor.close();
				}
			}
		}
		return count;
	}
	
	/**
	 * count the reminds matching line, fback, deviceid and station
	 * @param line_number
	 * @param fback
	 * @param deviceid
	 * @param stationName
	 * @return
	 */
	public int isRemindExist(String line_number, String fback, String deviceid, String stationName){
		// Also requires the station name. So for a reminder stored at another station on the same
		// line, this form returns 0 while the three-value form returns 1.
		int count = 0;
		Cursor cursor = null;
		if (sqLiteDatabase != null) {
			synchronized (mSmartBusLock) {
				try {
					cursor = sqLiteDatabase.rawQuery("select count(*) from " + REMIND_TABLE_NAME + " where " + COL_LINE_NUMBER + " = ? and " + COL_FBACK + " = ? and " + COL_DEVICE_ID + " = ? and " + COL_STATION_NAME + " = ?",
							new String[] { String.valueOf(line_number), String.valueOf(fback), String.valueOf(deviceid), String.valueOf(stationName) });
					if (cursor.moveToFirst()) {
						count = cursor.getInt(0);
					}
				} catch (IllegalStateException ex) {
				} finally {
					if (cursor != null)
						cursor.close();
				}
			}
		}
		return count;
	}
	
	/**
	 * query
	 * @param line_number
	 * @param fback
	 * @param deviceid
	 * @return
	 */
	public SmartBusRemindBean queryRemind(String line_number, String fback, String deviceid){
		// Returns a bean for the first matching row, or null when nothing matches, the database is
		// not open, or an IllegalStateException occurs. With several matches the query gives no
		// order, so which row comes first is up to SQLite.
		SmartBusRemindBean bean = null;
		Cursor cursor = null;
		if (sqLiteDatabase != null) {
			synchronized (mSmartBusLock) {
				try {
					cursor = sqLiteDatabase.rawQuery("select * from " + REMIND_TABLE_NAME + " where " + COL_LINE_NUMBER + " = ? and " + COL_FBACK + " = ? and " + COL_DEVICE_ID + " = ?",
							new String[] { String.valueOf(line_number), String.valueOf(fback), String.valueOf(deviceid) });
					if (cursor.moveToFirst()) {
						 bean = new SmartBusRemindBean();
						 bean.setId(cursor.getString(cursor.getColumnIndex(COL_ID)));
						 bean.setLineNumber(cursor.getString(cursor.getColumnIndex(COL_LINE_NUMBER)));
						 bean.setFback(cursor.getString(cursor.getColumnIndex(COL_FBACK)));
						 bean.setDeviceID(cursor.getString(cursor.getColumnIndex(COL_DEVICE_ID)));
						 bean.setStationName(cursor.getString(cursor.getColumnIndex(COL_STATION_NAME)));
						 bean.setRemindNum(cursor.getInt(cursor.getColumnIndex(COL_REMIND_NUM)));
						 bean.setCreateDate(cursor.getString(cursor.getColumnIndex(COL_CREATED_TIME)));
					}
				} catch (IllegalStateException ex) {
				} finally {
					if (cursor != null)
						cursor.close();
				}
			}
		}
		
		return bean;
	}
	/**
	 * set the remind count of every row
	 * @param remindNum
	 */
	public void updateRemindCount(int remindNum){
		if(sqLiteDatabase!= null){
			synchronized (mSmartBusLock) {
				ContentValues values = new ContentValues();
				values.put(COL_REMIND_NUM, remindNum);
				// No where clause is given, so every row's remind_num becomes remindNum.
				sqLiteDatabase.update(REMIND_TABLE_NAME, values, null, new String[] {});
			}
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// id is INTEGER PRIMARY KEY, so it aliases the rowid and is assigned on insert. remind_num
		// is the only INTEGER data column, and created_time is TEXT.
		String sql = "CREATE TABLE " + REMIND_TABLE_NAME +  " (" + COL_ID
		 + " INTEGER PRIMARY KEY, " + COL_LINE_NUMBER + " TEXT, " + COL_DEVICE_ID + " TEXT, " + COL_FBACK + " TEXT, " + COL_STATION_NAME + " TEXT, " + COL_REMIND_NUM + " INTEGER, " + COL_CREATED_TIME + " TEXT " + ");";

		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
}
