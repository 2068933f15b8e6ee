/*
 * Moves the loop view's pager to the page in msg.what and updates the dots. One is subtracted when
 * there are more than two loop pages, because page 0 is then a wrap page.
 */
package com.cmcc.wificity.newad;

import android.os.Handler;
import android.os.Message;

final class LoopHandler extends Handler {

	final NewAdvertLoopView view;

	LoopHandler(NewAdvertLoopView adLoopView) {
		view = adLoopView;
	}

	public final void handleMessage(Message msg) {
		view.viewPager.setCurrentItem(msg.what);
		if (view.loopAdList.size() > 2) {
			view.updatePoints(msg.what - 1);
		} else {
			view.updatePoints(msg.what);
		}
	}
}
