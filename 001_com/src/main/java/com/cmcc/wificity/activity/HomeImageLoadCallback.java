package com.cmcc.wificity.activity;

import com.nostra13.universalimageloader.core.ImageLoader;

/** Icons of the category grid load only while it is at rest. */
final class HomeImageLoadCallback implements ImageScrollListener.ImageLoadCallback {
	final HomeCategoryActivity activity;

	HomeImageLoadCallback(HomeCategoryActivity activity) {
		this.activity = activity;
	}

	public void onScrollStateChanged(boolean idle) {
		if (idle) {
			ImageLoader.getInstance().resume();
		} else {
			ImageLoader.getInstance().pause();
		}
	}
}
