/*
 * Shows a progress bar while news content loads, then stores the parsed news and posts WebView
 * setup to the view's handler.
 */
package com.cmcc.wificity.views;

import android.view.View;

import com.cmcc.wificity.cms.bean.CmsNews;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

/**
 * 匿名内部类的外部类声明
 */
final class MCmsWebLoadListener implements AbstractWebLoadManager.OnWebLoadListener{
	final MCmsWebHtmlView cmsWebHtmlView;
	MCmsWebLoadListener(MCmsWebHtmlView cmsWebHtmlView) {
		this.cmsWebHtmlView = cmsWebHtmlView;
	}
	@Override
	public final void OnStart() {
		//设置进度条
		cmsWebHtmlView.mProgressBar.setVisibility(View.VISIBLE);
		// The WebView stays hidden until setupWebView runs.
		cmsWebHtmlView.mWebView.setVisibility(View.GONE);
	}
	@Override
	public final void OnPaserComplete(Object result) {
		CmsNews cmsNews = (CmsNews) result;
		if (cmsNews != null) {
			// mCmsNews is static, so every instance shares the last loaded news, and
			// MCmsWebHandler reads the image from it.
			MCmsWebHtmlView.mCmsNews = cmsNews;
			// 通过Handler在其线程中初始化WebView
			cmsWebHtmlView.mHandler.post(new MCmsWebSetupTask(this));
		}
	}

	/**
	 * Error and cancel do nothing, so the progress bar stays as it is.
	 */
	@Override
	public final void OnError(String msg) {
	}

	@Override
	public final void OnCancel() {
	}

}
