package com.cmcc.wificity.activity.userinfo;

import android.view.View;

import com.cmcc.wificity.db.AccountDataStore;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

/** The close mark of a collected app in edit mode: deletes the user's collect and drops it from the grid. */
final class DeleteItemListener implements View.OnClickListener {
	final CollectListActivity.CollectAdapter adapter;
	private final ResourceSchema collect;

	DeleteItemListener(CollectListActivity.CollectAdapter adapter, ResourceSchema collect) {
		this.adapter = adapter;
		this.collect = collect;
	}

	public void onClick(View v) {
		AccountDataStore.getInstance(adapter.context).deleteCollect(collect.getmBusinessId(),
				PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
		adapter.remove(collect);
	}
}
