package com.zentezo.xxt.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {

	private SQLiteDatabase mDatabase;

	public DbHelper(Context context) {
		super(context, "cqxxt_simplify.db", null, 5);
		openDatabase();
	}

	private DbHelper openDatabase() {
		mDatabase = getWritableDatabase();
		return this;
	}

	public final void closeDb() {
		if (mDatabase != null && mDatabase.isOpen()) {
			mDatabase.close();
		}
	}

	public final SQLiteDatabase getDatabase() {
		if (!mDatabase.isOpen()) {
			openDatabase();
		}
		return mDatabase;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(
				"create table if not exists draftmsg (_id INTEGER primary key autoincrement  ,uid varchar(20),roleId varchar(10),schoolId varchar(50),receivesJson text ,receiversName varchar(100),createTime varchar(50),msgContent varchar(300))");
		db.execSQL("create table if not exists core_user (" + "username varchar(32) ," + "password varchar(100),"
				+ " is_auto_login INTEGER," + " issaved INTEGER," + " loginDate datetime )");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS draftmsg");
		db.execSQL("DROP TABLE IF EXISTS core_user");
		onCreate(db);
	}
}
