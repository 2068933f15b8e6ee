/*
 * Timer task that asks the station-time activity to refresh by posting message 1 to its uiHandler,
 * so the work runs on the handler's thread instead of the timer's.
 */
package com.cmcc.wificity.smartbus;

import java.util.TimerTask;

/**
 * 重复任务，用于刷新到站时间列表 <br/>
 * 每次触发向`uiHandler`发送消息1 <br/>
 * 
 */
final class ArrivalRefreshTask extends TimerTask {
	ArrivalRefreshTask(NewSmartBusLineStationTimeActivity activity) {
		this.owner = activity;
	}

	public final void run() {
		owner.uiHandler.sendEmptyMessage(1);
	}

	private final NewSmartBusLineStationTimeActivity owner;
}
