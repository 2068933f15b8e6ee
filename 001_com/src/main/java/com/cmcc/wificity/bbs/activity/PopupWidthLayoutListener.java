/*
 * Waits for the type label's first layout so that its width is known. It then builds the type
 * popup at that width and unregisters itself, so this runs once.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.ViewTreeObserver;

@SuppressWarnings("deprecation")
final class PopupWidthLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	final SearchActivity activity;

	PopupWidthLayoutListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		int width = activity.typeView.getWidth();
		SearchActivity.initPopupWindow(activity, width);
		activity.typeView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
	
}
