/*
 * Deletes stored arrival reminders once a parsed arrival-time result shows the bus is near enough
 * to the reminded station. When the result holds at least one bus, reminders are fetched by the
 * first bus's device ID and each is compared with every station entry in the result. A reminder is
 * deleted when the station names match and the stop count is above zero and no greater than the
 * reminder's threshold. OnStart, OnCancel and OnError do nothing, so a failed or cancelled load
 * leaves reminders as they are.
 */
package com.cmcc.wificity.smartbus;

import com.cmcc.wificity.busplusnew.bean.ArraivlTimeBean;
import com.cmcc.wificity.busplusnew.bean.BusLocation;
import com.cmcc.wificity.busplusnew.bean.LineArraivlTime;
import com.cmcc.wificity.busplusnew.bean.SmartBusRemindBean;
import com.cmcc.wificity.busplusnew.database.SmartBusRemindDatabase;
import com.cmcc.wificity.core.storage.OnWebLoadListener;

import java.util.List;

final class ArrivalRemindCallback implements OnWebLoadListener {
    final NewSmartBusMainActivity activity;

    ArrivalRemindCallback(NewSmartBusMainActivity activity) {
        this.activity = activity;
    }

    @Override // com.cmcc.wificity.core.storage.OnWebLoadListener
    public final void OnStart() {
    }

    @Override // com.cmcc.wificity.core.storage.OnWebLoadListener
    public final void OnCancel() {
    }

    @Override // com.cmcc.wificity.core.storage.OnWebLoadListener
    public final void OnError(String msg) {
    }

    @Override // com.cmcc.wificity.core.storage.OnWebLoadListener
    public final void OnPaserComplete(Object entity) {
        LineArraivlTime line = (LineArraivlTime) entity;
        if (line != null && line.getBusList() != null && line.getBusList().size() > 0) {
            // Only the first bus's device ID selects the reminders; any other buses in the list
            // are not consulted.
            List<SmartBusRemindBean> remindBeans = SmartBusRemindDatabase.getInstance(this.activity.getApplicationContext()).getByDeviceID(((BusLocation) line.getBusList().get(0)).getDeviceID());
            for (SmartBusRemindBean remindBean : remindBeans) {
                for (ArraivlTimeBean arraivlTimeBean : line.getList()) {
                    // Example: for a reminder with remind number 3, a matching station entry
                    // showing 2 stops deletes it, while 0 or 4 stops keep it.
                    if (remindBean.getStationName().equals(arraivlTimeBean.getStationName()) && arraivlTimeBean.getStationNum().intValue() > 0 && arraivlTimeBean.getStationNum().intValue() <= remindBean.getRemindNum().intValue()) {
                        SmartBusRemindDatabase.getInstance(this.activity.getActivity()).delete(remindBean.getId());
                    }
                }
            }
        }
    }
}
