package com.cmcc.wificity.activity;

import android.view.View;

final class FeedbackSubmitClickListener implements View.OnClickListener {

	final HomeUserFeedbackMain feedback;

	/**
	 * Instantiates a new feedback submit click listener.
	 * 
	 * @param homeUserFeedbackMain the home user feedback main
	 */
	FeedbackSubmitClickListener(HomeUserFeedbackMain homeUserFeedbackMain){
		this.feedback = homeUserFeedbackMain;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		feedback.content = feedback.contentEdit.getText().toString().trim();
		feedback.content = feedback.content.replace(" ", "");
		if(feedback.content == null || feedback.content.equals("")){
			feedback.showToast("内容不能为空");
		}else if(feedback.isIllegal(feedback.content)){//判断是否包含特殊字符
			feedback.showToast("内容包含特殊字符,请重新输入");
		}else{
			feedback.sendSubmitRequest();
		}
	}
}
