package com.cmcc.wificity.area10088.soft.activity.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Shows a downloaded image (message obj: the bitmap) in its view on the main thread. */
final class ImageHandler extends Handler {
	private final WebImageView view;

	ImageHandler(WebImageView view) {
		super(Looper.getMainLooper());
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.obj instanceof Bitmap) {
			view.setImageBitmap((Bitmap) msg.obj);
		}
	}
}
