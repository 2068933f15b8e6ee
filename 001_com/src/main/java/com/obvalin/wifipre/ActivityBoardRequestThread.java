/*
 * Sends the board activity's request on a separate thread by calling request.sendRequest()
 * directly.
 */
package com.obvalin.wifipre;

/**
 * 
 * 启动活动版请求
 * 
 */
final class ActivityBoardRequestThread extends Thread {

	final ActivityBoardActivity activity;
	
	ActivityBoardRequestThread(ActivityBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.request.sendRequest();
	}

}
