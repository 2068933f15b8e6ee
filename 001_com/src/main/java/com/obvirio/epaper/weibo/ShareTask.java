package com.obvirio.epaper.weibo;

import android.content.Context;

import com.weibo.net.AsyncWeiboRunner;
import com.weibo.net.WeiboException;

/**
 * Posts a text (and an image file) to the share account through the Weibo SDK. The SDK's
 * stand-in has no share service, so the listener gets an error.
 */
public class ShareTask implements Runnable {
	private final AsyncWeiboRunner.RequestListener listener;

	public ShareTask(Context context, String content, String imgPath, AsyncWeiboRunner.RequestListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.onError(new WeiboException("no share service"));
	}
}
