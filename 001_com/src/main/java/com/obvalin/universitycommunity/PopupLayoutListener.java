/*
 * Works out the popup's usable height once the first global layout happens. It reads how far the
 * visible window frame starts from the top and passes the drag image the remaining height and the
 * full width.
 */
package com.obvalin.universitycommunity;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

final class PopupLayoutListener implements
		ViewTreeObserver.OnGlobalLayoutListener {
	final ShowPopupClickListener parent;

	PopupLayoutListener(ShowPopupClickListener showPopupClickListener) {
		parent = showPopupClickListener;
	}

	@Override
	public final void onGlobalLayout() {
		// A zero index counts as "not measured yet". If rect.top comes back 0, this block runs
		// again on every later layout pass.
		if (parent.owner.activity.lastVisibleIndex == 0) {
			Rect rect = new Rect();
			parent.owner.activity.getWindow().getDecorView()
					.getWindowVisibleDisplayFrame(rect);
			parent.owner.activity.lastVisibleIndex = rect.top;
			// For example, a screenHeight of 1280 and a top of 50 give the drag image a height of
			// 1230.
			parent.owner.activity.dragImage.setScreen_H(
					parent.owner.activity.screenHeight - parent.owner.activity.lastVisibleIndex);
			parent.owner.activity.dragImage.setScreen_W(parent.owner.activity.screenWidth);
		}
	}
}
