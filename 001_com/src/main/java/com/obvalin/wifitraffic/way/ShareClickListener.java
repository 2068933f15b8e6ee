package com.obvalin.wifitraffic.way;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.io.File;

/** Once the photo is loaded: saves its small copy and sends it with the share text. */
class ShareClickListener extends SimpleImageLoadingListener {
	private final ShareWayPhotoActivity activity;

	ShareClickListener(ShareWayPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		String path = ShareWayPhotoActivity.saveShareImage(loadedImage, imageUri);
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("image/jpeg");
		send.putExtra(Intent.EXTRA_TEXT, activity.shareText.getText().toString());
		send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
		activity.startActivity(Intent.createChooser(send, "分享"));
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		AndroidUtil.showToast(activity, "图片加载失败，无法分享");
	}
}
