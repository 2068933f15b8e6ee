/*
 * Receives the lifecycle callbacks of an area-code web request for its activity. The activity's
 * request dialog is shown when the request starts and dismissed on cancel, error or completion.
 * After that, an error message is shown as a toast and a parsed result is written into the
 * activity's result text view.
 */
package com.cmcc.wificity.zyouxiandianshijiaofei;

import android.graphics.Color;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.zyouxiandianshijiaofei.bean.SearchResultBean;

final class AreaCodeQueryListener implements
		AbstractWebLoadManager.OnWebLoadListener<SearchResultBean> {
	final AreaCodeInquireActivity activity;
	
	AreaCodeQueryListener(AreaCodeInquireActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void OnCancel() {
		AreaCodeInquireActivity.dismissRequestDialog(activity);
	}

	@Override
	public final void OnError(String errorMsg) {
		AreaCodeInquireActivity.dismissRequestDialog(activity);
		NewToast.makeToast(activity.getApplicationContext(),
				errorMsg, NewToast.SHOWTIME).show();
	}

	@Override
	public final void OnPaserComplete(SearchResultBean result) {
		AreaCodeInquireActivity.dismissRequestDialog(activity);
		activity.resultView.setTextColor(Color.BLACK);
		// A null result means no match, so a fixed not-found message replaces the place name and
		// area code line.
		if (result == null) {
			activity.resultView.setText("查询结果：\n找不到该区域");
		} else {
			activity.resultView.setText("查询结果：\n地名："
					+ result.getName()
					+ "  区号："
					+ result.getCode());
		}
	}

	@Override
	public final void OnStart() {
		AreaCodeInquireActivity.showRequestDialog(activity);
	}
}
