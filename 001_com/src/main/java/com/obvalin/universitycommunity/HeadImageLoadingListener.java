/*
 * Puts the user's head image into the splash screen's head view once the image loader finishes.
 */
package com.obvalin.universitycommunity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

final class HeadImageLoadingListener extends SimpleImageLoadingListener {

	final SplashActivity splashActivity;
	
	HeadImageLoadingListener(SplashActivity activity) {
		splashActivity = activity;
	}
	
	@Override
	public final void onLoadingComplete(String uri, View v, Bitmap loadedImage) {
		// A finished load with a null bitmap is skipped, and the current picture stays in place.
		if (loadedImage != null) {
			System.out.println("首页头像:" + uri);
			splashActivity.userHeadView.setSourceBitmap(loadedImage);
		}
	}
}
