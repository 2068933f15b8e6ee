package com.cmcc.wificity.sjgo.utils;

/** The plug-in's preferences under the name some callers use: see {@link PrefsStore}. */
public final class SettingsPrefs {

	private SettingsPrefs() {
	}

	public static PrefsStore getInstance() {
		return PrefsStore.getInstance();
	}
}
