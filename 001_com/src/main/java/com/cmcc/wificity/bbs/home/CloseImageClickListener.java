/*
 * Closes the image viewer by finishing the fragment's context, which must be a BBSShowImgActivity
 * or the cast throws ClassCastException.
 */
package com.cmcc.wificity.bbs.home;

import android.view.View;

import com.cmcc.wificity.bbs.activity.BBSShowImgActivity;

/**
 * 点击关闭按钮
 */
 final class CloseImageClickListener implements
		View.OnClickListener {
	final GifPreviewFragment fragment;
	CloseImageClickListener(GifPreviewFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View arg0) {
		((BBSShowImgActivity) fragment.context).finish();
	}

}
