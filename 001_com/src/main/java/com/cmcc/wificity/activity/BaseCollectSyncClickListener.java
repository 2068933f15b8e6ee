/*
 * Leaves delete mode on the base activity's collect grid and then uploads the user's collects. It
 * hides the delete and done controls, puts back the normal item listener and search bar, and
 * redraws the grid. It then reads the current user's collects from the local account store and
 * joins their business IDs with commas. Finally it starts a CollectAddManager request whose result
 * goes to the activity's collectAddListener.
 */
package com.cmcc.wificity.activity;

import android.view.View;

import com.cmcc.wificity.activity.response.CollectAddManager;
import com.cmcc.wificity.db.AccountDataStore;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import java.util.List;

final class BaseCollectSyncClickListener implements View.OnClickListener {

	final HomeCategoryActivityBase activity;
	
	BaseCollectSyncClickListener(HomeCategoryActivityBase activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.deleteMode = false;
		this.activity.deleteImage.setVisibility(View.GONE);
		this.activity.collectGrid.setOnItemClickListener(this.activity.gridItemClickListener); // 正常状态下添加GridItem的监听事件
		this.activity.refreshGrid(0); // 刷新收藏GridView
		this.activity.doneButton.setVisibility(View.GONE);
		this.activity.searchBar.setVisibility(View.VISIBLE);
		//收藏资源保存。
		String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
		// The userId defaults to an empty string when none is stored, and that empty value then
		// goes into both the query and the URL.
		List<ResourceSchema> collectList = AccountDataStore.getInstance(activity).getCollects(userId);
		StringBuffer buffer = new StringBuffer();
		for (int i=0; i<collectList.size(); i++) {
			ResourceSchema collect = collectList.get(i);
			buffer.append(collect.getmBusinessId());
			// A comma goes only between IDs. Three collects A, B, C give "A,B,C", one collect
			// gives "A", and an empty list gives an empty appId.
			if (collectList.size() > 1 && i != collectList.size()-1) {
				buffer.append(",");
			}
		} 
		String syncUrl = "http://203.0.113.10:9797/MyAppCollect/app/bindMyAppsAction.action?act=add&userId=" + userId + "&appId=" + buffer.toString();
		CollectAddManager mCollectRequestManager = new CollectAddManager(activity, syncUrl);
		mCollectRequestManager.setManagerListener(activity.collectAddListener) ;
		mCollectRequestManager.startManager();
	}
}
