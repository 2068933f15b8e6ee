package com.cmcc.wificity.area10088.soft.activity.util.xlist;

import android.view.View;

/** A tap on the footer loads more. */
final class FooterClickListener implements View.OnClickListener {
	private final XListView list;

	FooterClickListener(XListView list) {
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		list.startLoadMore();
	}
}
