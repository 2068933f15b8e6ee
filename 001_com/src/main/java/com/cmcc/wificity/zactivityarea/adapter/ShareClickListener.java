package com.cmcc.wificity.zactivityarea.adapter;

import android.view.View;

import com.cmcc.wificity.zactivityarea.bean.ActivityBean;

/** Share of a row's activity: asks the share details first, then shares. */
final class ShareClickListener implements View.OnClickListener {
	final ActivityListAdapter adapter;
	private final ActivityBean bean;

	ShareClickListener(ActivityListAdapter adapter, ActivityBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		adapter.requestShareDetail(bean.getActId(), bean.getActName());
	}
}
