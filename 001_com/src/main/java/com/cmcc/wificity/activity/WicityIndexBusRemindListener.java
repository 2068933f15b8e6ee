/*
 * Compares a parsed bus-arrival result with the bus reminder saved in BusRemindPreferences. When a
 * bus is close enough to the watched station, it clears the saved reminder, broadcasts
 * com.bus.remind.station and opens SmartBusRemindActivity. Only the parsed-result callback acts;
 * error, start and cancel do nothing. The saved station name and stop count are read once, before
 * the loop.
 */
package com.cmcc.wificity.activity;

import android.content.Intent;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.smartbus.SmartBusRemindActivity;
import com.cmcc.wificity.smartbus.bean.ArraivlTimeBean;
import com.cmcc.wificity.smartbus.bean.LineArraivlTime;
import com.cmcc.wificity.smartbus.config.BusRemindPreferences;

import java.util.List;

final class WicityIndexBusRemindListener implements AbstractWebLoadManager.OnWebLoadListener {

	final WicityIndexActivity activity;

	/**
	 * Instantiates a new wicity index bus remind listener.
	 * 
	 * @param wicityIndexActivity the wicity index activity
	 */
	WicityIndexBusRemindListener(WicityIndexActivity wicityIndexActivity){
		this.activity = wicityIndexActivity;
	}

	/* (non-Javadoc)
	 * @see com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager.OnWebLoadListener#OnError(java.lang.String)
	 */
	@Override
	public void OnError(String errorMsg) {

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
	public void OnPaserComplete(Object obj) {
		LineArraivlTime data = (LineArraivlTime) obj;
		// Unset values default to "" for the station and -1 for the stop count, and a count of 0
		// or below skips all work.
		String busRemindStationName = BusRemindPreferences.getInstance(activity
				.getApplicationContext()).getString(
						"busRemindStationName", "");
		int busRemindNum = BusRemindPreferences.getInstance(
				activity.getApplicationContext()).getInt(
						"busRemindNum", -1);
		if (busRemindNum > 0 && data != null && data.getBusList() != null
				&& data.getBusList().size() > 0) {
			List<ArraivlTimeBean> busList = data.getList();
			for (ArraivlTimeBean arraivlTimeBean : busList) {
				// An entry matches when its station name equals the saved one and its stop count
				// lies in 1..busRemindNum. For example, with a saved count of 3, stop counts 1 to
				// 3 match but 0 or 4 do not.
				if (busRemindStationName.equals(arraivlTimeBean.getStationName())
						&& arraivlTimeBean.getStationNum() > 0
						&& arraivlTimeBean.getStationNum() <= busRemindNum) {
					// 1.更新标记
					BusRemindPreferences.getInstance(activity.getApplicationContext())
					.putString("busRemindLineNum",
							"");
					BusRemindPreferences.getInstance(activity.getApplicationContext())
					.putString("busRemindFback",
							"");
					BusRemindPreferences.getInstance(activity.getApplicationContext())
					.putString("busRemindDeviceId",
							"");
					BusRemindPreferences.getInstance(activity.getApplicationContext())
					.putString("busRemindStationName",
							"");
					// The count is reset to -1 and committed, so the busRemindNum > 0 guard skips
					// later results until a new reminder is saved.
					BusRemindPreferences.getInstance(activity.getApplicationContext())
					.preferences.edit().putInt(
							"busRemindNum",
							-1).commit();
					// The broadcast is sent only after every reminder field has been cleared.
					activity.sendBroadcast(new Intent("com.bus.remind.station"));
							
					// 2.提醒
					Intent intent = new Intent(activity.getApplicationContext(),
							SmartBusRemindActivity.class);
					// The extras use the values read before clearing, so the reminder screen still
					// gets the station name and the count as a string, for example "3".
					intent.putExtra("stationName", busRemindStationName);
					intent.putExtra("remindNum", busRemindNum + "");
					// The intent is flagged to start in a new task.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					activity.startActivity(intent);
				}
			}

		}
	}

	/* (non-Javadoc)
	 * @see com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager.OnWebLoadListener#OnCancel()
	 */
	@Override
	public void OnCancel() {

	}

}
