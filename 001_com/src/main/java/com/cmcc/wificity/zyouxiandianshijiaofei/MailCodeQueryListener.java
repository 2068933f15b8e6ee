/*
 * Receives the callbacks of a postal-code web request for its activity. The activity's progress
 * dialog is shown on start and dismissed on cancel, error or completion. A completed parse writes
 * the place name and postal code into the result view.
 */
package com.cmcc.wificity.zyouxiandianshijiaofei;

import android.graphics.Color;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.zyouxiandianshijiaofei.bean.SearchResultBean;

final class MailCodeQueryListener implements
		AbstractWebLoadManager.OnWebLoadListener<SearchResultBean> {
	final MailCodeInquireActivity activity;

	MailCodeQueryListener(MailCodeInquireActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void OnCancel() {
		MailCodeInquireActivity.dismissProgressDialog(activity);
	}

	@Override
	public final void OnError(String errorMsg) {
		// Errors only close the dialog; no message reaches the user.
		MailCodeInquireActivity.dismissProgressDialog(activity);
	}

	@Override
	public final void OnPaserComplete(SearchResultBean result) {
		MailCodeInquireActivity.dismissProgressDialog(activity);
		activity.resultView.setTextColor(Color.BLACK);
		// A null result gives the fixed not-found text; otherwise the name and postal code appear
		// on separate lines.
		if (result == null) {
			activity.resultView.setText("查询结果：\n找不到该区域");
		} else {
			activity.resultView.setText("查询结果：\n地名："
					+ result.getName()
					+ "\n邮编码："
					+ result.getCode());
		}
	}

	@Override
	public final void OnStart() {
		MailCodeInquireActivity.showProgressDialog(activity);
	}
}
