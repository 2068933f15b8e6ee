package com.cmcc.wificity.newspaper;

import android.content.Context;
import android.content.SharedPreferences;

/** The downloaded issues of the mobile newspaper: issue name → file, kept in preferences "newspapers". */
public final class NewspaperManager {

	private static NewspaperManager instance;
	private final SharedPreferences prefs;

	private NewspaperManager(Context context) {
		prefs = context.getApplicationContext().getSharedPreferences("newspapers", Context.MODE_PRIVATE);
	}

	public static synchronized NewspaperManager getInstance(Context context) {
		if (instance == null) {
			instance = new NewspaperManager(context);
		}
		return instance;
	}

	public void saveNewspaper(String name, String path) {
		prefs.edit().putString(name, path).commit();
	}
}
