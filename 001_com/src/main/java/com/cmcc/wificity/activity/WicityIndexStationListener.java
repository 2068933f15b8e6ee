package com.cmcc.wificity.activity;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cylalix.wicity.core.StringUtil;

import com.cmcc.wificity.activity.bean.ActivityResultBean;

final class WicityIndexStationListener implements AbstractWebLoadManager.OnWebLoadListener {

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
			if (activityNumAndLine.resultCode.equals("000000")) {
				String fullStationName = stationName;
				if (!StringUtil
						.isNullOrEmpty(activityNumAndLine.typeThreeName)) {
					fullStationName = fullStationName + "和"
							+ activityNumAndLine.typeThreeName;
				}
				if (activityNumAndLine.typeOneFlag.equals("1")) {
					activity.dealStationName(fullStationName, "1", "0", "0", activityNumAndLine.typeOneName, activityNumAndLine.typeOneCode);
				} else if (activityNumAndLine.typeTwoFlag.equals("1")) {
					activity.dealStationName(fullStationName, "0", "1", "0", activityNumAndLine.typeTwoName, activityNumAndLine.typeTwoCode);
				} else if (activityNumAndLine.typeThreeFlag.equals("1")) {
					activity.dealStationName(fullStationName, "0", "0", "1", activityNumAndLine.typeThreeName, activityNumAndLine.typeThreeCode);
				}else {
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
