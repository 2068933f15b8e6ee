package com.obvalin.wifitraffic.way.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The collected crossings (table MyCollectColumn), one helper at a time. */
public class DbManager extends SQLiteOpenHelper {

	private static DbManager instance;

	private DbManager(Context context) {
		super(context.getApplicationContext(), "way_collect.db", null, 1);
	}

	public static synchronized DbManager getInstance(Context context) {
		if (instance == null) {
			instance = new DbManager(context);
		}
		return instance;
	}

	public static synchronized void closeInstance() {
		if (instance != null) {
			instance.close();
		}
		instance = null;
	}

	public static void releaseInstance() {
		closeInstance();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table MyCollectColumn (_id integer primary key autoincrement, AreaId text, AreaName text,"
				+ " CrossingName text, CrossingId text, RoadConditionType integer)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
