/*
 * Handles the result of a vote submission. A server result of "1" turns the submit button into its
 * disabled "已投票" state, hides voteActionView and redraws the option list. refreshVoteResult(true)
 * then runs on every success call, and the start, failure and finish steps do nothing.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.net.RequestHelper;

/**
 * 投票提交回调接口。
 *
 */
final class VoteSubmitCallback implements RequestHelper.RequestCallback {

	/**
	 * 所属Activity实例对象。 
	 */
	final BBSVoteDetailActivity activity;
	
	/**
	 * 默认构造函数。
	 * 
	 * @param _activity BBSVoteDetailActivity实例对象。
	 */
	VoteSubmitCallback(BBSVoteDetailActivity _activity) {
		
		this.activity = _activity;
		
	}

	@Override
	public final void onStart() {
		
	}

	/**
	 * The result is cast to String, and only the exact text "1" changes the button and the
	 * options.
	 */
	@Override
	public final void onSuccess(Object result) {
		
		String s = (String)result;
		if("1".equals(s)) {
			activity.submitButton.setText("已投票");
			activity.submitButton.setTextColor(0xffffffff);
			activity.submitButton.setBackgroundResource(R.drawable.bbs_vote_bt_bg);
			activity.submitButton.setEnabled(false);
			activity.voteActionView.setVisibility(View.GONE);
			// Options are redrawn only when the activity holds an option list.
			if(activity.options != null) {
				activity.refreshOptionList();
			}
		}
		
		// This runs even when the result is not "1", so the shown results are reloaded after any
		// successful response.
		activity.refreshVoteResult(true);
		
	}

	/**
	 * A failed submission leaves the button, the options and the results as they were.
	 */
	@Override
	public final void onFailure(String message) {
		

	}

	@Override
	public final void onFinish() {
		

	}

}
