/*
 * Polls a horizontal scroll view to detect when scrolling stops, then reports which edge the view
 * rests at.
 */
package com.cmcc.wificity.sjgo.view;

import android.graphics.Rect;

final class ScrollStateChecker implements Runnable {
	
	final MyHorizontalScrollView scrollView;
	
	ScrollStateChecker(MyHorizontalScrollView  scrollView) {
		this.scrollView = scrollView;
	}

	@Override
	public final void run() {
		int newX = scrollView.getScrollX();
		// If X is unchanged since the last check, the scroll has stopped. Otherwise the new X is
		// saved and this check is posted again after checkInterval, so polling continues until two
		// readings match.
		if (scrollView.lastScrollX - newX == 0) {
			if (scrollView.scrollStopListener == null) {
				return;
			}
			ScrollEdgeListener listener = scrollView.scrollStopListener;
			Rect rect = new Rect();
			scrollView.getDrawingRect(rect);
			if (scrollView.getScrollX() == 0) {
				scrollView.scrollStopListener.onLeftEdge();
			} else if (scrollView.childrenWidth + scrollView.getPaddingLeft()+ scrollView.getPaddingRight() == rect.right) {
				scrollView.scrollStopListener.onRightEdge();
			} else {
				scrollView.scrollStopListener.onMiddle();
			}
		} else {
			scrollView.lastScrollX = scrollView.getScrollX();
			scrollView.postDelayed(scrollView.scrollChecker,scrollView.checkInterval);
		}
	}
}
