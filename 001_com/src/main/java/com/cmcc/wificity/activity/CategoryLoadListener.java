package com.cmcc.wificity.activity;

import com.cmcc.wificity.entity.ColumnResp;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

/**
 * The category columns' answer: a new version with columns is shown and cached; otherwise the cached
 * columns are shown, and with none cached the retry dialog.
 */
final class CategoryLoadListener implements AbstractWebLoadManager.OnWebLoadListener<Object> {
	final HomeCategoryActivity activity;

	CategoryLoadListener(HomeCategoryActivity activity) {
		this.activity = activity;
	}

	public void OnStart() {
		activity.showLoading(null);
	}

	public void OnPaserComplete(Object obj) {
		activity.hideLoading();
		ColumnResp resp = (ColumnResp) obj;
		if (resp != null && resp.getVer() >= 0 && resp.getScreenColumnDatalist() != null
				&& resp.getScreenColumnDatalist().size() > 1
				&& resp.getScreenColumnDatalist().get(1).getCloumnlist() != null
				&& resp.getScreenColumnDatalist().get(1).getCloumnlist().size() > 0) {
			HomeCategoryActivity.saveColumns(activity, resp);
		} else {
			OnError("获取栏目失败");
		}
	}

	public void OnError(String message) {
		activity.hideLoading();
		if (activity.columnResp != null) {
			HomeCategoryActivity.saveColumns(activity, activity.columnResp);
		} else {
			HomeCategoryActivity.showRetryDialog(activity, message);
		}
	}

	public void OnCancel() {
	}
}
