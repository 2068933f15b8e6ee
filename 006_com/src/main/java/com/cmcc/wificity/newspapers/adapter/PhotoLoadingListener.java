package com.cmcc.wificity.newspapers.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

/** Sizes a loaded picture to the list's width, keeping its proportions. */
final class PhotoLoadingListener extends SimpleImageLoadingListener {
	private final NewsListAdapter adapter;

	PhotoLoadingListener(NewsListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage == null || loadedImage.getWidth() <= 0) {
			return;
		}
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params != null) {
			params.width = adapter.contentWidth;
			params.height = adapter.contentWidth * loadedImage.getHeight() / loadedImage.getWidth();
			view.setLayoutParams(params);
		}
	}
}
