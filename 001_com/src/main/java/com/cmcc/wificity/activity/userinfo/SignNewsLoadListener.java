/*
 * Fills the sign screen's news area with a title and content from a CmsNews result, rendering both
 * as HTML.
 */
package com.cmcc.wificity.activity.userinfo;

import android.text.Html;

import com.cmcc.wificity.cms.bean.CmsNews;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

final class SignNewsLoadListener implements AbstractWebLoadManager.OnWebLoadListener {

	final UserSignActivity activity;

	SignNewsLoadListener(UserSignActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void OnError(String msg) {
		activity.dismissLoadingDialog();
		NewToast.makeToast(activity.getApplicationContext(), msg,
				3000).show();
	}

	/**
	 * Nothing is shown at the start, so the dismiss calls in the other callbacks only close a
	 * dialog opened elsewhere.
	 */
	@Override
	public final void OnStart() {
	}

	@Override
	public final void OnCancel() {
		activity.dismissLoadingDialog();
	}

	@Override
	public final void OnPaserComplete(Object arg0) {
		CmsNews news = (CmsNews)arg0;
		activity.dismissLoadingDialog();
		// A null result leaves the current title and content in place.
		if (news != null) {
			activity.newsContentView.setText(Html.fromHtml(news.content));
			activity.newsTitleView.setText(Html.fromHtml(news.title));
		}
	}
}
