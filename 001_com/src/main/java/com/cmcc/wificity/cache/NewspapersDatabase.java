/*
 * Keeps a local SQLite table of downloaded newspaper records, reached through one lazily created
 * instance that opens a writable handle while it is being constructed. Rows are written from
 * NewspapersData by insert, have their file path changed by row id through updateFilepath, and are
 * read back by did through findByDid. Schema version 2 adds the flag and price columns, and
 * onUpgrade adds them to version 1 databases.
 */
package com.cmcc.wificity.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cmcc.wificity.newspapers.entity.NewspapersData;

public final class NewspapersDatabase extends SQLiteOpenHelper {
	/**
	 * Created on the first getInstance call and then kept in this static field, so every caller
	 * shares one helper and one database handle.
	 */
	private static NewspapersDatabase instance = null;
	/**
	 * Opened once in the constructor and used by every read and write. The write methods do
	 * nothing while it is null, but findByDid does not check it.
	 */
	protected SQLiteDatabase database = null; 
	
	/**
	 * Later calls return the existing object, and the context they pass is ignored.
	 */
	public static NewspapersDatabase getInstance(Context context) {
		if (instance == null) {
			instance = new NewspapersDatabase(context);
		}
		return instance;
	}
	
	private NewspapersDatabase(Context context)
	{
		// Version 2 drives SQLiteOpenHelper: a new file runs onCreate, and an existing version 1
		// file runs onUpgrade.
		super(context, "newspapers.db", null, 2);
		// Opening the writable database here runs onCreate or onUpgrade during construction, not
		// on first use.
		database = getWritableDatabase();
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Columns other than id, flag and price have no declared type, so SQLite keeps whatever
		// value type is put. flag and price default to the string '0' when an insert omits them.
		db.execSQL("CREATE TABLE IF NOT EXISTS newspapers_download (id integer primary key autoincrement, did, name, desc, type, url, read, last, imgurl, filepath, userid, flag NVARCHAR DEFAULT '0', price NVARCHAR DEFAULT '0')");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only the step from 1 to 2 is handled, so any other version pair leaves the schema as it
		// is.
		if (oldVersion == 1 && newVersion == 2) {
			db.execSQL("alter table newspapers_download add flag NVARCHAR DEFAULT '0'");
			db.execSQL("alter table newspapers_download add price NVARCHAR DEFAULT '0'");
		}
	}
	
	public void insert(NewspapersData newspapersData) {
		if (database != null) {
			ContentValues values = new ContentValues();
			values.put("did", newspapersData.getDid());
			values.put("name", newspapersData.getName());
			values.put("desc", newspapersData.getDesc());
			values.put("type", newspapersData.getType());
			values.put("url", newspapersData.getUrl());
			values.put("imgurl", newspapersData.getImgurl());
			values.put("read", newspapersData.getRead());
			values.put("last", newspapersData.getLast());
			values.put("filepath", newspapersData.getFilepath());
			values.put("userid", newspapersData.getUserid());
			values.put("flag", newspapersData.getFlag());
			values.put("price", newspapersData.getPrice());

			// id is left out so that SQLite assigns it. A repeated did adds a second row, and
			// findByDid then maps only the first row the query returns.
			database.insert("newspapers_download", null, values);
		}
	}
	
	/**
	 * localID is the autoincrement id as text, not did. If no row matches, nothing is updated.
	 */
	public void updateFilepath(String localID, String filepath) {
		if (database != null) {
			ContentValues values = new ContentValues();
			values.put("filepath", filepath);
			database.update("newspapers_download", values, "id=?", new String[]{localID});
		}
	}
	
	public NewspapersData findByDid(String did) {
		Cursor cursor = null;
		NewspapersData newspapersData = null;
		try {
			cursor = database.rawQuery("select * from newspapers_download where did=?", new String[]{did});
			// Only the first matching row is mapped. With no match the method returns null.
			if (cursor.moveToFirst()) {
				newspapersData = new NewspapersData();
				newspapersData.setId(cursor.getInt(cursor.getColumnIndex("id")));
				newspapersData.setDid(cursor.getString(cursor.getColumnIndex("did")));
				newspapersData.setName(cursor.getString(cursor.getColumnIndex("name")));
				newspapersData.setDesc(cursor.getString(cursor.getColumnIndex("desc")));
				newspapersData.setType(cursor.getString(cursor.getColumnIndex("type")));
				newspapersData.setUrl(cursor.getString(cursor.getColumnIndex("url")));
				newspapersData.setImgurl(cursor.getString(cursor.getColumnIndex("imgurl")));
				newspapersData.setRead(cursor.getString(cursor.getColumnIndex("read")));
				newspapersData.setLast(cursor.getString(cursor.getColumnIndex("last")));
				newspapersData.setFilepath(cursor.getString(cursor.getColumnIndex("filepath")));
				newspapersData.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
				newspapersData.setFlag(cursor.getString(cursor.getColumnIndex("flag")));
				newspapersData.setPrice(cursor.getString(cursor.getColumnIndex("price")));
			}
		}catch (IllegalStateException e) {
			// return whatever was read before the failure
		}finally {
			// Runs even when a read throws, so the cursor is always released.
			if (null != cursor) {
				cursor.close();
			}
		}
		return newspapersData;
	}
}
