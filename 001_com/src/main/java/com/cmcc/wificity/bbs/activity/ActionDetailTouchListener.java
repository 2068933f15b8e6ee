/*
 * On any touch, forces the soft keyboard onto the reply box of the event detail screen, and hides
 * the more panel once that request is accepted.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** BBS社区活动贴详情Touch事件监听器 */
final class ActionDetailTouchListener implements View.OnTouchListener {
	final BBSActionDetailActivity activity;

	ActionDetailTouchListener(BBSActionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent m) {
		if (activity.inputMethodManager.showSoftInput(activity.replyEdit,
				InputMethodManager.SHOW_FORCED)) {
			activity.moreView.setVisibility(View.GONE);
		}
		// False leaves the event unconsumed, so the touched view still gets it.
		return false;
	}
}
