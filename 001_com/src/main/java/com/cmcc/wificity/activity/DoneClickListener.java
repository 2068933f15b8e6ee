package com.cmcc.wificity.activity;

import android.view.View;

import com.cmcc.wificity.activity.response.CollectAddManager;
import com.cmcc.wificity.db.AccountDataStore;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import java.util.List;

/** Leaves edit mode and saves the user's collected app ids ("12,7,30") on the server. */
final class DoneClickListener implements View.OnClickListener {
	final HomeCategoryActivity activity;

	DoneClickListener(HomeCategoryActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.editMode = false;
		activity.doneButton.setVisibility(View.GONE);
		activity.searchImage.setVisibility(View.VISIBLE);
		activity.refreshCollects(0);
		String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
		List<ResourceSchema> collects = AccountDataStore.getInstance(activity).getCollects(userId);
		StringBuilder ids = new StringBuilder();
		for (int i = 0; i < collects.size(); i++) {
			ids.append(i == 0 ? "" : ",").append(collects.get(i).getmBusinessId());
		}
		CollectAddManager manager = new CollectAddManager(activity,
				"http://203.0.113.10:9797/MyAppCollect/app/bindMyAppsAction.action?act=add&userId=" + userId + "&appId=" + ids);
		manager.setManagerListener(activity.collectAddListener);
		manager.startManager();
	}
}
