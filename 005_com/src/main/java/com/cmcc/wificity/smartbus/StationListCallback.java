/*
 * Loads the station name list into the station-time activity. It shows the loading dialog on start
 * and closes it on reply or error; a null or empty list shows a no-data message instead of the
 * list.
 */
package com.cmcc.wificity.smartbus;

import com.cmcc.wificity.core.storage.OnWebLoadListener;

import java.util.List;

/**
 * 站点名称列表回调事件
 * 
 */
final class StationListCallback implements OnWebLoadListener {
	StationListCallback(NewSmartBusLineStationTimeActivity activity) {
		this.owner = activity;
	}

	public final void OnCancel() {
	}

	public final void OnError(String paramString) {
		owner.dismissLoadingDialog();
		owner.showMessage(paramString);
	}

	public final void OnPaserComplete(Object paramObject) {
		List localList = (List) paramObject;
		owner.dismissLoadingDialog();
		if ((localList == null) || (localList.size() <= 0)) {
			owner.showMessage("暂无数据！");
			return;
		}
		owner.showStationList(localList);
	}

	public final void OnStart() {
		owner.showLoadingDialog();
	}

	final NewSmartBusLineStationTimeActivity owner;
}
