/*
 * Applies a cancel-favourite result to one row of ParkingLotAdapter on the UI thread.
 */
package com.cmcc.wificity.parking.adapter;

import android.widget.ImageButton;

import com.cmcc.wificity.R;
import com.cmcc.wificity.parking.bean.ParkingLot;
import com.cmcc.wificity.parking.util.CollectManager;
import com.cmcc.wificity.plus.core.views.NewToast;

import java.util.Map;

final class CancelCollectUiRunnable implements Runnable {
	final CancelCollectCallback parent;

	private final Map result;
	private final int position;
	private final ParkingLot parkingLot;

	CancelCollectUiRunnable(CancelCollectCallback parent, Map result,
			int position, ParkingLot parkingLot) {
		this.parent = parent;
		this.result = result;
		this.position = position;
		this.parkingLot = parkingLot;
	}

	@Override
	public final void run() {
		if (result != null && ((String) result.get("status")).equals("1")) {
			// If the row is missing from the view cache, the removal is skipped entirely, so the
			// shared list keeps the lot even though the status was "1".
			if (parent.parent.adapter.viewCache.get(position) != null) {
				// The toast and the empty icon appear only when removeLot returns true.
				if (CollectManager.getInstance().removeLot(CollectManager.getInstance().lots,
						parkingLot)) {
					NewToast.makeToast(parent.parent.adapter.context, "取消收藏成功", 0)
							.show();
					((ImageButton) parent.parent.adapter
							.viewCache.get(position)
							.findViewById(R.id.parking_lot_item_collect))
							.setImageResource(R.drawable.parking_nocollect_selector);
				}
			}
		}
		// The progress is hidden whatever the outcome.
		parent.parent.adapter.hideProgress();
	}

}
