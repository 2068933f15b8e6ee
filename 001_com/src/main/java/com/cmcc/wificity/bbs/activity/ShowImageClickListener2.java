/*
 * Opens the image viewer for a list of image URLs, starting at the clicked image's index.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

final class ShowImageClickListener2 implements View.OnClickListener {
	final BBSCommonDetailActivity.CommentViewHolder holder;
	private final ArrayList urls;
	private final int position;

	ShowImageClickListener2(BBSCommonDetailActivity.CommentViewHolder holder, ArrayList urls,
			int position) {
		this.holder = holder;
		this.urls = urls;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(holder.activity, BBSShowImgActivity.class);
		// urls goes in as a serializable list, and the start index under the key positon.
		intent.putExtra("urls", urls);
		intent.putExtra("positon", position);
		holder.activity.startActivity(intent);
	}
}
