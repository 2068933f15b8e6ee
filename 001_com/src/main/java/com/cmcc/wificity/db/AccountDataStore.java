package com.cmcc.wificity.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cmcc.wificity.entity.ResourceSchema;

import java.util.ArrayList;
import java.util.List;

/**
 * The category screen's local store: the resources of the category columns (table resource) and each
 * user's collected resources (table collect, by userId).
 */
public final class AccountDataStore extends SQLiteOpenHelper {
	private static final String COLUMNS = "businessId TEXT, name TEXT, resname TEXT, packagename TEXT, classname TEXT,"
			+ " action TEXT, icon TEXT, visiturl TEXT, download_url TEXT, accessright TEXT, appkey TEXT, type INTEGER";

	private static AccountDataStore instance;

	private AccountDataStore(Context context) {
		super(context, "wicity_account.db", null, 1);
	}

	public static synchronized AccountDataStore getInstance(Context context) {
		if (instance == null) {
			instance = new AccountDataStore(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE resource (" + COLUMNS + ")");
		db.execSQL("CREATE TABLE collect (userId TEXT, " + COLUMNS + ")");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	private static ContentValues values(ResourceSchema r) {
		ContentValues v = new ContentValues();
		v.put("businessId", r.getmBusinessId());
		v.put("name", r.getmName());
		v.put("resname", r.getResname());
		v.put("packagename", r.getmPackageName());
		v.put("classname", r.getmClassName());
		v.put("action", r.getmAction());
		v.put("icon", r.getmIcon());
		v.put("visiturl", r.getVisiturl());
		v.put("download_url", r.getmDownloadUrl());
		v.put("accessright", r.getAccessright());
		v.put("appkey", r.getmAppKey());
		v.put("type", r.getType());
		return v;
	}

	private static List<ResourceSchema> read(Cursor c) {
		List<ResourceSchema> list = new ArrayList<ResourceSchema>();
		try {
			while (c.moveToNext()) {
				ResourceSchema r = new ResourceSchema();
				r.setmBusinessId(c.getString(c.getColumnIndexOrThrow("businessId")));
				r.setmName(c.getString(c.getColumnIndexOrThrow("name")));
				r.setResname(c.getString(c.getColumnIndexOrThrow("resname")));
				r.setmPackageName(c.getString(c.getColumnIndexOrThrow("packagename")));
				r.setmClassName(c.getString(c.getColumnIndexOrThrow("classname")));
				r.setmAction(c.getString(c.getColumnIndexOrThrow("action")));
				r.setmIcon(c.getString(c.getColumnIndexOrThrow("icon")));
				r.setVisiturl(c.getString(c.getColumnIndexOrThrow("visiturl")));
				r.setmDownloadUrl(c.getString(c.getColumnIndexOrThrow("download_url")));
				r.setAccessright(c.getString(c.getColumnIndexOrThrow("accessright")));
				r.setmAppKey(c.getString(c.getColumnIndexOrThrow("appkey")));
				r.setType(c.getInt(c.getColumnIndexOrThrow("type")));
				list.add(r);
			}
		} finally {
			c.close();
		}
		return list;
	}

	public synchronized void insertResource(ResourceSchema resource) {
		getWritableDatabase().insert("resource", null, values(resource));
	}

	public synchronized void clearResources() {
		getWritableDatabase().delete("resource", null, null);
	}

	/** The stored resources whose businessId is one of ids. */
	public synchronized List<ResourceSchema> getResources(String[] ids) {
		StringBuilder in = new StringBuilder();
		for (int i = 0; i < ids.length; i++) {
			in.append(i == 0 ? "?" : ",?");
		}
		return read(getReadableDatabase().rawQuery(
				"SELECT * FROM resource WHERE businessId IN (" + in + ")", ids));
	}

	public synchronized void saveCollect(ResourceSchema resource, String userId) {
		ContentValues v = values(resource);
		v.put("userId", userId);
		getWritableDatabase().insert("collect", null, v);
	}

	public synchronized List<ResourceSchema> getCollects(String userId) {
		return read(getReadableDatabase().rawQuery("SELECT * FROM collect WHERE userId = ?", new String[] { userId }));
	}

	public synchronized void deleteCollect(String businessId, String userId) {
		getWritableDatabase().delete("collect", "businessId = ? AND userId = ?", new String[] { businessId, userId });
	}

	public synchronized boolean isCollected(ResourceSchema resource) {
		Cursor c = getReadableDatabase().rawQuery("SELECT 1 FROM collect WHERE resname = ?", new String[] { resource.getResname() });
		try {
			return c.moveToFirst();
		} finally {
			c.close();
		}
	}

	public synchronized void removeCollect(String resname) {
		getWritableDatabase().delete("collect", "resname = ?", new String[] { resname });
	}

	public synchronized void clearCollects() {
		getWritableDatabase().delete("collect", null, null);
	}
}
