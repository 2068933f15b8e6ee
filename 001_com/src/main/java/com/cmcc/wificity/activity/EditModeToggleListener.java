/*
 * Toggles delete mode on the base activity from its settings button. Entering the mode removes the
 * trailing add item, shows delete marks, labels the button 完成, disables taps and redraws in mode
 * 1. Leaving it re-adds the add item when collects are few, restores the 编辑 label and item
 * listener, and redraws in mode 0. The adapter is notified either way.
 */
package com.cmcc.wificity.activity;

import android.view.View;

import com.cmcc.wificity.entity.ResourceSchema;

import java.util.List;

final class EditModeToggleListener implements View.OnClickListener {
	final HomeCategoryActivityBase activity;

	EditModeToggleListener(HomeCategoryActivityBase activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.deleteMode = !activity.deleteMode;

		if (activity.deleteMode) {
			List<ResourceSchema> resources = activity.collectList;
			//进入编辑模式前，删除掉+号items
			if (resources.get(resources.size()-1).getResname().equals(activity.collectLabel)) {
				resources.remove(resources.size()-1);
			}
			activity.deleteImage.setVisibility(View.VISIBLE);
			activity.settingButton.setText("完成");
			activity.collectGrid.setOnItemClickListener(null); // it's null
			activity.refreshGrid(1);
		} else {
			//退出编辑模式，判定是否少于8个items , 如果少于，则添加+号items.
			if (activity.collectList == null || activity.collectList.size()<8) {
				// addCollectItem runs when the list is null or has fewer than 8 entries. For
				// example, it runs with 5 collects and not with 8.
				activity.addCollectItem();
			}
			activity.deleteImage.setVisibility(View.GONE);
			activity.settingButton.setText("编辑");
			activity.collectGrid
					.setOnItemClickListener(activity.gridItemClickListener);
			activity.refreshGrid(0);
		}
		activity.adapter.notifyDataSetChanged();
	}
}
