package com.cmcc.wificity.lotteryticket.preference;

import android.content.Context;

import com.cmcc.wificity.lotteryticket.prefs.PrefsManager;

/**
 * The lottery settings under the names the violation screens call: init binds PrefsManager to a
 * context, getString reads a setting through it.
 */
public final class LotteryPreferenceManager {

	private LotteryPreferenceManager() {
	}

	public static void init(Context context) {
		PrefsManager.getInstance(context);
	}

	public static String getString(String key) {
		return PrefsManager.getSetting(key);
	}
}
