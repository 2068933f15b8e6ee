package com.obvirio.epaper.weibo;

import android.content.Context;

import com.weibo.net.AsyncWeiboRunner;
import com.weibo.net.WeiboException;

/**
 * Posts a text (and an image file) to the share account. The Weibo SDK's stand-in has no share
 * service, so the listener gets an error.
 */
public class ShareTask implements Runnable {
	private final Context context;
	private final String content;
	private final String imgPath;
	private final AsyncWeiboRunner.RequestListener listener;

	public ShareTask(Context context, String content, String imgPath, AsyncWeiboRunner.RequestListener listener) {
		this.context = context;
		this.content = content;
		this.imgPath = imgPath;
		this.listener = listener;
	}

	@Override
	public void run() {
		if (!new WeiboManager(context).isWeiboSessionVaild(1)) {
			listener.onError(new WeiboException("no share session"));
			return;
		}
		listener.onError(new WeiboException("no share service"));
	}
}
