package com.cylalix.wicity.core.api;

import java.io.File;

import android.content.Context;

/**
 * Entry of the app2 runtime: keeps the application context and the directory where app2
 * packages are unpacked (one folder per app id).
 */
public final class Coreapi {

	private static Context sContext;

	public static void init(Context context) {
		Context app = context.getApplicationContext();
		sContext = app != null ? app : context;
	}

	public static Context getContext() {
		return sContext;
	}

	/** The folder of unpacked app2 packages, created when missing. */
	public static String getDexDirectory() {
		File dir = sContext.getDir("app2", Context.MODE_PRIVATE);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir.getAbsolutePath();
	}
}
