/*
 * Links a nearby-lot load to ParkingNearbyActivity: start shows progress, cancel and error hide
 * it, an error also shows its text as a toast, and a finished parse hands the lots to showLots.
 */
package com.cmcc.wificity.parking;

import com.cmcc.wificity.parking.bean.ParkingLot;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.List;

/**
 * 附近停车场加载监听器
 */
final class ParkingNearbyLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
	final ParkingNearbyActivity activity;

    ParkingNearbyLoadListener(ParkingNearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void OnCancel() {
        activity.dismissProgress();
    }

    @Override
    public final void OnError(String msg) {
        activity.dismissProgress();
        activity.showToast(msg);
    }

    @Override
    public final void OnPaserComplete(Object result) {
    	// The result is cast unchecked, and a null list is passed to showLots as it is.
    	List<ParkingLot> lots = (List<ParkingLot>) result;
        activity.dismissProgress();
        activity.showLots(lots);
    }

    @Override
    public final void OnStart() {
        activity.showProgress();
    }

}
