package com.zentezo.xxt.view;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages of the school-messaging screens.
 */
public final class NewToast {
	private NewToast() {
	}

	public static Toast makeText(Context context, CharSequence text, int duration) {
		return Toast.makeText(context, text, duration);
	}

	public static Toast makeText(Context context, int resId, int duration) {
		return Toast.makeText(context, resId, duration);
	}
}
