/*
 * Action-bar callbacks for the news detail screen: back finishes the activity, and the right
 * button has no action.
 */
package com.zentezo.xxt.ui;

import com.zentezo.xxt.view.ActionBarView;

class NewsDetailActionListener implements ActionBarView.BtnOnclickExcutor {

	final NewsDetailActivity activity;

	NewsDetailActionListener(NewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRightClick() {
	}

	@Override
	public void onBackClick() {

		activity.finish();
	}
}
