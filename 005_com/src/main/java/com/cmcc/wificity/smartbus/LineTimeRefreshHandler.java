/*
 * Receives the one-second count codes for the station-time activity. Any non-negative count other
 * than Tools.refreshTime marks a refresh in progress, and the count equal to it stops the counting
 * thread and clears the refresh state.
 */
package com.cmcc.wificity.smartbus;

import android.os.Handler;
import android.os.Message;

import com.cmcc.wificity.busplusnew.utils.Tools;

/**
 * 站点到站列表自动刷新事件处理器 <br/>
 * 计数达到Tools.refreshTime后停止刷新
 * 
 */
final class LineTimeRefreshHandler extends Handler {

	final NewSmartBusLineStationTimeActivity owner;

	LineTimeRefreshHandler(NewSmartBusLineStationTimeActivity activity) {
		this.owner = activity;
	}

	public final void handleMessage(Message paramMessage) {
		if (paramMessage.what >= 0) {
			if (paramMessage.what != Tools.refreshTime.intValue()) {
				owner.refreshing = true;
				int what = paramMessage.what;
			} else {
				if (owner.refreshThread != null) {
					owner.refreshThread.interrupt();
				}
				owner.refreshing = false;
				owner.setRefreshState(false);
				// Reset to -1 so that the next counting thread's first increment sends 0.
				owner.selectedIndex = -1;
			}
		}
	}
}
