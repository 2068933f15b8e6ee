package com.cmcc.wificity.area10088.soft.activity.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.util.Locale;

/** Balance text, the soft keyboard and the sign-in prompt of the zone's screens. */
public final class ActivityUtils {

	private ActivityUtils() {
	}

	/** 12.5 → "12.50元". */
	public static String formatBalance(float balance) {
		return String.format(Locale.CHINA, "%.2f元", balance);
	}

	public static void hideSoftInput(Activity activity) {
		View focus = activity.getCurrentFocus();
		InputMethodManager input = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (focus != null && input != null) {
			input.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	/** Business needs a signed-in user: asks for the sign-in from the host. */
	public static void toLogin(Activity activity) {
		Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
	}
}
