/*
 * Receives decoded bitmaps from ImageDownloadThread as msg.obj and sets each non-null one on its
 * NewAdWebImage. A null from a failed download or decode leaves the current image in place.
 */
package com.cmcc.wificity.newad;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class ImageHandler extends Handler {

	final NewAdWebImage imageView;

	ImageHandler(NewAdWebImage newAdWebImage) {
		imageView = newAdWebImage;
	}

	// 接收消息
	public final void handleMessage(Message msg) {
		Bitmap bm = (Bitmap) msg.obj;
		if (bm != null) {
			imageView.setImageBitmap(bm); // 设置图片
		}
	}
}
