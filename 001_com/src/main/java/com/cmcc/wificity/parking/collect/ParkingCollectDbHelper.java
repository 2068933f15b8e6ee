package com.cmcc.wificity.parking.collect;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cmcc.wificity.parking.bean.ParkingLot;

import java.util.ArrayList;
import java.util.List;

/**
 * The lots the user collected, kept on the phone: one row per lot, keyed by name and area id.
 */
public final class ParkingCollectDbHelper extends SQLiteOpenHelper {

	private static final String TABLE = "parking_collect";
	private static ParkingCollectDbHelper instance;
	private final Context context;

	private ParkingCollectDbHelper(Context context) {
		super(context, "parking_collect.db", null, 1);
		this.context = context;
	}

	/** One helper per application. */
	public static synchronized ParkingCollectDbHelper getInstance(Context context) {
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new ParkingCollectDbHelper(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, areaid TEXT, total TEXT, left_count TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public boolean isCollected(String name, String areaid) {
		Cursor c = getReadableDatabase().query(TABLE, new String[] { "_id" }, "name=? AND areaid=?",
				new String[] { name, areaid }, null, null, null);
		try {
			return c.moveToFirst();
		} finally {
			c.close();
		}
	}

	public void insertCollect(String name, String areaid, String total, String left) {
		if (isCollected(name, areaid)) {
			return;
		}
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("areaid", areaid);
		values.put("total", total);
		values.put("left_count", left);
		getWritableDatabase().insert(TABLE, null, values);
	}

	public void deleteCollect(String name, String areaid) {
		getWritableDatabase().delete(TABLE, "name=? AND areaid=?", new String[] { name, areaid });
	}

	public List<ParkingLot> queryAll() {
		List<ParkingLot> lots = new ArrayList<ParkingLot>();
		Cursor c = getReadableDatabase().query(TABLE, new String[] { "name", "areaid", "total", "left_count" },
				null, null, null, null, "_id");
		try {
			while (c.moveToNext()) {
				ParkingLot lot = new ParkingLot();
				lot.setName(c.getString(0));
				lot.setAreaid(c.getString(1));
				lot.setTotal(c.getString(2));
				lot.setLeft(c.getString(3));
				lot.setCollect(true);
				lots.add(lot);
			}
		} finally {
			c.close();
		}
		return lots;
	}
}
