package com.cmcc.wificity.activity;

import android.text.TextUtils;

import com.cmcc.wificity.activity.bean.CollectAddQueryBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

/** The user's collected app ids from the server ("3,7"): the local collects become those apps. */
final class CollectQueryLoadListener implements AbstractWebLoadManager.OnWebLoadListener<CollectAddQueryBean> {
	final HomeCategoryActivity activity;

	CollectQueryLoadListener(HomeCategoryActivity activity) {
		this.activity = activity;
	}

	public void OnStart() {
	}

	public void OnPaserComplete(CollectAddQueryBean bean) {
		if (bean != null && !TextUtils.isEmpty(bean.getAppId())) {
			activity.resourceIds = bean.getAppId().split(",");
			HomeCategoryActivity.restoreCollects(activity, activity.resourceIds);
		}
	}

	public void OnError(String message) {
	}

	public void OnCancel() {
	}
}
