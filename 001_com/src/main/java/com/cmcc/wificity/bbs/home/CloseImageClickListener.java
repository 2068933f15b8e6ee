package com.cmcc.wificity.bbs.home;

import android.view.View;

import com.cmcc.wificity.bbs.activity.BBSShowImgActivity;

/**
 * 点击关闭按钮
 */
 final class CloseImageClickListener implements
		View.OnClickListener {
	final GifPreviewFragment listener;
	CloseImageClickListener(GifPreviewFragment fragment) {
		this.listener = fragment;
	}
	@Override
	public void onClick(View arg0) {
		((BBSShowImgActivity) listener.context).finish();
	}

}
