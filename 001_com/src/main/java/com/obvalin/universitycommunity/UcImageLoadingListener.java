/*
 * When a bitmap arrives, sets the UcActivity's hasPendingLoad flag, tags the view with its image
 * URI, and records each URI once in a synchronized list.
 */
package com.obvalin.universitycommunity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

final class UcImageLoadingListener extends SimpleImageLoadingListener {

	final UcActivity activity;
	private List<String> loadedUrls;

	UcImageLoadingListener(UcActivity ucActivity) {
		loadedUrls = Collections
				.synchronizedList(new LinkedList<String>());
		activity = ucActivity;
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		// A null bitmap changes nothing, not even hasPendingLoad or the view's tag.
		if (bitmap != null) {
			activity.hasPendingLoad = true;
			view.setTag(imageUri);
			boolean isNew;
			if (!loadedUrls.contains(imageUri))
				isNew = true;
			else
				isNew = false;
			if (isNew)
				loadedUrls.add(imageUri);
		}
	}
}
