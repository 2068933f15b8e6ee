package com.cmcc.wificity.activity;

import android.view.View;

/**
 * 主页返回方式监听<br>
 */
final class FeedbackCloseClickListener implements View.OnClickListener {

	final HomeUserFeedbackMain feedback;

	/**
	 * Instantiates a new feedback close click listener.
	 * 
	 * @param homeUserFeedbackMain the home user feedback main
	 */
	FeedbackCloseClickListener(HomeUserFeedbackMain homeUserFeedbackMain){
		this.feedback = homeUserFeedbackMain;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		feedback.finish();
	}
}
