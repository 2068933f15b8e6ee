package com.obvalin.wifitraffic.way;

import android.content.Context;
import android.widget.Toast;

/** Short toasts of the road-camera screens. */
public class AndroidUtil {
	private final Context context;

	public AndroidUtil(Context context) {
		this.context = context;
	}

	public void Toast(int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
