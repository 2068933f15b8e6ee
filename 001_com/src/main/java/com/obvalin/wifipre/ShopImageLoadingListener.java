/*
 * Puts a non-null loaded bitmap into the fragment's image view and tags the view with the URL, so
 * a non-null tag marks a finished load.
 */
package com.obvalin.wifipre;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

final class ShopImageLoadingListener extends SimpleImageLoadingListener {

	final ShopImageFragment fragment;
	
	ShopImageLoadingListener(ShopImageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage!=null) {
			fragment.imageView.setImageBitmap(loadedImage);
			fragment.imageView.setTag(fragment.imageUrl);
		}
	}

}
