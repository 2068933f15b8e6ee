/*
 * Smoothly scrolls the activity's scroll view to a vertical offset equal to the detail layout's
 * current height, reaching both views through the owning listener.
 */
package com.cmcc.wificity.violation.activity;

/**
 * 滚动到底部任务
 *
 */
final class ScrollToBottomRunnable implements Runnable{

	final ScrollOnCheckListener parent;
	
	ScrollToBottomRunnable(ScrollOnCheckListener parent){
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		parent.activity.scrollView.smoothScrollTo(0, parent.activity.detailLayout.getHeight());
	}

}
