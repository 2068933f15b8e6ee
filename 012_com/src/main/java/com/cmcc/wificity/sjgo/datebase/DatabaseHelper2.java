package com.cmcc.wificity.sjgo.datebase;

import android.content.Context;

/** sjgo.db for the plug-in's own tables: the handle of {@link DatabaseHelper}. */
public class DatabaseHelper2 extends DatabaseHelper {

	protected static void openDatabase(Context context) {
		getInstance(context);
	}
}
