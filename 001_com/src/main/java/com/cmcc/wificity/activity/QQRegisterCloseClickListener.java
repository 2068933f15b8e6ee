package com.cmcc.wificity.activity;

import android.view.View;

import com.cmcc.wificity.WicityApplication;

final class QQRegisterCloseClickListener implements View.OnClickListener {
	
	final QQRegisterActivity activity;

	/**
	 * Instantiates a new qQ register close click listener.
	 * 
	 * @param qQRegisterActivity the q q register activity
	 */
	QQRegisterCloseClickListener(QQRegisterActivity qQRegisterActivity){
		this.activity = qQRegisterActivity;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		activity.setResult(1101);
		WicityApplication.login_activityList.remove(activity);
		activity.finish();
	}
}
