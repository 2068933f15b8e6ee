package com.cmcc.wificity.activity;

import android.content.DialogInterface;

import com.cmcc.wificity.activity.home.HomeColumnLoader;

/**
 * Switches the home to the located city: its columns are loaded and the home starts again with them.
 */
final class CitySwitchClickListener implements DialogInterface.OnClickListener {
	final HomeMainNewActivity1 activity;
	private final String areaCode;

	CitySwitchClickListener(HomeMainNewActivity1 activity, String areaCode) {
		this.activity = activity;
		this.areaCode = areaCode;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		HomeColumnLoader.create(activity, areaCode, activity.cityName).loadColumns(areaCode);
	}
}
