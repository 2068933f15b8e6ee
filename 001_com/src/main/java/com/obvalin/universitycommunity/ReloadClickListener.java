/*
 * Reloads the web view's original page after an error and swaps the error view back for the web
 * view.
 */
package com.obvalin.universitycommunity;

import android.text.TextUtils;
import android.view.View;

final class ReloadClickListener implements View.OnClickListener {

	final RecruitMentActivity recruitActivity;
	
	ReloadClickListener(RecruitMentActivity activity) {
		recruitActivity = activity;
	}
	
	@Override
	public final void onClick(View v) {

		String url = recruitActivity.webView.getOriginalUrl();

		// With no original URL nothing happens, and the error view stays visible.
		if (!TextUtils.isEmpty(url)) {
			recruitActivity.webView.clearView();
			recruitActivity.webView.invalidate();
			recruitActivity.loadUrl(url);
			v.setVisibility(View.GONE);
			recruitActivity.webView.setVisibility(View.VISIBLE);
		}
	}
}
