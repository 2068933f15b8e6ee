/*
 * Handles the line lookup for GoSearchActivity's current searchKey. On a non-null SmartBusBean it
 * saves the outbound route's start and end stations, the key and its FBack sign to
 * SmartBusDatabase history, then navigates to that line.
 */
package com.cmcc.wificity.smartbus;

import com.cmcc.wificity.busplusnew.bean.SmartBusBean;
import com.cmcc.wificity.busplusnew.bean.SmartBusStation;
import com.cmcc.wificity.busplusnew.database.SmartBusDatabase;
import com.cmcc.wificity.core.storage.OnWebLoadListener;

final class GoSearchStationCallback implements OnWebLoadListener {
	
	final GoSearchActivity activity;
	
	GoSearchStationCallback(GoSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnStart() {
		activity.showProgress();
	}

	@Override
	public void OnCancel() {
		
	}

	/**
	 * The error text passed in is ignored. Errors and a null result both show the same
	 * no-line-data message.
	 */
	@Override
	public void OnError(String errMessage) {
		activity.dismissProgress();
		activity.showMessage("暂无此线路数据");
	}

	@Override
	public void OnPaserComplete(Object obj) {
		SmartBusBean bean = (SmartBusBean) obj;
		activity.dismissProgress();
		if (bean == null) {
			activity.showMessage("暂无此线路数据");
		} else {
			SmartBusStation stationGo = bean.getStationGo();
			SmartBusDatabase.getInstance(activity.getApplicationContext()).addlineStationHistoryNew(stationGo.getStartingStation(), stationGo.getEndStation(), activity.searchKey, stationGo.getFBackSign());
			activity.navigateToLine(activity.searchKey, stationGo.getFBackSign());
		}
	}

}
