/*
 * Opens the full-screen image viewer on a comment's images, starting at the tapped one.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

/**
 * 查看图片
 *
 */
final class ShowImagesClickListener implements View.OnClickListener {
	final BBSActionDetailActivity.CommentAdapter adapter;
	/**
	 * List of image addresses, passed unchanged under the key "urls".
	 */
	private final ArrayList urls;
	private final int position;

	ShowImagesClickListener(BBSActionDetailActivity.CommentAdapter commentAdapter, ArrayList urls,
			int position) {
		adapter = commentAdapter;
		this.urls = urls;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(
				adapter.activity, BBSShowImgActivity.class);
		// Uses the same "urls" and "positon" keys as ShowImageClickListener, so both entry points
		// reach the same viewer the same way.
		intent.putExtra("urls", urls);
		intent.putExtra("positon", position);
		adapter.activity.startActivity(intent);
	}

}
