package com.cmcc.wificity.core.base;

import android.content.Context;

/** Marks the bus module's core as set up; getInstance() is null until init(...) ran. */
public final class CoreSetup {
	private static CoreSetup instance;

	private final Context context;

	private CoreSetup(Context context) {
		this.context = context.getApplicationContext();
	}

	public static void init(Context context) {
		if (instance == null) {
			instance = new CoreSetup(context);
		}
	}

	public static CoreSetup getInstance() {
		return instance;
	}
}
