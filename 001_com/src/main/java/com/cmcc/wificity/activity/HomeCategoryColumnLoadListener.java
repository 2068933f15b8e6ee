/*
 * Drives loading of the screen columns: OnStart shows the loading view, and each result hides it
 * before choosing what to show. A non-null response with ver of 0 or more and a non-empty column
 * list goes to handleColumnResp. A null response, a negative ver, or ver 0 with no columns falls
 * back to the activity's earlier columnResp when it has one. Anything else shows a load error.
 */
package com.cmcc.wificity.activity;

import android.text.TextUtils;

import com.cmcc.wificity.entity.ColumnResp;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

final class HomeCategoryColumnLoadListener implements AbstractWebLoadManager.OnWebLoadListener {

	final HomeCategoryActivity1 activity;

	HomeCategoryColumnLoadListener(HomeCategoryActivity1 activity1) {
		activity = activity1;
	}

	@Override
	public final void OnCancel() {
	}

	@Override
	public final void OnError(String s) {
		// Empty error messages are ignored, so the loading view stays up in that case.
		if (TextUtils.isEmpty(s))
			return;
		activity.hideLoading();
		HomeCategoryActivity1.showError(activity, s);
	}

	@Override
	public final void OnPaserComplete(Object obj) {
		ColumnResp columnResp = (ColumnResp) obj;
		activity.hideLoading();
		if(columnResp == null || columnResp.getVer() < 0) {
			if(activity.columnResp != null) {
				HomeCategoryActivity1.handleColumnResp(activity, activity.columnResp);
			}else {
				HomeCategoryActivity1.showError(activity, "获取栏目失败");
			}
		}else {
			try {
				// With an empty list, ver 0 means reuse the earlier columns, while ver 3, for
				// example, falls to the error branch.
				if(columnResp.getScreenColumnDatalist() != null && columnResp.getScreenColumnDatalist().size() > 0 && columnResp.getVer() >= 0) {
					HomeCategoryActivity1.handleColumnResp(activity, columnResp);
				}else if(columnResp.getVer() == 0){
					if(activity.columnResp != null) {
						HomeCategoryActivity1.handleColumnResp(activity, activity.columnResp);
					}else {
						HomeCategoryActivity1.showError(activity, "获取栏目失败");
					}
				}else {
					HomeCategoryActivity1.showError(activity, "获取栏目失败");
				}
			} catch (Exception e) {
				e.printStackTrace();
				HomeCategoryActivity1.showError(activity, "获取栏目失败");
			}

		}
	}

	@Override
	public final void OnStart() {
		activity.showLoading(null);
	}
}
