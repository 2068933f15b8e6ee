/*
 * Fades an image in over 500 ms the first time its URI finishes loading, then records that URI in
 * a synchronized list so later loads, into any view that shares this listener, appear without
 * animation. A null bitmap is not recorded, and the list only grows.
 */
package com.obvalin.universitycommunity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 图片渐入动画监听器, 图片首次显示时做渐入动画
 */
final class FadeInImageLoadingListener extends SimpleImageLoadingListener {

	private List<String> loadedUrls = Collections
			.synchronizedList(new LinkedList<String>());

	@Override
	public final void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !loadedUrls.contains(imageUri);
			if (firstDisplay) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				loadedUrls.add(imageUri);
			}
		}
	}
}
