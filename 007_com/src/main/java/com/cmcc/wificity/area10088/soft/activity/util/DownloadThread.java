package com.cmcc.wificity.area10088.soft.activity.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cmcc.wificity.plus.core.utils.IPUtils;

import java.io.IOException;
import java.net.URL;

/** Downloads an image of a link, keeps it in the view's memory cache and hands it to the view's handler. */
final class DownloadThread extends Thread {
	private final WebImageView view;
	private final String link;

	DownloadThread(WebImageView view, String link) {
		this.view = view;
		this.link = link;
	}

	@Override
	public void run() {
		try {
			byte[] data = WebImageView.readStream(new URL(IPUtils.local(link)).openStream());
			Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			if (bitmap != null) {
				view.imageUtils.addCache(link, bitmap);
				view.handler.obtainMessage(0, bitmap).sendToTarget();
			}
		} catch (IOException e) {
			// The view keeps its placeholder.
		}
	}
}
