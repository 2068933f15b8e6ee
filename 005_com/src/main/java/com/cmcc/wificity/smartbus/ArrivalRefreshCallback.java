/*
 * Handles one arrival-time load for NewSmartBusLineStationTimeActivity. The activity's refreshMode
 * decides whether the loading view is shown and dismissed, and a non-empty result is stored on the
 * activity before access$4900 runs.
 */
package com.cmcc.wificity.smartbus;

import com.cmcc.wificity.busplusnew.bean.LineArraivlTime;
import com.cmcc.wificity.core.storage.OnWebLoadListener;

final class ArrivalRefreshCallback implements OnWebLoadListener{
    final NewSmartBusLineStationTimeActivity owner;

    ArrivalRefreshCallback(NewSmartBusLineStationTimeActivity newsmartbuslinestationtimeactivity) {
        owner = newsmartbuslinestationtimeactivity;
    }
    public void OnStart() {
        if (owner.refreshMode!=2) {
            owner.showLoading();
        }
    }
    public void OnCancel() {
    }
    public void OnError(String s) {
        owner.dismissLoading();
        NewSmartBusLineStationTimeActivity.access$3200(owner, s);
    }

    public void OnPaserComplete(Object obj) {
        LineArraivlTime linearraivltime = (LineArraivlTime) obj;
        // This test reduces to refreshMode == -1, which only moves the mode to 0 and leaves
        // loading up. Any other mode, such as 2 from AutoRefreshHandler, dismisses loading and
        // resets the mode to -1.
        if ((owner.refreshMode!=1) && (owner.refreshMode==-1)) {
            owner.refreshMode = 0;
        } else {
            owner.dismissLoading();
            owner.refreshMode = -1;
        }
        if (linearraivltime != null) {
            if (linearraivltime.getList().size() > 0) {
                owner.arrivalTime = linearraivltime;
                owner.arrivalList = linearraivltime.getList();
                NewSmartBusLineStationTimeActivity.access$4900(owner);
            }
        }
    }
}
