package com.cmcc.wificity.plus.core.utils;

import android.content.Context;

import com.cmcc.wificity.busplusnew.utils.BusPreferenceUtils;
import com.cmcc.wificity.plus.core.manager.PersistentHelper;

/**
 * The host's settings file "base_config", which the plug-ins read through the host's package context.
 * The application (or a plug-in screen that runs first) calls init before any getInstance.
 */
public class PreferenceUtils extends BusPreferenceUtils {
	private static PreferenceUtils mInstance;

	private PreferenceUtils(Context context) {
		super(context, "base_config", Context.MODE_WORLD_READABLE);
	}

	/** Also sets up PersistentHelper, the other store of the shared runtime. */
	public static void init(Context context) {
		if (mInstance == null) {
			mInstance = new PreferenceUtils(context.getApplicationContext() == null ? context : context.getApplicationContext());
		}
		PersistentHelper.init(context);
	}

	public static PreferenceUtils getInstance() {
		return mInstance;
	}
}
