/*
 * Receives the list loader's callbacks for MobileCombineContentActivity and drives its UI. OnStart
 * creates the progress dialog; completion or error then dismisses it and either fills the list or
 * shows a toast. The completion and error paths read progressDialog, which only OnStart assigns,
 * so they depend on OnStart having run first.
 */
package com.cmcc.wificity.cms.mobile.combine;

import android.app.ProgressDialog;
import android.view.View;

import com.cmcc.wificity.cms.mobile.combine.adapter.MobileItemAdapter;
import com.cmcc.wificity.cms.mobile.combine.bean.MobileList;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

/**
 * Implements the raw listener type, so the result arrives as Object and must be cast.
 */
final class MobileCombineContentListener implements AbstractWebLoadManager.OnWebLoadListener{
	final MobileCombineContentActivity activity;
	
	MobileCombineContentListener(MobileCombineContentActivity myActivity){
		activity = myActivity;
	}
	
	@Override
	public final void OnPaserComplete(Object result) {
		MobileList madnews = (MobileList) result;
		if (activity.progressDialog.isShowing() && activity.progressDialog != null)
			activity.progressDialog.dismiss();
		// Only a null result triggers the no-data toast; an empty list still installs an empty
		// adapter and shows the list.
		if (madnews != null) {
			MobileItemAdapter adapter = new MobileItemAdapter(activity, madnews.getCommNewsItem(),
					activity.requestUrl, true);
			activity.newsList.setAdapter(adapter);
			activity.newsList.setVisibility(View.VISIBLE);
			adapter.setHasMoreData(madnews.isHasNext());
			activity.newsList.setOnItemClickListener(activity.itemClickListener);
		} else {
			NewToast.makeToast(activity.getApplicationContext(), "暂无数据", NewToast.SHOWTIME).show();
		}
	}

	@Override
	public final void OnStart() {
		activity.progressDialog = ProgressDialog.show(activity, null, "加载中，请稍候......");
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.show();
	}

	@Override
	public final void OnCancel() {
		return;
	}

	@Override
	public final void OnError(String error) {
		if (activity.progressDialog.isShowing() && activity.progressDialog != null)
			activity.progressDialog.dismiss();
		NewToast.makeToast(activity.getApplicationContext(), "网络连接出错", NewToast.SHOWTIME).show();
	}

}
