/*
 * Runs the splash countdown. Each message 1 shows HomeActivity.showTime, decrements it and posts
 * itself again one second later. Once the count drops below zero it opens the home screen.
 */
package com.obvalin.wifimovietickets;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class HomeHandler extends Handler {
	final HomeActivity homeActivity;

	  HomeHandler(HomeActivity activity) {
		homeActivity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (homeActivity.showTime >= 0) {
				homeActivity.countdownView.setVisibility(View.VISIBLE);
				homeActivity.countdownView.setText(homeActivity.showTime+"s");

				homeActivity.showTime--;
				homeActivity.handler.sendEmptyMessageDelayed(1, 1000);
			} else {
				homeActivity.openHomeAndFinish();
			}
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}

}
