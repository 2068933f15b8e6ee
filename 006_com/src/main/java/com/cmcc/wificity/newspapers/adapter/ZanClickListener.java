package com.cmcc.wificity.newspapers.adapter;

import android.view.View;

import com.cmcc.wificity.newspapers.entity.NewsEntity;

/** Likes ("digg") a story. */
final class ZanClickListener implements View.OnClickListener {
	private final NewsListAdapter adapter;
	private final NewsEntity newsEntity;
	private final int position;

	ZanClickListener(NewsListAdapter adapter, NewsEntity newsEntity, int position) {
		this.adapter = adapter;
		this.newsEntity = newsEntity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		NewsListAdapter.sendUserOperation(adapter, "digg", newsEntity.ID, newsEntity.CATEGORY, position);
	}
}
