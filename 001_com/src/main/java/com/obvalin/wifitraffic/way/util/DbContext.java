package com.obvalin.wifitraffic.way.util;

import android.content.Context;

/** The context the collect database is opened with. */
public class DbContext {
	public Context context;

	public DbContext(Context context) {
		this.context = context;
	}
}
