package com.cmcc.wificity.activity;

import android.view.View;

/** The category screen's edit button: enters edit mode (close marks, no add tile) or leaves it. */
final class SettingClickListener implements View.OnClickListener {
	final HomeCategoryActivity activity;

	SettingClickListener(HomeCategoryActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.editMode = !activity.editMode;
		activity.settingButton.setText(activity.editMode ? "完成" : "编辑");
		if (activity.editMode) {
			activity.collectGrid.setOnItemClickListener(null);
		}
		activity.refreshCollects(activity.editMode ? 1 : 0);
	}
}
