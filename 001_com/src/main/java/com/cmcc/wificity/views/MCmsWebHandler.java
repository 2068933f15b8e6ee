/*
 * Handler that opens the image dialog for the current news item when a message with what 65536
 * arrives.
 */
package com.cmcc.wificity.views;

import android.os.Handler;
import android.os.Message;

/**
 * 匿名内部类的外部类声明
 */
final class MCmsWebHandler extends Handler{
	final MCmsWebHtmlView cmsWebHtmlView;
	MCmsWebHandler(MCmsWebHtmlView cmsWebHtmlView) {
		this.cmsWebHtmlView = cmsWebHtmlView;
	}
	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 65536) {
			// Both hasImg and showImg must be true; the image comes from the static mCmsNews.
			if (cmsWebHtmlView.hasImg && cmsWebHtmlView.showImg) {
				cmsWebHtmlView.showImgDialog(MCmsWebHtmlView.mCmsNews.img);
			}
		}
		// All other messages still go through the default Handler path.
		super.handleMessage(msg);
	}
}
