package com.cmcc.wificity.activity.home;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A tip at the top of the home about the city (the located city or a switch); one per activity.
 */
public final class CityTipWindow {

	private static CityTipWindow instance;

	private final Activity activity;

	private final PopupWindow window;

	private final TextView textView;

	private CityTipWindow(Activity activity) {
		this.activity = activity;
		textView = new TextView(activity);
		textView.setBackgroundColor(0xCC333333);
		textView.setTextColor(Color.WHITE);
		textView.setPadding(24, 12, 24, 12);
		window = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setOutsideTouchable(true);
	}

	/** The tip of activity; resolutionTag and cityName are those the caller found for the screen. */
	public static CityTipWindow getInstance(Activity activity, String resolutionTag, String cityName) {
		if (instance == null || instance.activity != activity) {
			instance = new CityTipWindow(activity);
		}
		return instance;
	}

	/** Lets go of the tip of activity, which is being destroyed. */
	public static void release(Activity activity) {
		if (instance != null && instance.activity == activity) {
			instance = null;
		}
	}

	public void show(String text) {
		textView.setText(text);
		if (!activity.isFinishing() && activity.getWindow().getDecorView().getWindowToken() != null) {
			window.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 120);
		}
	}
}
