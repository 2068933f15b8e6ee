/*
 * Runs on the thread that owns the handler and applies a downloaded bitmap to the view. A null
 * bitmap shows the view's defaultDrawable instead, or the built-in default portrait when none is
 * set.
 */
package com.cmcc.wificity.sjgo.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.cmcc.wificity.sjgo.R;

final class ImageHandler extends Handler {
	
	final WebImageView imageView;
	
	ImageHandler(WebImageView view) {
		this.imageView = view;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		Bitmap bitmap = (Bitmap) msg.obj;
		
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} else {
			if (imageView.defaultDrawable == null) {
				imageView.setImageDrawable(imageView.getResources().getDrawable(R.drawable.base_image_default_portrait));
			} else {
				imageView.setImageDrawable(imageView.defaultDrawable);
			}
		}
	}
}
