package com.cmcc.wificity.newspapers.adapter;

import android.view.View;

import com.cmcc.wificity.newspapers.entity.NewsEntity;

/** Dislikes ("bury") a story. */
final class CaiClickListener implements View.OnClickListener {
	private final NewsListAdapter adapter;
	private final NewsEntity newsEntity;
	private final int position;

	CaiClickListener(NewsListAdapter adapter, NewsEntity newsEntity, int position) {
		this.adapter = adapter;
		this.newsEntity = newsEntity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		NewsListAdapter.sendUserOperation(adapter, "bury", newsEntity.ID, newsEntity.CATEGORY, position);
	}
}
