/*
 * Turns the column-list load into either displayed columns or a retry dialog. It shows the loading
 * view on start and hides it once parsing finishes. A response with a non-negative version and a
 * non-empty column list is shown directly. Version 0 with an empty list falls back to the
 * activity's cached columnResp. Every other case, including an exception while showing, opens a
 * retry dialog.
 */
package com.cmcc.wificity.activity;

import android.text.TextUtils;

import com.cmcc.wificity.entity.ColumnResp;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

final class ColumnLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
	final HomeCategoryActivityBase activity;
	
	ColumnLoadListener(HomeCategoryActivityBase _a) {
		this.activity = _a;
	}

		@Override
		public final void OnStart() {
			activity.showLoading(null);
		}

		@Override
		public final void OnPaserComplete(Object object) {
			ColumnResp columnResp = (ColumnResp) object;
			activity.hideLoading();
			// A null response or a negative version also falls back to the cached
			// activity.columnResp when one exists.
			if(null != columnResp && columnResp.getVer() >= 0){
				try {
					if(null != columnResp.getScreenColumnDatalist() && columnResp.getScreenColumnDatalist().size() > 0 && columnResp.getVer() >= 0){
						HomeCategoryActivityBase.showColumns(activity, columnResp);
					}else if(columnResp.getVer() == 0 && null != activity.columnResp){
						HomeCategoryActivityBase.showColumns(activity, activity.columnResp);
					}else{
						HomeCategoryActivityBase.showRetryDialog(activity,"获取栏目失败");
					}
				} catch (Exception e) {
					e.printStackTrace();
					HomeCategoryActivityBase.showRetryDialog(activity,"获取栏目失败");
				}
			} else if(null != activity.columnResp){
				HomeCategoryActivityBase.showColumns(activity, activity.columnResp);
			} else {
				HomeCategoryActivityBase.showRetryDialog(activity,"获取栏目失败");
			}
		}

		@Override
		public final void OnError(String error) {
			// An empty or null error is ignored entirely, so the loading view stays visible and no
			// dialog appears.
			if(!TextUtils.isEmpty(error)){
				activity.hideLoading();
				HomeCategoryActivityBase.showRetryDialog(activity,error);
			}
		}

		@Override
		public final void OnCancel() {
		}
}
