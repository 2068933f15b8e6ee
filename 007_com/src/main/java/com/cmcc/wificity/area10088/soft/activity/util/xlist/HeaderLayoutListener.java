package com.cmcc.wificity.area10088.soft.activity.util.xlist;

import android.view.ViewTreeObserver;

/** Once the header is laid out, its content height is how far a pull must go to refresh. */
final class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	private final XListView list;

	HeaderLayoutListener(XListView list) {
		this.list = list;
	}

	@Override
	public void onGlobalLayout() {
		list.refreshThreshold = list.headerContent.getHeight();
		list.header.getViewTreeObserver().removeOnGlobalLayoutListener(this);
	}
}
