package com.cmcc.wificity.core.base;

import android.content.Context;

/** The bus module's shared core object, made once from the application context. */
public final class CoreManager {
	public static CoreManager instance;

	private final Context context;

	public CoreManager(Context context) {
		this.context = context.getApplicationContext();
	}
}
