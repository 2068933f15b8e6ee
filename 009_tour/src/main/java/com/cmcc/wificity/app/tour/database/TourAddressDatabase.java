package com.cmcc.wificity.app.tour.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cmcc.wificity.app.tour.ticket.KdInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivery addresses the user entered for tour orders, newest first; an address entered again moves to the top.
 */
public class TourAddressDatabase extends SQLiteOpenHelper {
	private static TourAddressDatabase instance;

	private TourAddressDatabase(Context context) {
		super(context, "tour_address.db", null, 1);
	}

	public static synchronized TourAddressDatabase getInstance(Context context) {
		if (instance == null) {
			instance = new TourAddressDatabase(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE address (_id INTEGER PRIMARY KEY AUTOINCREMENT, address TEXT, name TEXT, phone TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void insert(String address, String name, String phone) {
		SQLiteDatabase db = getWritableDatabase();
		db.delete("address", "address=? AND name=? AND phone=?", new String[] { address, name, phone });
		ContentValues values = new ContentValues();
		values.put("address", address);
		values.put("name", name);
		values.put("phone", phone);
		db.insert("address", null, values);
	}

	public List<KdInfoBean> getAllAddress() {
		List<KdInfoBean> list = new ArrayList<KdInfoBean>();
		Cursor c = getReadableDatabase().query("address", new String[] { "address", "name", "phone" },
				null, null, null, null, "_id DESC");
		try {
			while (c.moveToNext()) {
				list.add(new KdInfoBean(c.getString(0), c.getString(1), c.getString(2)));
			}
		} finally {
			c.close();
		}
		return list;
	}
}
