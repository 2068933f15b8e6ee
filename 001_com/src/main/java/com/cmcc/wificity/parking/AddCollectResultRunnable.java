/*
 * Applies a favourite-request result on the map screen; ParkingMapCallback posts it to the UI
 * thread with the parsed status map.
 */
package com.cmcc.wificity.parking;

import com.cmcc.wificity.R;
import com.cmcc.wificity.parking.util.CollectManager;
import com.cmcc.wificity.plus.core.views.NewToast;

import java.util.Map;

/**
 * 处理收藏请求结果
 */
final class AddCollectResultRunnable implements Runnable {


	final ParkingMapCallback parent;

    private final Map result;

    AddCollectResultRunnable(ParkingMapCallback parent, Map result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        // Only a non-null map with status "1" counts as success; anything else leaves the list,
        // the icon and the toast untouched.
        if (result != null && ((String) result.get("status")).equals("1")) {
            NewToast.makeToast(parent.activity, "收藏成功", 0).show();
            // The contains check keeps a lot from being listed twice when it is added again.
            if (!CollectManager.getInstance().lots.contains(parent.activity.selectedParkingLot)) {
            	CollectManager.getInstance().lots.add(parent.activity.selectedParkingLot);
            }
            parent.activity.collectButton.setImageResource(R.drawable.parking_collect_selector);
        }
    }

}
