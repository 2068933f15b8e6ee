package com.cmcc.wificity.zactivityarea.adapter;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.zactivityarea.bean.ActivityBean;

/** Opens the comments of a row's activity, with the extras the detail screen gives it. */
final class DiscussClickListener implements View.OnClickListener {
	final ActivityListAdapter adapter;
	private final ActivityBean bean;

	DiscussClickListener(ActivityListAdapter adapter, ActivityBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClassName(adapter.context, "com.cmcc.wificity.zactivityarea.AADiscussActivity");
		intent.putExtra("actId", bean.getActId());
		intent.putExtra("actName", bean.getActName());
		intent.putExtra("actTypeId", bean.getActTypeId());
		adapter.context.startActivity(intent);
	}
}
