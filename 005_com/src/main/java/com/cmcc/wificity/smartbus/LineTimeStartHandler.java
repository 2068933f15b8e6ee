/*
 * Starts one automatic refresh cycle on message 1: it reloads arrival times and launches a new
 * ArrivalCountThread, unless the owner's refreshing flag shows that a cycle is running.
 */
package com.cmcc.wificity.smartbus;

import android.os.Handler;
import android.os.Message;

/**
 * 站点到站列表自动刷新的启动事件处理器 <br/>
 * 收到消息1且当前未在刷新时，重新加载并启动计数线程
 * 
 */
final class LineTimeStartHandler extends Handler {
	LineTimeStartHandler(NewSmartBusLineStationTimeActivity activity) {
		this.owner = activity;
	}

	public final void handleMessage(Message paramMessage) {
		if ((paramMessage.what != 1) || (owner.refreshing)) {
			return;

		}
		// Value 2 tells ArrivalTimeRefreshCallback.OnStart to skip the loading dialog.
		owner.selectedPosition = 2;
		owner.reloadArrivalTimes();
		owner.refreshThread = new ArrivalCountThread(this.owner, (byte) 0);
		owner.refreshThread.start();
	}

	final NewSmartBusLineStationTimeActivity owner;
}
