package com.obvalin.wifitraffic.way;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

/** The share screen's default image listener. */
class ShareImageListener extends SimpleImageLoadingListener {
	final ShareWayPhotoActivity activity;

	ShareImageListener(ShareWayPhotoActivity activity) {
		this.activity = activity;
	}
}
