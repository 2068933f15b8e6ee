package com.pelvirex.plugin.config;

import android.content.Context;

import com.pelvirex.plugin.prefs.PrefsHolder;

/** The name proxy2.ProxyManager calls for the framework's PrefsHolder. */
public class PluginPrefs extends PrefsHolder {

	public PluginPrefs(Context context) {
		super(context);
	}
}
