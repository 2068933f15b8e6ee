package com.obvalin.wifitraffic.way;

import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

/** The photo to share did not load: says so. */
class ShareLoadListener extends SimpleImageLoadingListener {
	private final ShareWayPhotoActivity activity;

	ShareLoadListener(ShareWayPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		AndroidUtil.showToast(activity, "图片加载失败");
	}
}
