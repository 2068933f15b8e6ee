/*
 * Timer task for the map fragment that posts message code 300 to its handler, so the work moves
 * off the timer thread.
 */
package com.cmcc.wificity.smartbus;

import java.util.TimerTask;

/**
 * 定时任务，触发时向handler发送消息300
 */
final class DelayedUpdateTask extends TimerTask {
	DelayedUpdateTask(SmartBusMapFragment fragment) {
		this.owner = fragment;
	}

	public final void run() {
		owner.handler.sendEmptyMessage(300);
	}

	final SmartBusMapFragment owner;
}
