// Stand-in for the pull-to-refresh library: follows a view's scroll position until it comes to rest.
package com.cylalix.pulltorefresh.library;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

public class ScrollStateTracker {
	public final View view;
	public boolean scrolling;
	private int lastScrollY;

	/** Message 1 with a view in obj: check again shortly whether that view's scroll position still moves. */
	public final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1 && msg.obj instanceof View) {
				View v = (View) msg.obj;
				scrolling = v.getScrollY() != lastScrollY;
				lastScrollY = v.getScrollY();
				if (scrolling) {
					sendMessageDelayed(obtainMessage(1, v), 100);
				}
			}
		}
	};

	ScrollStateTracker(View view) {
		this.view = view;
	}

	public void update() {
		lastScrollY = view.getScrollY();
	}
}
