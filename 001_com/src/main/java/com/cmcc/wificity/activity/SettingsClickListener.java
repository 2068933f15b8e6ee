/*
 * Opens the settings screen on any click. It first reports the visit through LocalPageCountUtil
 * under page code A1, with this class name and a fixed label, then calls
 * HomeSetActivity.openSettings.
 */
package com.cmcc.wificity.activity;

import android.view.View;

import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;

/**
 * 设置按钮点击，打开设置页。
 */
final class SettingsClickListener implements View.OnClickListener {
	final HomeSetActivity activity;

	SettingsClickListener(HomeSetActivity homesetactivity) {
		activity = homesetactivity;
	}

	public final void onClick(View view) {
		LocalPageCountUtil
				.sendLocalPage(
						activity,
						"A1",
						LocalPageCountUtil
								.getUrlData(
										getClass().getName(),
										"",
										"\u8BBE\u7F6E"));
		activity.openSettings();
	}
}
