package com.cmcc.wificity.activity.userinfo;

import android.view.View;

/** The favourites screen's edit button: shows or hides the close marks of the collected apps. */
final class SettingClickListener implements View.OnClickListener {
	final CollectListActivity activity;

	SettingClickListener(CollectListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.editMode = !activity.editMode;
		activity.settingButton.setText(activity.editMode ? "完成" : "编辑");
		activity.adapter.notifyDataSetChanged();
	}
}
