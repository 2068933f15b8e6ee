/*
 * Completes an async image load for the token intro dialog: it reads the bitmap from the manager's
 * cache under the loaded URL and puts it into the wrap view.
 */
package com.cmcc.wificity.activity.userinfo.adapter;

import android.graphics.Bitmap;

import com.cmcc.wificity.views.ImageTextWrapView;
import com.cylalix.wicity.core.manager.ImageManager;

final class TokenImageLoadListener implements ImageManager.ImageLoadListener {
	final UserTokenAdapter adapter;
	private final ImageManager manager;
	private final ImageTextWrapView view;

	TokenImageLoadListener(UserTokenAdapter adapter, ImageManager manager, ImageTextWrapView view) {
		this.adapter = adapter;
		this.manager = manager;
		this.view = view;
	}

	@Override
	public void onImageLoaded(String url) {
		Bitmap bitmap = manager.loadBitmapFromCacheByUrl(url);
		// If the cache has no bitmap for the URL, the view keeps its current content.
		if (bitmap != null) {
			view.setBitmap(bitmap);
		}
	}
}
