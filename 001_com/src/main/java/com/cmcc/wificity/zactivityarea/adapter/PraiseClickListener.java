package com.cmcc.wificity.zactivityarea.adapter;

import android.view.View;

import com.cmcc.wificity.zactivityarea.bean.ActivityBean;

/** Follow ("1") of a row's activity; the reply updates that row's count. */
final class PraiseClickListener implements View.OnClickListener {
	final ActivityListAdapter adapter;
	private final ActivityBean bean;
	private final ActivityListAdapter.ViewHolder holder;

	PraiseClickListener(ActivityListAdapter adapter, ActivityBean bean, ActivityListAdapter.ViewHolder holder) {
		this.adapter = adapter;
		this.bean = bean;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		adapter.submitBehavior("1", bean.getActId(), holder);
	}
}
