package com.cmcc.wificity.plus.core.utils;

import android.content.Context;

import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.busplusnew.utils.BusPreferenceUtils;

/**
 * The host's settings file "base_config", which the plug-ins read through the host's package context.
 */
public class PreferenceUtils extends BusPreferenceUtils {
	private static PreferenceUtils mInstance;

	private PreferenceUtils(Context context) {
		super(context, "base_config", Context.MODE_WORLD_READABLE);
	}

	public static void init(Context context) {
		if (mInstance == null) {
			mInstance = new PreferenceUtils(context.getApplicationContext() == null ? context : context.getApplicationContext());
		}
	}

	public static PreferenceUtils getInstance() {
		if (mInstance == null) {
			init(WicityApplication.getInstance());
		}
		return mInstance;
	}
}
