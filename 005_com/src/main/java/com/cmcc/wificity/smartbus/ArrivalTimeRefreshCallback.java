/*
 * Receives the arrival-time reply for the station-time activity, stores it and redraws the list.
 * It uses the owner's selectedPosition as a mode flag, shared with DelayedDismissRunnable and the
 * refresh handlers, to decide when the loading dialog shows and closes.
 */
package com.cmcc.wificity.smartbus;

import com.cmcc.wificity.busplusnew.bean.LineArraivlTime;
import com.cmcc.wificity.core.storage.OnWebLoadListener;

/**
 * 站点到站时间自动刷新时的回调函数 <br/>
 * 同样的，调用接口获取到数据后，通过回调函数进行处理
 * 
 */
final class ArrivalTimeRefreshCallback implements OnWebLoadListener {
	ArrivalTimeRefreshCallback(NewSmartBusLineStationTimeActivity activity) {
		this.owner = activity;
	}

	public final void OnCancel() {
	}

	public final void OnError(String paramString) {
		owner.dismissLoadingDialog();
		owner.showMessage(paramString);
	}

	public final void OnPaserComplete(Object paramObject) {
		LineArraivlTime localLineArraivlTime = (LineArraivlTime) paramObject;
		// Handshake with DelayedDismissRunnable starting from -1: if this reply comes first it
		// sets 0 and the runnable later dismisses; if the runnable comes first it sets 1, and this
		// reply dismisses and resets to -1. Any other value dismisses at once.
		if ((owner.selectedPosition != 1) && (owner.selectedPosition == -1)) {
			owner.selectedPosition = 0;
		} else {
			owner.dismissLoadingDialog();
			owner.selectedPosition = -1;
		}
		// A null or empty reply keeps the arrival data already shown.
		if ((localLineArraivlTime == null)
				|| (localLineArraivlTime.getList().size() <= 0)) {
			return;
		}
		owner.arrivalInfo = localLineArraivlTime;
		owner.arrivalTimes = localLineArraivlTime.getList();
		owner.refreshArrivalList();
	}

	public final void OnStart() {
		// Value 2 marks an automatic refresh, which runs without a loading dialog.
		if (owner.selectedPosition != 2) {
			owner.showLoadingDialog();
		}
	}

	final NewSmartBusLineStationTimeActivity owner;
}
