/*
 * Image-loading callback attached when the ad request reports an error. When a bitmap arrives, it
 * tags the view with its URI and fades it in the first time this instance sees that URI.
 */
package com.cmcc.wificity.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

final class MetroMapAdImageListener extends SimpleImageLoadingListener {

	final MetroMapAdLoadListener adLoader;
	/**
	 * Records the URIs already faded in by this instance; each contains and add call is
	 * synchronized on its own.
	 */
	private List<String> loadedUrls = Collections.synchronizedList(new LinkedList<String>());

	/**
	 * Instantiates a new metro map ad image listener.
	 * 
	 * @param adLoadListener the ad load listener
	 */
	MetroMapAdImageListener(MetroMapAdLoadListener adLoadListener){
		this.adLoader = adLoadListener;
	}

	/* (non-Javadoc)
	 * @see com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener#onLoadingComplete(java.lang.String, android.view.View, android.graphics.Bitmap)
	 */
	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		// With a null bitmap the view is left untagged and no URI is recorded.
		if(loadedImage != null){
			ImageView imageView = (ImageView) view;
			view.setTag(imageUri);
			// For example, URI B shown for the first time fades in over 500 ms and is added; a
			// repeat completion for B on this instance does not fade again.
			boolean firstDisplay = !loadedUrls.contains(imageUri);
			if (firstDisplay) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				loadedUrls.add(imageUri);
			}
		}
	}
}
