package com.cmcc.wificity.violation;

/**
 * The violation main screen as its tabs see it: a page asks it to show the SMS-reminder tab.
 */
public interface MainActivityListener {
	/** Shows the SMS-reminder page, on its sub-tab index (0 or 1). */
	void onBooKFlag(int index);
}
