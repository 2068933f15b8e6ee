/*
 * Shows the favourites grid on the main screen after ParkingMainCallback has parsed the list, and
 * runs on the UI thread.
 */
package com.cmcc.wificity.parking;

import com.cmcc.wificity.parking.adapter.ParkingCollectAdapter;
import com.cmcc.wificity.parking.util.CollectManager;

import java.util.List;

final class ParkingListUpdateRunnable implements Runnable {
	final ParkingMainCallback parent;

    private final List lots;

    ParkingListUpdateRunnable(ParkingMainCallback parent, List lots) {
        this.parent = parent;
        this.lots = lots;
    }

    @Override
    public final void run() {
        parent.activity.dismissProgress();
        // The parsed list replaces the shared CollectManager list, so later add and cancel actions
        // work on this same list object.
        CollectManager.getInstance().lots = lots;
        ParkingCollectAdapter collectAdapter = new ParkingCollectAdapter(parent.activity, lots);
        parent.activity.collectGrid.setAdapter(collectAdapter);
        parent.activity.collectGrid.setOnItemClickListener(parent.activity.itemClickListener);
    }

}
