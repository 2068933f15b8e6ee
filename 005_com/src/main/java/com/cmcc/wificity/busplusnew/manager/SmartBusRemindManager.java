package com.cmcc.wificity.busplusnew.manager;

import android.content.Context;
import android.content.Intent;

import com.cmcc.wificity.busplusnew.R;
import com.cmcc.wificity.busplusnew.SmartBusRemindActivity;
import com.cmcc.wificity.busplusnew.bean.ArraivlTimeBean;
import com.cmcc.wificity.busplusnew.bean.LineArraivlTime;
import com.cmcc.wificity.busplusnew.bean.SmartBusRemindBean;
import com.cmcc.wificity.busplusnew.database.SmartBusRemindDatabase;

import java.util.List;

/**
 * Checks an arrival answer against the stored reminders: a reminder whose station the bus is 1 to
 * remindNum stops away from is deleted and its alarm opens (as the home screen's reminder poll does).
 */
public final class SmartBusRemindManager {

	private static SmartBusRemindManager instance;

	public static SmartBusRemindManager getInstance() {
		if (instance == null) {
			instance = new SmartBusRemindManager();
		}
		return instance;
	}

	public void checkRemindSound(Context context, LineArraivlTime result) {
		if (result == null || result.getBusList() == null || result.getBusList().size() <= 0) {
			return;
		}
		List<SmartBusRemindBean> list = SmartBusRemindDatabase.getInstance(context).getByDeviceID(
				result.getBusList().get(0).getDeviceID());
		for (SmartBusRemindBean bean : list) {
			for (ArraivlTimeBean time : result.getList()) {
				if (bean.getStationName().equals(time.getStationName()) && time.getStationNum() > 0
						&& time.getStationNum() <= bean.getRemindNum()) {
					SmartBusRemindDatabase.getInstance(context).delete(bean.getId());
					Intent intent = new Intent(context.getApplicationContext(), SmartBusRemindActivity.class);
					intent.putExtra("FLAG_APPLY_STYLE", R.style.Theme_BusCustomDialog);
					intent.putExtra("stationName", bean.getStationName());
					intent.putExtra("remindNum", bean.getRemindNum() + "");
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.getApplicationContext().startActivity(intent);
				}
			}
		}
	}
}
