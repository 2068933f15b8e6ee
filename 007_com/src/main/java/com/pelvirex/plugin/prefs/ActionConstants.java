package com.pelvirex.plugin.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The plug-in versions and modification times that ProxyManager keeps, in the host's store.
 */
public final class ActionConstants {

	public final SharedPreferences sharedPreferences;

	public ActionConstants(Context context) {
		sharedPreferences = context.getSharedPreferences(PrefsHolder.PREFS_NAME, Context.MODE_PRIVATE);
	}
}
