/*
 * Calls the board activity's getListData() on a separate thread, away from the thread that starts
 * it.
 */
package com.obvalin.wifipre;

/**
 * 
 * 启动活动版请求
 * 
 */
final class ActivityBoardLoadThread extends Thread {

	final ActivityBoardActivity activity;
	
	ActivityBoardLoadThread(ActivityBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.getListData();
	}

}
