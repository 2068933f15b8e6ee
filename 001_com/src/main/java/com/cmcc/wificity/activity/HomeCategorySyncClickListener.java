/*
 * Leaves edit mode and uploads the user's collect list. The grid switches back to normal: the
 * close icon is hidden, clicks are restored, resources reload in mode 0, done is hidden and search
 * is shown. Then the business ids of the user's collects are joined with commas and sent through a
 * CollectAddManager, whose result goes to activity.collectAddListener.
 */
package com.cmcc.wificity.activity;

import android.view.View;

import com.cmcc.wificity.activity.response.CollectAddManager;
import com.cmcc.wificity.db.AccountDataStore;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.utils.SignatureUtils;

import java.util.List;

/** 同步数据到收藏设置 */
final class HomeCategorySyncClickListener implements android.view.View.OnClickListener {

	final HomeCategoryActivity1 activity;

	HomeCategorySyncClickListener(HomeCategoryActivity1 homecategoryactivity1) {
		activity = homecategoryactivity1;
	}

	/* 同步数据到收藏设置 */
	@Override
	public final void onClick(View view) {
		// 更新状态并且上传菜单
		activity.editMode = false;
		activity.closeImage.setVisibility(View.GONE);
		activity.collectGridView
				.setOnItemClickListener(activity.itemClickListener);
		activity.loadResources(0);
		activity.doneButton.setVisibility(View.GONE);
		activity.searchImage.setVisibility(View.VISIBLE);
		String userId = PreferenceUtils.getInstance().getSettingStr(
				"user_userId", "");
		List<ResourceSchema> resList = AccountDataStore.getInstance(
				activity).getCollects(userId);
		StringBuffer strb = new StringBuffer();
		// Commas go only between ids, e.g. ids 5, 7 and 9 give 5,7,9; a single id gives no comma,
		// and an empty list gives an empty string.
		for (int i = 0; i < resList.size(); i++) {
			strb.append(resList.get(i).getmBusinessId());
			if (resList.size() > 1 && i != resList.size() - 1) {
				strb.append(",");
			}
		}
		String appId = strb.toString();
		// The user id is signed with SignatureUtils before going into the query, and the joined
		// app ids are appended as they are.
		String syncUrl = "http://203.0.113.10:9797/MyAppCollect/app/bindMyAppsAction2.action?act=add&userId="
				+ SignatureUtils.sign(userId, "CHANGEME") + "&appId="
				+ appId;
		CollectAddManager collectaddmanager = new CollectAddManager(
				activity, syncUrl);
		collectaddmanager
				.setManagerListener(activity.collectAddListener);
		// The request starts only after its listener is set, so the save toast from
		// collectAddListener can report the outcome.
		collectaddmanager.startManager();
	}
}
