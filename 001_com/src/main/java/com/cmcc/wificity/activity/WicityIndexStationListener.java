/*
 * Reports activity information for one station back to the index screen through dealStationName.
 * It passes the station name, three "0"/"1" flags, and an activity name and value. Error, cancel,
 * and a return code other than "000000" all pass the bare station name with every flag "0" and
 * empty strings. A null parsed result makes no call at all.
 */
package com.cmcc.wificity.activity;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.StringUtil;

import com.cmcc.wificity.activity.bean.ActivityResultBean;

final class WicityIndexStationListener implements AbstractWebLoadManager.OnWebLoadListener {

	/**
	 * The name is fixed when the listener is created, so every callback reports the station its
	 * request was made for.
	 */
	private final String stationName;
	final WicityIndexActivity activity;

	/**
	 * Instantiates a new wicity index station listener.
	 * 
	 * @param wicityIndexActivity the wicity index activity
	 * @param stationName the station name
	 */
	WicityIndexStationListener(WicityIndexActivity wicityIndexActivity, String stationName){
		this.activity = wicityIndexActivity;
		this.stationName = stationName;
	}

	@Override
	public void OnError(String errorMsg) {
		activity.dealStationName(stationName, "0", "0", "0", "", "");
	}

	/* (non-Javadoc)
	 * @see com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager.OnWebLoadListener#OnStart()
	 */
	@Override
	public void OnStart() {

	}

	/* (non-Javadoc)
	 * @see com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager.OnWebLoadListener#OnPaserComplete(java.lang.Object)
	 */
	@Override
	public void OnPaserComplete(Object data) {
		ActivityResultBean activityNumAndLine = (ActivityResultBean) data;
		if (activityNumAndLine != null) {
			if (activityNumAndLine.returnCode.equals("000000")) {
				// A non-empty thirdName is appended to the station name; for example, station "A"
				// with thirdName "B" gives "A和B".
				String fullStationName = stationName;
				if (!StringUtil
						.isNullOrEmpty(activityNumAndLine.thirdName)) {
					fullStationName = fullStationName + "和"
							+ activityNumAndLine.thirdName;
				}
				// The flags are checked in the order first, second, third, and the first one equal
				// to "1" wins. For example, secondFlag "1" and thirdFlag "1" report the second
				// name and value.
				if (activityNumAndLine.firstFlag.equals("1")) {
					activity.dealStationName(fullStationName, "1", "0", "0", activityNumAndLine.firstName, activityNumAndLine.firstValue);
				} else if (activityNumAndLine.secondFlag.equals("1")) {
					activity.dealStationName(fullStationName, "0", "1", "0", activityNumAndLine.secondName, activityNumAndLine.secondValue);
				} else if (activityNumAndLine.thirdFlag.equals("1")) {
					activity.dealStationName(fullStationName, "0", "0", "1", activityNumAndLine.thirdName, activityNumAndLine.thirdValue);
				}else {
					// With no flag set, the combined name is still passed but with empty name and
					// value strings.
					activity.dealStationName(fullStationName, "0", "0", "0","", "");
				}
			}else{
				activity.dealStationName(stationName, "0", "0", "0", "", "");
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager.OnWebLoadListener#OnCancel()
	 */
	@Override
	public void OnCancel() {
		activity.dealStationName(stationName, "0", "0", "0", "", "");
	}

}
