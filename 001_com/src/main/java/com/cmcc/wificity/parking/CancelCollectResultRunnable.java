/*
 * Applies a cancel-favourite result on the map screen; ParkingMapCancelCallback hands it the
 * parsed status map.
 */
package com.cmcc.wificity.parking;

import com.cmcc.wificity.R;
import com.cmcc.wificity.parking.util.CollectManager;
import com.cmcc.wificity.plus.core.views.NewToast;

import java.util.Map;

/**
 * 处理取消收藏请求结果
 */
final class CancelCollectResultRunnable implements Runnable {
	final ParkingMapCancelCallback owner;

    private final Map result;

    CancelCollectResultRunnable(ParkingMapCancelCallback owner, Map result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        if (result != null && ((String) result.get("status")).equals("1")) {
            // The toast and the empty icon appear only when removeLot returns true, so a status
            // "1" for a lot not in the shared list shows nothing.
            if (CollectManager.getInstance().removeLot(CollectManager.getInstance().lots, owner.activity.selectedParkingLot)) {
                NewToast.makeToast(owner.activity, "取消收藏成功", 0).show();
                owner.activity.collectButton.setImageResource(R.drawable.parking_nocollect_selector);
            }
        }
    }

}
