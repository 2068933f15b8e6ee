package com.pelvirex.plugin.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvirex.plugin.log.Logger2;

/**
 * Holds the preferences where the framework keeps each plug-in's version and file time; it also
 * logs under the framework's log.
 */
public class PrefsHolder extends Logger2 {

	public static final String PREFS_NAME = "pelvirex_plugin";

	public final SharedPreferences preferences;

	public PrefsHolder(Context context) {
		preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
}
