package com.cmcc.wificity.area10088.soft.activity.comment.adapter;

import android.view.View;

import com.cmcc.wificity.area10088.soft.activity.image.ImageZoomActivity;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

/** A comment's thumbnail opens the picture large. */
final class ImageClickListener implements View.OnClickListener {
	private final BaseFragmentActivity activity;
	private final String url;

	ImageClickListener(BaseFragmentActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		ImageZoomActivity.enterIn(activity, url);
	}
}
