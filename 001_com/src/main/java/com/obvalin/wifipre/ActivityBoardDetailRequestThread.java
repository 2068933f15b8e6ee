/*
 * Runs the activity's detail request through sendRequest() on a separate thread, so that call
 * stays off the thread that starts it.
 */
package com.obvalin.wifipre;

/**
 * 
 * 启动活动版详情请求
 * 
 */
final class ActivityBoardDetailRequestThread extends Thread {

	final ActivityBoardDetailActivity activity;
	
	ActivityBoardDetailRequestThread(ActivityBoardDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.request.sendRequest();
	}

}
