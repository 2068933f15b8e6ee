/*
 * Receives a finished big-image load and, when a bitmap arrived, sets it on the fragment's
 * imageView directly, with no fade, then tags the view with the fragment's URL; a null bitmap
 * leaves the view unchanged.
 */
package com.obvalin.universitycommunity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

final class BigPicImageLoadingListener extends SimpleImageLoadingListener {
	final BigPicFragment fragment;

	BigPicImageLoadingListener(BigPicFragment frg) {
		fragment = frg;
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		if (loadedImage != null) {
			// 大图不要渐变
			fragment.imageView.setImageBitmap(loadedImage);
			fragment.imageView.setTag(fragment.imageUrl);
		}
	}
}
