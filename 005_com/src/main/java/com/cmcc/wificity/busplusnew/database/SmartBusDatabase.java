/*
 * Stores the bus module's favourites and recent-history entries in two SQLite tables, bus_collect
 * and bus_history, which share the column layout built in onCreate. A single helper instance opens
 * a writable database in its constructor and keeps it in sqLiteDatabase. Each data method checks
 * that handle and does nothing, returns 0 or returns null when it is absent. Each insert method
 * writes one kind of entry, marked by a flag value from "1" to "4" and always with state "0". The
 * exist, delete and query methods select on those same column values, so the text written must
 * equal the text later searched for. The *New history methods find an older identical entry,
 * delete it by _id and insert a fresh row, and delHistory trims history to the newest 50 rows.
 */
package com.cmcc.wificity.busplusnew.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cmcc.wificity.busplusnew.bean.SmartBusDBean;
import com.cmcc.wificity.busplusnew.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 本类用于智慧公交模块的数据操作。
 *
 */

public class SmartBusDatabase extends SQLiteOpenHelper {

	/**
	 * Process-wide instance shared by getInstance and init. It is built on the first call with the
	 * Context passed then; later Context arguments are ignored.
	 */
	private static SmartBusDatabase sInstance;
	/**
	 * Writable handle opened once in the constructor and used by every data method, each of which
	 * tests it for null first.
	 */
	private SQLiteDatabase sqLiteDatabase;
	/**
	 * Monitor held by inserts, counts and queries. The delete methods and delHistory take the
	 * monitor of sqLiteDatabase instead, which is a different lock.
	 */
	private final Object mSmartBusLock = new Object();

	private static String DB_NAME = "smart_bus.db";// 数据库名称
	private static String TABLE_NAME_HISTORY = "bus_history"; // 表名
	private static String TABLE_NAME_COLLECT = "bus_collect";// 表名
	/**
	 * Passed to SQLiteOpenHelper. Raising it makes the helper call onUpgrade, whose body is empty,
	 * so existing tables keep the columns onCreate gave them.
	 */
	private static int DB_VERSION = 1; // 数据库版本

	/**
	 * Column names are public and shared by both tables, so code outside this class can name
	 * cursor columns and conditions with them.
	 */
	public static String COL_ID = "_id";// _id
	public static String COL_NODE_ID = "node_id";
	public static String COL_LINE_ID = "line_id";
	public static String COL_LINE_NAME = "line_name";
	public static String COL_STATION_ID = "station_id";
	public static String COL_STATION_NAME = "station_name";
	public static String COL_START_STATION = "start_station";
	public static String COL_END_STATION = "end_station";
	public static String COL_LINE_STATION_DESC = "line_station_desc";
	public static String COL_STATION_LATITUDE = "station_latitude";
	public static String COL_STATION_LONGITUDE = "station_longitude";
	/**
	 * Written only by the flag "4" insert methods.
	 */
	public static String COL_LIST_NUM = "list_num";
	public static String COL_FBACK = "fback";
	/**
	 * Every insert writes the text "0". Every count, query and delete except delHistory sees only
	 * rows whose state equals 0.
	 */
	public static String COL_STATE = "state";
	/**
	 * Separates the entry kinds written here: "1" is keyed by station name, "2" by station, line
	 * and node, "3" by line with start and end stations, and "4" by line, node, station and list
	 * number.
	 */
	public static String COL_FLAG = "flag";
	/**
	 * Filled from Tools.createdDate() on each insert. delHistory sorts this TEXT column as text to
	 * decide which rows are newest.
	 */
	public static String COL_CREATED_TIME = "created_time";

	/**
	 * Opening the writable database here runs onCreate when the database file does not exist yet,
	 * so both tables exist before any data method runs.
	 */
	public SmartBusDatabase(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		sqLiteDatabase = this.getWritableDatabase();
	}

	
	/**
	 * Returns the shared instance, creating it on the first call; the effect is the same as init.
	 */
	public static SmartBusDatabase getInstance(Context context){
		
		if(sInstance == null){
			sInstance = new SmartBusDatabase(context);
		}
		
		return sInstance;
	}
	
	/**
	 * 初始化数据库
	 */
	public static SmartBusDatabase init(Context context) {
		// Same check-and-create as getInstance, so whichever is called first, both return the same
		// object.
		if (null == sInstance) {
			sInstance = new SmartBusDatabase(context);
		}
		return sInstance;
	}

	/**
	 * 添加站点时间收藏数据
	 */
	public void addStationTimeCollect( String nodeId,
			String stationName, String lineId,String fback) {
		// Writes a flag "2" favourite. line_station_desc joins station and line with one space,
		// e.g. station "A" on line "12" gives "A 12". Nothing is written when the handle is null.
		if (null != sqLiteDatabase) {
			synchronized (mSmartBusLock) {
				ContentValues values = new ContentValues();
				 values.put(COL_NODE_ID, nodeId);
				 values.put(COL_LINE_ID, lineId);
				 values.put(COL_STATION_NAME, stationName);
				 values.put(COL_FBACK, fback);
				 values.put(COL_LINE_STATION_DESC, stationName+" "+lineId);
				 values.put(COL_STATE, "0");
				 values.put(COL_FLAG, "2");
				 values.put(COL_CREATED_TIME, Tools.createdDate());
				// station_name is the null-column hack for insert. It only matters for an empty
				// ContentValues, and every insert here sets several columns.
				sqLiteDatabase.insert(TABLE_NAME_COLLECT, COL_STATION_NAME, values);
			}

		}
	}

	/**
	 * 添加站点时间历史数据
	 */
	public void addStationTimeHistory( String nodeId,
			String stationName, String lineId,String fback) {
		// Same row shape as addStationTimeCollect but written to bus_history. No check for an
		// existing equal row is made, so repeated calls add duplicates.
		if (null != sqLiteDatabase) {
			synchronized (mSmartBusLock) {

				ContentValues values = new ContentValues();
				values.put(COL_NODE_ID, nodeId);
				values.put(COL_LINE_ID, lineId);
				values.put(COL_STATION_NAME, stationName);
				values.put(COL_FBACK, fback);
				values.put(COL_LINE_STATION_DESC, stationName+" "+lineId);
				values.put(COL_STATE, "0");
				values.put(COL_FLAG, "2");
				values.put(COL_CREATED_TIME, Tools.createdDate());
				sqLiteDatabase.insert(TABLE_NAME_HISTORY, COL_STATION_NAME, values);
			}

		}
	}

	/**
	 * 添加线路收藏数据
	 * 
	 * @param startStation
	 * @param endStation
	 * @param lineId
	 * @param fback
	 */
	public void addlineStationCollect(String startStation,String endStation,String lineId,
			String fback) {
		// Flag "3" favourite. station_name holds start and end joined by "~", e.g. "A~B", and
		// line_station_desc is the line id followed by 路, e.g. "12路". dellineStationCollect and
		// islineStationExist match on line_id, fback, start_station and end_station, not on
		// station_name.
		if (null != sqLiteDatabase) {
			synchronized (mSmartBusLock) {
				ContentValues values = new ContentValues();
				values.put(COL_LINE_ID, lineId);
				values.put(COL_STATION_NAME, startStation+"~"+endStation);
				values.put(COL_START_STATION, startStation);
				values.put(COL_END_STATION, endStation);
				values.put(COL_FBACK, fback);
				values.put(COL_LINE_STATION_DESC, lineId+"路");
				values.put(COL_STATE, "0");
				values.put(COL_FLAG, "3");
				values.put(COL_CREATED_TIME, Tools.createdDate());
				sqLiteDatabase.insert(TABLE_NAME_COLLECT, COL_STATION_NAME, values);
			}
		}
	}

	/**
	 * 添加线路历史数据
	 * 
	 * @param startStation
	 * @param endStation
	 * @param lineId
	 * @param fback
	 */
	public void addlineStationHistory( String startStation,String endStation,String lineId,
			String fback) {
		// Unlike addlineStationHistoryNew, this puts the line id, a space and the "~" pair into
		// line_station_desc, e.g. "12 A~B". It never removes older equal rows.
		if (null != sqLiteDatabase) {
			synchronized (mSmartBusLock) {
				ContentValues values = new ContentValues();
				values.put(COL_LINE_ID, lineId);
				values.put(COL_STATION_NAME, startStation+"~"+endStation);
				values.put(COL_FBACK, fback);
				values.put(COL_START_STATION, startStation);
				values.put(COL_END_STATION, endStation);
				values.put(COL_LINE_STATION_DESC, lineId+" "+startStation+"~"+endStation);
				values.put(COL_STATE, "0");
				values.put(COL_FLAG, "3");
				values.put(COL_CREATED_TIME, Tools.createdDate());
				sqLiteDatabase.insert(TABLE_NAME_HISTORY, COL_STATION_NAME, values);
			}
		}
	}
	
	/**
	 * 添加线路历史数据，先删除相同的旧记录
	 * 
	 * @param startStation
	 * @param endStation
	 * @param lineId
	 * @param fback
	 */
	public void addlineStationHistoryNew( String startStation,String endStation,String lineId,
			String fback) {
		// Moves an entry to the top of the history. It finds the first state "0", flag "3" row
		// with the same line, start, end and fback, deletes it by its _id, then inserts a new row.
		// The new row's _id is the largest, so queryAllHistory, which orders by _id descending,
		// lists it first.
		if (null != sqLiteDatabase) {
			Cursor cursor = null;
			SmartBusDBean dBean = null;
			synchronized (mSmartBusLock) {
				try{
					// 参数以 String.valueOf 绑定，null 按文本 "null" 比较
					cursor = sqLiteDatabase
							.rawQuery(
									"SELECT * FROM " + TABLE_NAME_HISTORY + " where "
											+ COL_LINE_ID + " = ?"
											+ " and " + COL_START_STATION + " = ?"
											+ " and " + COL_END_STATION + " = ?"
											+ " and " + COL_FBACK + " = ?"
											+ " and " + COL_STATE + " = '" + 0 + "'"
											+ " and " + COL_FLAG + " = '3'",
									new String[] { String.valueOf(lineId), String.valueOf(startStation),
											String.valueOf(endStation), String.valueOf(fback) });
					// Only the first matching row is read. If earlier calls left several equal
					// rows, the others remain after the delete.
					if(cursor.moveToFirst()){
						dBean = new SmartBusDBean();
						dBean.set_id(cursor.getString(cursor
								.getColumnIndex(COL_ID)));
						
					}
				} catch (IllegalStateException e) {
				} finally {
					if (null != cursor) {
						cursor.close();
					}
				}
			}
			// dBean stays null when nothing matched or the query threw IllegalStateException; in
			// that case only the insert below runs.
			if(dBean != null){
				// delHistoryForId runs between the two mSmartBusLock blocks and takes the database
				// monitor instead. It also requires state 0, which the query has already checked.
				delHistoryForId(dBean.get_id());
			}
			
			synchronized (mSmartBusLock) {
				ContentValues values = new ContentValues();
				values.put(COL_LINE_ID, lineId);
				values.put(COL_STATION_NAME, startStation+"~"+endStation);
				values.put(COL_FBACK, fback);
				values.put(COL_START_STATION, startStation);
				values.put(COL_END_STATION, endStation);
				values.put(COL_LINE_STATION_DESC, lineId+"路");
				values.put(COL_STATE, "0");
				values.put(COL_FLAG, "3");
				values.put(COL_CREATED_TIME, Tools.createdDate());
				sqLiteDatabase.insert(TABLE_NAME_HISTORY, COL_STATION_NAME, values);
			}
		}
	}

	/**
	 * Flag "1" favourite keyed only by station name and fback; line_station_desc repeats the
	 * station name. The two-argument isLineStationTimeExist and dellineStationTimeCollect match on
	 * the same pair.
	 */
	public void addlineStationTimeCollect( String stationName,String fback) {
		if (null != sqLiteDatabase) {
			synchronized (mSmartBusLock) {
				ContentValues values = new ContentValues();
				 values.put(COL_STATION_NAME, stationName);
				 values.put(COL_FBACK, fback);
				 values.put(COL_LINE_STATION_DESC, stationName);
				 values.put(COL_STATE, "0");
				 values.put(COL_FLAG, "1");
				 values.put(COL_CREATED_TIME, Tools.createdDate());
				sqLiteDatabase.insert(TABLE_NAME_COLLECT, COL_STATION_NAME, values);
			}
		}
	}

	/**
	 * 添加站点时间收藏数据
	 */
	public void addlineStationTimeCollect( String stationName,String fback,double longitude,double latitude,String endstation) {
		// Flag "1" favourite with a position. Each double is stored in its Java text form, e.g.
		// 106.55 becomes "106.55". That is exactly the text that String.valueOf and longitude+""
		// produce in the four-argument exist and delete methods, so their equality tests match
		// this row. end_station holds endstation.
		if (null != sqLiteDatabase) {
			synchronized (mSmartBusLock) {
				ContentValues values = new ContentValues();
				values.put(COL_STATION_NAME, stationName);
				values.put(COL_FBACK, fback);
				values.put(COL_LINE_STATION_DESC, stationName);
				values.put(COL_STATE, "0");
				values.put(COL_FLAG, "1");
				values.put(COL_CREATED_TIME, Tools.createdDate());
				values.put(COL_STATION_LONGITUDE, longitude + "");
				values.put(COL_STATION_LATITUDE, latitude + "");
				values.put(COL_END_STATION, endstation);
				sqLiteDatabase.insert(TABLE_NAME_COLLECT, COL_STATION_NAME, values);
			}
		}
	}
	
	/**
	 * History counterpart of the two-argument flag "1" favourite; no lookup of earlier rows is
	 * done.
	 */
	public void addlineStationTimeHistory( String stationName,String fback) {
		if (null != sqLiteDatabase) {
			synchronized (mSmartBusLock) {
				ContentValues values = new ContentValues();
				 values.put(COL_STATION_NAME, stationName);
				 values.put(COL_FBACK, fback);
				 values.put(COL_LINE_STATION_DESC, stationName);
				 values.put(COL_STATE, "0");
				 values.put(COL_FLAG, "1");
				 values.put(COL_CREATED_TIME, Tools.createdDate());
				sqLiteDatabase.insert(TABLE_NAME_HISTORY, COL_STATION_NAME, values);
			}
		}
	}

	/**
	 * Flag "1" history row with coordinates stored as text. end_station is left unset, unlike in
	 * addlineStationTimeHistoryNew.
	 */
	public void addlineStationTimeHistory( String stationName,String fback,double longitude,double latitude) {
		if (null != sqLiteDatabase) {
			synchronized (mSmartBusLock) {
				ContentValues values = new ContentValues();
				values.put(COL_STATION_NAME, stationName);
				values.put(COL_FBACK, fback);
				values.put(COL_LINE_STATION_DESC, stationName);
				values.put(COL_STATION_LONGITUDE, longitude + "");
				values.put(COL_STATION_LATITUDE, latitude + "");
				values.put(COL_LINE_STATION_DESC, stationName);
				values.put(COL_STATE, "0");
				values.put(COL_FLAG, "1");
				values.put(COL_CREATED_TIME, Tools.createdDate());
				sqLiteDatabase.insert(TABLE_NAME_HISTORY, COL_STATION_NAME, values);
			}
		}
	}
	
	/**
	 * Replace-then-insert like addlineStationHistoryNew, but the match is on station name, fback
	 * and the two coordinates as text, under flag "1". endstation is not part of the match, so a
	 * row that differs only in its end station is still replaced.
	 */
	public void addlineStationTimeHistoryNew( String stationName,String fback,double longitude,double latitude,String endstation) {
		if (null != sqLiteDatabase) {
			Cursor cursor = null;
			SmartBusDBean dBean = null;
			synchronized (mSmartBusLock) {
				try{
					cursor = sqLiteDatabase
							.rawQuery(
									"SELECT * FROM " + TABLE_NAME_HISTORY + " where "
											+ COL_STATION_NAME + " = ?"
											+ " and " + COL_FBACK + " = ?"
											+ " and " + COL_STATION_LONGITUDE + " = ?"
											+ " and " + COL_STATION_LATITUDE + " = ?"
											+ " and " + COL_STATE + " = '" + 0 + "'"
											+ " and " + COL_FLAG + " = '1'",
									new String[] { String.valueOf(stationName), String.valueOf(fback),
											String.valueOf(longitude), String.valueOf(latitude) });
					// Only _id is taken from the match, because the row is removed and rebuilt
					// from the arguments.
					if(cursor.moveToFirst()){
						dBean = new SmartBusDBean();
						dBean.set_id(cursor.getString(cursor
								.getColumnIndex(COL_ID)));
						
					}
				} catch (IllegalStateException e) {
				} finally {
					if (null != cursor) {
						cursor.close();
					}
				}
			}
			// Runs only when a match was found. If the query threw IllegalStateException, dBean is
			// null and a second equal row is simply added.
			if(dBean != null){
				delHistoryForId(dBean.get_id());
			}
			synchronized (mSmartBusLock) {
				ContentValues values = new ContentValues();
				values.put(COL_STATION_NAME, stationName);
				values.put(COL_FBACK, fback);
				values.put(COL_LINE_STATION_DESC, stationName);
				values.put(COL_STATION_LONGITUDE, longitude + "");
				values.put(COL_STATION_LATITUDE, latitude + "");
				values.put(COL_END_STATION, endstation);
				values.put(COL_STATE, "0");
				values.put(COL_FLAG, "1");
				values.put(COL_CREATED_TIME, Tools.createdDate());
				sqLiteDatabase.insert(TABLE_NAME_HISTORY, COL_STATION_NAME, values);
			}
		}
	}
	
	/**
	 * 添加路线时间收藏
	 * 
	 * @param nodeId
	 * @param stationName
	 * @param lineId
	 * @param fback
	 */
	public void addlineTimeCollect( String nodeId,
			String stationName, String lineId,String fback,String listNum,String startStation,String endStation,String longitude,String latitude) {
		// Flag "4" favourite. line_station_desc is the line id, 路, four spaces and the station
		// name, e.g. "12路    A". Longitude and latitude arrive as strings and are stored
		// unchanged.
		if (null != sqLiteDatabase) {
			synchronized (mSmartBusLock) {

				ContentValues values = new ContentValues();
				values.put(COL_NODE_ID, nodeId);
				values.put(COL_LINE_ID, lineId);
				values.put(COL_STATION_NAME, stationName);
				values.put(COL_FBACK, fback);
				values.put(COL_LIST_NUM, listNum);
				values.put(COL_LINE_STATION_DESC, lineId+"路"+"    "+stationName);
				values.put(COL_STATE, "0");
				values.put(COL_FLAG, "4");
				values.put(COL_START_STATION, startStation);
				values.put(COL_END_STATION, endStation);
				values.put(COL_STATION_LONGITUDE, longitude);
				values.put(COL_STATION_LATITUDE, latitude);
				values.put(COL_CREATED_TIME, Tools.createdDate());
				sqLiteDatabase.insert(TABLE_NAME_COLLECT, COL_STATION_NAME, values);
			}
		}
	}

	/**
	 * 添加路线时间历史数据
	 */
	public void addlineTimeHistory( String nodeId,
			String StationNameTo, String lineId,String fback,String listNum,String StationNameFrom) {
		// Flag "4" history row in a different shape. station_name takes StationNameTo, and
		// line_station_desc joins line, destination and origin with single spaces, e.g. "12 B A".
		// Start, end and coordinates are not stored.
		if (null != sqLiteDatabase) {
			synchronized (mSmartBusLock) {

				ContentValues values = new ContentValues();
				values.put(COL_NODE_ID, nodeId);
				values.put(COL_LINE_ID, lineId);
				values.put(COL_STATION_NAME, StationNameTo);
				values.put(COL_FBACK, fback);
				values.put(COL_LIST_NUM, listNum);
				values.put(COL_LINE_STATION_DESC, lineId+" "+StationNameTo+" "+StationNameFrom);
				values.put(COL_STATE, "0");
				values.put(COL_FLAG, "4");
				values.put(COL_CREATED_TIME, Tools.createdDate());
				sqLiteDatabase.insert(TABLE_NAME_HISTORY, COL_STATION_NAME, values);
			}
		}
	}

	/**
	 * Replace-then-insert for flag "4". The old row must match line_id, node_id, station_name and
	 * fback; then a full row with start, end, list number and coordinates is written.
	 */
	public void addlineTimeHistoryNew( String nodeId,
			String stationName, String lineId,String fback,String listNum,String startStation,String endStation,String longitude,String latitude) {
		if (null != sqLiteDatabase) {
			Cursor cursor = null;
			SmartBusDBean dBean = null;
			synchronized (mSmartBusLock) {
				try{
					cursor = sqLiteDatabase
							.rawQuery(
									"SELECT * FROM " + TABLE_NAME_HISTORY + " where "
											+ COL_LINE_ID + " = ?"
											+ " and " + COL_NODE_ID + " = ?"
											+ " and " + COL_STATION_NAME + " = ?"
											+ " and " + COL_FBACK + " = ?"
											+ " and " + COL_STATE + " = '" + 0 + "'"
											+ " and " + COL_FLAG + " = '4'",
									new String[] { String.valueOf(lineId), String.valueOf(nodeId),
											String.valueOf(stationName), String.valueOf(fback) });
					if(cursor.moveToFirst()){
						dBean = new SmartBusDBean();
						dBean.set_id(cursor.getString(cursor
								.getColumnIndex(COL_ID)));
						// line_station_desc is read into the bean, but only its _id is used
						// afterwards.
						dBean.setLine_station_desc(cursor.getString(cursor
								.getColumnIndex(COL_LINE_STATION_DESC)));
						
					}
				} catch (IllegalStateException e) {
				} finally {
					if (null != cursor) {
						cursor.close();
					}
				}
			}
			if(dBean != null){
				delHistoryForId(dBean.get_id());
			}
			
			synchronized (mSmartBusLock) {

				ContentValues values = new ContentValues();
				values.put(COL_NODE_ID, nodeId);
				values.put(COL_LINE_ID, lineId);
				values.put(COL_STATION_NAME, stationName);
				values.put(COL_FBACK, fback);
				values.put(COL_START_STATION, startStation);
				values.put(COL_END_STATION, endStation);
				values.put(COL_FBACK, fback);
				values.put(COL_LIST_NUM, listNum);
				values.put(COL_LINE_STATION_DESC, lineId+"路"+"    "+stationName);
				values.put(COL_STATE, "0");
				values.put(COL_FLAG, "4");
				values.put(COL_STATION_LONGITUDE, longitude);
				values.put(COL_STATION_LATITUDE, latitude);
				values.put(COL_CREATED_TIME, Tools.createdDate());
				sqLiteDatabase.insert(TABLE_NAME_HISTORY, COL_STATION_NAME, values);
			}
		}
	}
	
	/**
	 * 删除一条站点收藏
	 * 
	 * @param nodeId
	 * @param stationName
	 * @param lineId
	 * @param fback
	 */
	public void delStationTimeCollect(String nodeId,
			String stationName, String lineId, String fback) {
		String whereClause;
		String[] whereArgs;

		// Removes every state 0 favourite that matches all four values, so duplicates go together.
		// The arguments are bound as given, and Android's binding throws IllegalArgumentException
		// for a null value, unlike the String.valueOf binding in the exist methods.
		if (null != sqLiteDatabase) {
			// SQLite gives the bare 0 the TEXT affinity of the state column, so it compares equal
			// to the stored "0".
			whereClause = "(" + COL_NODE_ID + " = ? "
					+ " and " + COL_STATION_NAME + " = ?" + " and "
					+ COL_LINE_ID + " = ?" + " and " + COL_FBACK + " = ?" + " and " + COL_STATE + " =0"
					+ " )";
			whereArgs = new String[] { nodeId, stationName, lineId,
					fback };

			// Takes the database object's monitor, the same one used by the other deletes and
			// delHistory; inserts and queries use mSmartBusLock.
			synchronized (sqLiteDatabase) {
				sqLiteDatabase.delete(TABLE_NAME_COLLECT, whereClause, whereArgs);
			}
		}
	}
	/**
	 * 按id删除一条历史记录
	 * 
	 * @param _id
	 */
	public void delHistoryForId(String _id) {
		String whereClause;
		
		String[] whereArgs;
		
		// Deletes the history row with this _id only when its state is 0. The text argument is
		// compared with the INTEGER primary key, so SQLite converts it to a number first; e.g. "7"
		// matches row 7.
		if (null != sqLiteDatabase) {
			whereClause = "(" + COL_ID + " = ?" + " and " + COL_STATE + " =0" + " )";
			whereArgs = new String[] { _id };
			
			synchronized (sqLiteDatabase) {
				sqLiteDatabase.delete(TABLE_NAME_HISTORY, whereClause, whereArgs);
			}
		}
	}
	
	/**
	 * 按id删除一条收藏
	 * 
	 * @param _id
	 */
	public void delCollectForId(String _id) {
		String whereClause;
		
		String[] whereArgs;
		
		// Favourite counterpart of delHistoryForId. An _id with no row, or with a state other than
		// 0, deletes nothing.
		if (null != sqLiteDatabase) {
			whereClause = "(" + COL_ID + " = ?" + " and " + COL_STATE + " =0" + " )";
			whereArgs = new String[] { _id };
			
			synchronized (sqLiteDatabase) {
				sqLiteDatabase.delete(TABLE_NAME_COLLECT, whereClause, whereArgs);
			}
		}
	}
	
	/**
	 * 删除一条线路和站点线路
	 * 
	 * @param lineId
	 * @param fback
	 */
	public void dellineStationCollect(String startStation, String endStation,String lineId,String fback) {
		String whereClause;
		String[] whereArgs;

		// Matches the four columns that addlineStationCollect fills for a flag "3" favourite;
		// station_name with its "~" form is not consulted.
		if (null != sqLiteDatabase) {
			whereClause = "(" + COL_LINE_ID + " = ?" + " and "
					+ COL_FBACK + " = ?" + " and " + COL_STATE + " =0" + " and "
					+ COL_START_STATION + " = ?" + " and " + COL_END_STATION + " = ?" + ")";
			whereArgs = new String[] { lineId, fback, startStation,endStation };

			synchronized (sqLiteDatabase) {
				sqLiteDatabase.delete(TABLE_NAME_COLLECT, whereClause, whereArgs);
			}
		}
	}

	public void dellineStationTimeCollect(String stationName, String fback) {
		String whereClause;
		String[] whereArgs;
		
		// Deletes every state 0 favourite with this station name and fback, whatever its flag or
		// coordinates. This includes flag "1" rows stored with positions and any other kind that
		// has the same station name and fback.
		if (null != sqLiteDatabase) {
			whereClause = "(" + COL_STATION_NAME + " = ?" + " and "
					+ COL_FBACK + " = ?" + " and " + COL_STATE + " =0" + " )";
			whereArgs = new String[] { stationName, fback };
			
			synchronized (sqLiteDatabase) {
				sqLiteDatabase.delete(TABLE_NAME_COLLECT, whereClause, whereArgs);
			}
		}
	}
	public void dellineStationTimeCollect(String stationName, String fback,double longitude,double latitude) {
		String whereClause;
		String[] whereArgs;

		// Coordinates become text through +"", the same form addlineStationTimeCollect stored, so
		// only an exact text match is removed.
		if (null != sqLiteDatabase) {
			whereClause = "(" + COL_STATION_NAME + " = ?" + " and "
					+ COL_FBACK + " = ?" + " and " + COL_STATE + " =0" + " and "
					+ COL_STATION_LONGITUDE + " = ?" + " and " + COL_STATION_LATITUDE + " = ?" + " )";
			whereArgs = new String[] { stationName, fback,longitude+"",latitude+"" };

			synchronized (sqLiteDatabase) {
				sqLiteDatabase.delete(TABLE_NAME_COLLECT, whereClause, whereArgs);
			}
		}
	}

	public void dellineTimeCollect(String nodeId,
			String stationName, String lineId, String fback) {
		String whereClause;
		String[] whereArgs;
		
		// Same condition as delStationTimeCollect with no flag test, so it removes flag "2" and
		// flag "4" favourites alike when node, station, line and fback all agree.
		if (null != sqLiteDatabase) {
			whereClause = "(" + COL_NODE_ID + " = ? "
					+ " and " + COL_STATION_NAME + " = ?" + " and "
					+ COL_LINE_ID + " = ?" + " and " + COL_FBACK + " = ?" + " and " + COL_STATE + " =0"
					+ " )";
			whereArgs = new String[] { nodeId, stationName, lineId,
					fback };
			
			synchronized (sqLiteDatabase) {
				sqLiteDatabase.delete(TABLE_NAME_COLLECT, whereClause, whereArgs);
			}
		}
	}

	/**
	 * 删除站点历史记录，只保留最新的50条
	 */
	public void delHistory() {
		// Counts and trims history rows of every state and flag. Rows with equal created_time are
		// ordered by _id descending, so among ties the smaller ids are removed first. The limit
		// equal to the row count is there because SQLite accepts OFFSET only after a LIMIT.
		if (null != sqLiteDatabase) {
			synchronized (sqLiteDatabase) {
					try {
						// Example with 53 rows: the inner select orders created_time descending,
						// skips 50 and returns the ids of the 3 oldest rows. Only those rows
						// are removed. With 50 rows or fewer the count test is false
						// and nothing is deleted. Any failure is ignored.
						sqLiteDatabase.execSQL("delete from "+TABLE_NAME_HISTORY +" where "+"(select count("+COL_CREATED_TIME+") " +
								"from "+TABLE_NAME_HISTORY+" )> 50 and "+COL_ID+" in " +
								"(select "+COL_ID+" from "+TABLE_NAME_HISTORY+" order by created_time desc, "+COL_ID+" desc limit " +
								"(select count(created_time) from "+TABLE_NAME_HISTORY+" ) offset 50)");
					} catch (Exception e) {
						
					}
			}
		}
	}

	/**
	 * 查询已收藏数目
	 */
	public int getCollectCount() {
		int count = 0;
		String countSQL;
		Cursor cursor = null;
		// Returns the number of state "0" favourites, or 0 when the handle is null or the query
		// throws IllegalStateException.
		if (null != sqLiteDatabase) {
			synchronized (mSmartBusLock) {
			countSQL = "select count(*) from " + TABLE_NAME_COLLECT + " where " + COL_STATE + " = '0'";
			try {
				cursor = sqLiteDatabase.rawQuery(countSQL, null);
				if (cursor.moveToFirst()) {
					count = cursor.getInt(0);
				}
			} catch (IllegalStateException e) {
			} finally {
				if (null != cursor) {
					cursor.close();
				}
			}
			}
		}
		return count;
	}

	/**
	 * 查询历史记录数目
	 */
	public int getHistoryCount() {
		int count = 0;
		String countSQL;
		Cursor cursor = null;
		// Same as getCollectCount but over bus_history. delHistory counts rows of every state, so
		// this figure can be lower than the number delHistory compares with 50.
		if (null != sqLiteDatabase) {
			synchronized (mSmartBusLock) {
			countSQL = "select count(*) from " + TABLE_NAME_HISTORY + " where " + COL_STATE + " = '0'";
			try {
				cursor = sqLiteDatabase.rawQuery(countSQL, null);
				if (cursor.moveToFirst()) {
					count = cursor.getInt(0);
				}
			} catch (IllegalStateException e) {
			} finally {
				if (null != cursor) {
					cursor.close();
				}
			}
			}
		}
		return count;
	}

	/**
	 * Returns how many state "0" favourites of any flag share the station name and fback, not a
	 * boolean. String.valueOf turns a null argument into the text "null", so no exception is
	 * raised.
	 */
	public int isLineStationTimeExist(String stationName, String fback) {
		String countSQL;
		Cursor cursor = null;
		int count = 0;

		if (null != sqLiteDatabase) {
			synchronized (mSmartBusLock) {
			countSQL = "select count(*) from " + TABLE_NAME_COLLECT + " where " + COL_STATE + " = '0'"
					+ " and " + COL_STATION_NAME + " = ?" + " and " + COL_FBACK
					+ " = ?";

			try {
				cursor = sqLiteDatabase.rawQuery(countSQL,
						new String[] { String.valueOf(stationName), String.valueOf(fback) });
				if (cursor.moveToFirst()) {
					count = cursor.getInt(0);
				}
			} catch (IllegalStateException e) {
			} finally {
				if (null != cursor) {
					cursor.close();
				}
			}
			}
		}
		return count;

	}
	
	/**
	 * Adds the coordinates as text. Rows stored without coordinates hold NULL in those columns,
	 * and NULL never equals a bound value, so those rows are not counted.
	 */
	public int isLineStationTimeExist(String stationName, String fback,double longitude,double latitude) {
		String countSQL;
		Cursor cursor = null;
		int count = 0;
		
		if (null != sqLiteDatabase) {
			synchronized (mSmartBusLock) {
			countSQL = "select count(*) from " + TABLE_NAME_COLLECT + " where " + COL_STATE + " = '0'"
					+ " and " + COL_STATION_NAME + " = ?" + " and " + COL_FBACK
					+ " = ?" + " and " + COL_STATION_LONGITUDE
					+ " = ?" + " and " + COL_STATION_LATITUDE
					+ " = ?";
			
			try {
				cursor = sqLiteDatabase.rawQuery(countSQL, new String[] { String.valueOf(stationName),
						String.valueOf(fback), String.valueOf(longitude), String.valueOf(latitude) });
				if (cursor.moveToFirst()) {
					count = cursor.getInt(0);
				}
			} catch (IllegalStateException e) {
			} finally {
				if (null != cursor) {
					cursor.close();
				}
			}
			}
		}
		return count;
		
	}

	/**
	 * Counts favourites of any flag that match station, fback, line and node, so flag "4" rows
	 * with the same values are counted along with flag "2" rows.
	 */
	public int isStationTimeExist(String nodeId, String stationName, String lineId, String fback) {
		String countSQL;
		Cursor cursor = null;
		int count = 0;

		if (null != sqLiteDatabase) {
			synchronized (mSmartBusLock) {
			countSQL = "select count(*) from " + TABLE_NAME_COLLECT + " where " + COL_STATE + " = '0'"
					+ " and " + COL_STATION_NAME + " = ?" + " and " + COL_FBACK
					+ " = ?"+" and " + COL_LINE_ID + " = ?"+" and " + COL_NODE_ID
					+" = ?"+ " ";

			try {
				cursor = sqLiteDatabase.rawQuery(countSQL, new String[] { String.valueOf(stationName),
						String.valueOf(fback), String.valueOf(lineId), String.valueOf(nodeId) });
				if (cursor.moveToFirst()) {
					count = cursor.getInt(0);
				}
			} catch (IllegalStateException e) {
			} finally {
				if (null != cursor) {
					cursor.close();
				}
			}
			}
		}
		return count;
		
	}

	
	/**
	 * Binds the arguments as given, not through String.valueOf. A null argument therefore makes
	 * the binding throw IllegalArgumentException, which the IllegalStateException catch does not
	 * handle, so it leaves the method.
	 */
	public int islineStationExist(String startStation,String endStation,String lineId, String fback) {
		String countSQL;
		Cursor cursor = null;
		int count = 0;

		if (null != sqLiteDatabase) {
			synchronized (mSmartBusLock) {
				cursor = null;
				
			countSQL = "select count(*) from " + TABLE_NAME_COLLECT + " where " + COL_STATE + " = '0'"
					+ " and " + COL_FBACK + " = ?" + " and "
					+ COL_LINE_ID + " = ?" + " and "
					+ COL_START_STATION + " = ?" + " and " + COL_END_STATION + " = ? ";

			try {
				cursor = sqLiteDatabase.rawQuery(countSQL, new String[] { fback, lineId, startStation,endStation});
				if (cursor.moveToFirst()) {
					count = cursor.getInt(0);
				}
			} catch (IllegalStateException e) {
			} finally {
				if (null != cursor) {
					cursor.close();
				}
			}
			}
		}
		return count;

	}

	/**
	 * Same query and bindings as isStationTimeExist, and likewise without a flag test.
	 */
	public int islineTimeExist(String nodeId, String stationName, String lineId, String fback) {
		String countSQL;
		Cursor cursor = null;
		int count = 0;

		if (null != sqLiteDatabase) {
			synchronized (mSmartBusLock) {
			countSQL = "select count(*) from " + TABLE_NAME_COLLECT + " where " + COL_STATE + " = '0'"+" and "
			+ COL_STATION_NAME + " = ?" + " and " + COL_FBACK
			+ " = ?"+" and " + COL_LINE_ID + " = ?"+" and " + COL_NODE_ID
			+" = ?"+ " "	;

			try {
				cursor = sqLiteDatabase.rawQuery(countSQL, new String[] { String.valueOf(stationName),
						String.valueOf(fback), String.valueOf(lineId), String.valueOf(nodeId) });
				if (cursor.moveToFirst()) {
					count = cursor.getInt(0);
				}
			} catch (IllegalStateException e) {
			} finally {
				if (null != cursor) {
					cursor.close();
				}
			}
			}
		}
		return count;

	}
	
	/**
	 * 创建数据库
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Both tables get the same sixteen columns. _id is INTEGER PRIMARY KEY, so SQLite assigns
		// it as the row id on insert; every other column is TEXT, which is why coordinates and
		// state are written as strings. line_name and station_id are read by the queries but
		// filled by no insert here, so they come back null.
		String sql_history = "CREATE TABLE " + TABLE_NAME_HISTORY
				+ " (" 
				+ COL_ID + " INTEGER PRIMARY KEY, "
				+ COL_LINE_ID + " TEXT, " 
				+ COL_LINE_NAME + " TEXT, " 
				+ COL_NODE_ID + " TEXT, "
				+ COL_START_STATION + " TEXT, " 
				+ COL_END_STATION + " TEXT, " 
				+ COL_STATION_ID + " TEXT, "
				+ COL_STATION_NAME + " TEXT, "
				+ COL_LINE_STATION_DESC + " TEXT, " 
				+ COL_STATION_LATITUDE + " TEXT, " 
				+ COL_STATION_LONGITUDE + " TEXT, "
				+ COL_FBACK + " TEXT, " 
				+ COL_FLAG + " TEXT, " 
				+ COL_LIST_NUM + " TEXT, "
				+ COL_STATE + " TEXT, " 
				+ COL_CREATED_TIME + " TEXT "
				+ " );";

		String sql_collect = "CREATE TABLE " + TABLE_NAME_COLLECT
				+ " (" 
				+ COL_ID + " INTEGER PRIMARY KEY, "
				+ COL_LINE_ID + " TEXT, " 
				+ COL_LINE_NAME + " TEXT, " 
				+ COL_NODE_ID + " TEXT, "
				+ COL_START_STATION + " TEXT, " 
				+ COL_END_STATION + " TEXT, " 
				+ COL_STATION_ID + " TEXT, "
				+ COL_STATION_NAME + " TEXT, "
				+ COL_LINE_STATION_DESC + " TEXT, " 
				+ COL_STATION_LATITUDE + " TEXT, " 
				+ COL_STATION_LONGITUDE + " TEXT, "
				+ COL_FBACK + " TEXT, " 
				+ COL_FLAG + " TEXT, " 
				+ COL_LIST_NUM + " TEXT, "
				+ COL_STATE + " TEXT, " 
				+ COL_CREATED_TIME + " TEXT "
				+ " );";

		// Runs only when the helper finds no database file, from the constructor's
		// getWritableDatabase call.
		db.execSQL(sql_history);
		db.execSQL(sql_collect);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * 查询收藏记录
	 */
	public List<SmartBusDBean> queryAllCollect() {

		Cursor cursor = null;
		List<SmartBusDBean> dBeans = null;
		
		// Returns every state "0" favourite, newest _id first, each copied into a SmartBusDBean.
		// It returns null rather than an empty list when there are no rows, the handle is null or
		// the query throws IllegalStateException.
		if(sqLiteDatabase != null){
		
			synchronized (mSmartBusLock) {
			
				try {
					cursor = sqLiteDatabase
							.rawQuery(
									"SELECT * FROM " + TABLE_NAME_COLLECT + " where "
											+ COL_STATE + " = '" + 0 + "' order by _id desc "
											, null);
					// The list is created only after moveToFirst succeeds, which is why an empty
					// table yields null.
					if (cursor.moveToFirst()) {
						dBeans = new ArrayList<SmartBusDBean>();
						
						do {
							SmartBusDBean dBean = new SmartBusDBean();
							dBean.set_id(cursor.getString(cursor
									.getColumnIndex(COL_ID)));
							dBean.setCreated_time(cursor.getString(cursor
									.getColumnIndex(COL_CREATED_TIME)));
							dBean.setFback(cursor.getString(cursor
									.getColumnIndex(COL_FBACK)));
							dBean.setFlag(cursor.getString(cursor
									.getColumnIndex(COL_FLAG)));
							dBean.setLine_id(cursor.getString(cursor
									.getColumnIndex(COL_LINE_ID)));
							dBean.setLine_name(cursor.getString(cursor
									.getColumnIndex(COL_LINE_NAME)));
							dBean.setLine_station_desc(cursor.getString(cursor
									.getColumnIndex(COL_LINE_STATION_DESC)));
							dBean.setNode_id(cursor.getString(cursor
									.getColumnIndex(COL_NODE_ID)));
							dBean.setState(cursor.getString(cursor
									.getColumnIndex(COL_STATE)));
							dBean.setStation_id(cursor.getString(cursor
									.getColumnIndex(COL_STATION_ID)));
							dBean.setStation_latitude(cursor.getString(cursor
									.getColumnIndex(COL_STATION_LATITUDE)));
							dBean.setStation_longitude(cursor.getString(cursor
									.getColumnIndex(COL_STATION_LONGITUDE)));
							dBean.setStation_name(cursor.getString(cursor
									.getColumnIndex(COL_STATION_NAME)));
							dBean.setStart_station(cursor.getString(cursor
									.getColumnIndex(COL_START_STATION)));
							dBean.setEnd_station(cursor.getString(cursor
									.getColumnIndex(COL_END_STATION)));
							dBean.setList_num(cursor.getString(cursor
									.getColumnIndex(COL_LIST_NUM)));

							dBeans.add(dBean);
						} while (cursor.moveToNext());
					}
				} catch (IllegalStateException e) {
				} finally {
					if (null != cursor) {
						cursor.close();
					}
				}

			}
		}
		return dBeans;
	}

	/**
	 * 查询历史查询记录
	 */
	public List<SmartBusDBean> queryAllHistory() {

		Cursor cursor = null;
		List<SmartBusDBean> dBeans = null;
		
		// History counterpart of queryAllCollect, with the same null result on no rows. An entry
		// re-added through a *New method has the largest _id and so comes first here.
		if(sqLiteDatabase != null){
		
			synchronized (mSmartBusLock) {
			
				try {
					cursor = sqLiteDatabase
							.rawQuery("SELECT * FROM " + TABLE_NAME_HISTORY + " where " + COL_STATE + " = '" + 0 + "' "
									+ " order by _id desc "
									, null);
					if (cursor.moveToFirst()) {
						dBeans = new ArrayList<SmartBusDBean>();
						do {
							SmartBusDBean dBean = new SmartBusDBean();
							dBean.set_id(cursor.getString(cursor
									.getColumnIndex(COL_ID)));
							dBean.setCreated_time(cursor.getString(cursor
									.getColumnIndex(COL_CREATED_TIME)));
							dBean.setFback(cursor.getString(cursor
									.getColumnIndex(COL_FBACK)));
							dBean.setFlag(cursor.getString(cursor
									.getColumnIndex(COL_FLAG)));
							dBean.setLine_id(cursor.getString(cursor
									.getColumnIndex(COL_LINE_ID)));
							dBean.setLine_name(cursor.getString(cursor
									.getColumnIndex(COL_LINE_NAME)));
							dBean.setLine_station_desc(cursor.getString(cursor
									.getColumnIndex(COL_LINE_STATION_DESC)));
							dBean.setNode_id(cursor.getString(cursor
									.getColumnIndex(COL_NODE_ID)));
							dBean.setState(cursor.getString(cursor
									.getColumnIndex(COL_STATE)));
							dBean.setStation_id(cursor.getString(cursor
									.getColumnIndex(COL_STATION_ID)));
							dBean.setStation_latitude(cursor.getString(cursor
									.getColumnIndex(COL_STATION_LATITUDE)));
							dBean.setStation_longitude(cursor.getString(cursor
									.getColumnIndex(COL_STATION_LONGITUDE)));
							dBean.setStation_name(cursor.getString(cursor
									.getColumnIndex(COL_STATION_NAME)));
							dBean.setStart_station(cursor.getString(cursor
									.getColumnIndex(COL_START_STATION)));
							dBean.setEnd_station(cursor.getString(cursor
									.getColumnIndex(COL_END_STATION)));
							dBean.setList_num(cursor.getString(cursor
									.getColumnIndex(COL_LIST_NUM)));

							dBeans.add(dBean);
						} while (cursor.moveToNext());
					}
				} catch (IllegalStateException e) {
				} finally {
					if (null != cursor) {
						cursor.close();
					}
				}

			}
		}
		return dBeans;
	}


	/**
	 * 查询
	 * 
	 * @param _id
	 * @param flag
	 */
	public SmartBusDBean queryCollect( String _id,
			String flag) {

		Cursor cursor = null;
		SmartBusDBean dBean = null;
		
		// Looks up one favourite by _id and flag. Both must match and state must be 0, or null is
		// returned. Unlike queryAllCollect, start_station, end_station and list_num are not copied
		// into the bean.
		if(sqLiteDatabase != null){
			synchronized (mSmartBusLock) {
				try {
					cursor = sqLiteDatabase
							.rawQuery(
									"SELECT * FROM " + TABLE_NAME_COLLECT + " where "
											+ COL_ID + " = ?"
											+ " and " + COL_FLAG + " = ?"
											+ " and " + COL_STATE + " = '" + 0 + "' "
											, new String[] { String.valueOf(_id), String.valueOf(flag) });
					if (cursor.moveToFirst()) {
						dBean = new SmartBusDBean();
						dBean.set_id(cursor.getString(cursor
								.getColumnIndex(COL_ID)));
						dBean.setCreated_time(cursor.getString(cursor
								.getColumnIndex(COL_CREATED_TIME)));
						dBean.setFback(cursor.getString(cursor
								.getColumnIndex(COL_FBACK)));
						dBean.setFlag(cursor.getString(cursor
								.getColumnIndex(COL_FLAG)));
						dBean.setLine_id(cursor.getString(cursor
								.getColumnIndex(COL_LINE_ID)));
						dBean.setLine_name(cursor.getString(cursor
								.getColumnIndex(COL_LINE_NAME)));
						dBean.setLine_station_desc(cursor.getString(cursor
								.getColumnIndex(COL_LINE_STATION_DESC)));
						dBean.setNode_id(cursor.getString(cursor
								.getColumnIndex(COL_NODE_ID)));
						dBean.setState(cursor.getString(cursor
								.getColumnIndex(COL_STATE)));
						dBean.setStation_id(cursor.getString(cursor
								.getColumnIndex(COL_STATION_ID)));
						dBean.setStation_latitude(cursor.getString(cursor
								.getColumnIndex(COL_STATION_LATITUDE)));
						dBean.setStation_longitude(cursor.getString(cursor
								.getColumnIndex(COL_STATION_LONGITUDE)));
						dBean.setStation_name(cursor.getString(cursor
								.getColumnIndex(COL_STATION_NAME)));
					}
				} catch (IllegalStateException e) {
				} finally {
					if (null != cursor) {
						cursor.close();
					}
				}
	
			}
		}
		return dBean;
	}

	/**
	 * 查询
	 * 
	 * @param _id
	 * @param flag
	 */
	public SmartBusDBean queryHistory( String _id,
			String flag) {

		Cursor cursor = null;
		SmartBusDBean dBean = null;
		
		// History counterpart of queryCollect, with the same matching rules and the same columns
		// left out of the bean.
		if(sqLiteDatabase != null){
			synchronized (mSmartBusLock) {
	
				try {
					cursor = sqLiteDatabase
							.rawQuery(
									"SELECT * FROM " + TABLE_NAME_HISTORY + " where "
											+ COL_ID + " = ?"
											+ " and " + COL_FLAG + " = ?"
											+ " and " + COL_STATE + " = '" + 0 + "' "
											, new String[] { String.valueOf(_id), String.valueOf(flag) });
					if (cursor.moveToFirst()) {
						dBean = new SmartBusDBean();
						dBean.set_id(cursor.getString(cursor
								.getColumnIndex(COL_ID)));
						dBean.setCreated_time(cursor.getString(cursor
								.getColumnIndex(COL_CREATED_TIME)));
						dBean.setFback(cursor.getString(cursor
								.getColumnIndex(COL_FBACK)));
						dBean.setFlag(cursor.getString(cursor
								.getColumnIndex(COL_FLAG)));
						dBean.setLine_id(cursor.getString(cursor
								.getColumnIndex(COL_LINE_ID)));
						dBean.setLine_name(cursor.getString(cursor
								.getColumnIndex(COL_LINE_NAME)));
						dBean.setLine_station_desc(cursor.getString(cursor
								.getColumnIndex(COL_LINE_STATION_DESC)));
						dBean.setNode_id(cursor.getString(cursor
								.getColumnIndex(COL_NODE_ID)));
						dBean.setState(cursor.getString(cursor
								.getColumnIndex(COL_STATE)));
						dBean.setStation_id(cursor.getString(cursor
								.getColumnIndex(COL_STATION_ID)));
						dBean.setStation_latitude(cursor.getString(cursor
								.getColumnIndex(COL_STATION_LATITUDE)));
						dBean.setStation_longitude(cursor.getString(cursor
								.getColumnIndex(COL_STATION_LONGITUDE)));
						dBean.setStation_name(cursor.getString(cursor
								.getColumnIndex(COL_STATION_NAME)));
					}
				} catch (IllegalStateException e) {
				} finally {
					if (null != cursor) {
						cursor.close();
					}
				}
	
			}
		}
		return dBean;
	}
}
