package com.cmcc.wificity.plugin;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cmcc.wificity.WicityApplication;

/** The plug-in list last answered by the backend (queryPlug), kept in plugins.db. */
public final class PluginDatabase extends SQLiteOpenHelper {

	private static final String[] COLUMNS = { "app", "packageName", "version", "md5", "title", "downloadUrl",
			"size", "shortdesc", "optional" };
	private static PluginDatabase instance;

	private PluginDatabase() {
		super(WicityApplication.getInstance(), "plugins.db", null, 1);
	}

	public static synchronized PluginDatabase getInstance() {
		if (instance == null) {
			instance = new PluginDatabase();
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE plugin (app TEXT, packageName TEXT, version TEXT, md5 TEXT, title TEXT,"
				+ " downloadUrl TEXT, size TEXT, shortdesc TEXT, optional TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void clearAll() {
		getWritableDatabase().delete("plugin", null, null);
	}

	public void insert(PluginInfo2 p) {
		ContentValues v = new ContentValues();
		String[] values = { p.app, p.packageName, p.version, p.md5, p.title, p.downloadUrl, p.size, p.shortdesc,
				p.optional };
		for (int i = 0; i < COLUMNS.length; i++) {
			v.put(COLUMNS[i], values[i]);
		}
		getWritableDatabase().insert("plugin", null, v);
	}

	/** The plug-in with this app id, or null. */
	public PluginInfo2 queryByCityId(String appId) {
		return query("app = ?", appId);
	}

	/** The plug-in whose app id or package is key, or null. */
	public PluginInfo2 getPluginInfo(String key) {
		return key == null ? null : query("app = ? OR packageName = ?", key, key);
	}

	public boolean isPlugin(String key) {
		return getPluginInfo(key) != null;
	}

	private PluginInfo2 query(String where, String... args) {
		Cursor c = getReadableDatabase().query("plugin", COLUMNS, where, args, null, null, null);
		try {
			if (!c.moveToFirst()) {
				return null;
			}
			PluginInfo2 p = new PluginInfo2();
			p.app = c.getString(0);
			p.packageName = c.getString(1);
			p.version = c.getString(2);
			p.md5 = c.getString(3);
			p.title = c.getString(4);
			p.downloadUrl = c.getString(5);
			p.size = c.getString(6);
			p.shortdesc = c.getString(7);
			p.optional = c.getString(8);
			return p;
		} finally {
			c.close();
		}
	}
}
