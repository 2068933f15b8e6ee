/*
 * Applies an add-favourite result to one row of ParkingLotAdapter on the UI thread.
 */
package com.cmcc.wificity.parking.adapter;

import android.widget.ImageButton;

import com.cmcc.wificity.R;
import com.cmcc.wificity.parking.bean.ParkingLot;
import com.cmcc.wificity.parking.util.CollectManager;
import com.cmcc.wificity.plus.core.views.NewToast;

import java.util.Map;

final class AddCollectUiRunnable implements Runnable {
	final AddCollectCallback parent;

	private final Map result;
	private final int position;
	private final ParkingLot parkingLot;

	AddCollectUiRunnable(AddCollectCallback parent, Map result, int position,
			ParkingLot parkingLot) {
		this.parent = parent;
		this.result = result;
		this.position = position;
		this.parkingLot = parkingLot;
	}

	@Override
	public final void run() {
		if (result != null && ((String) result.get("status")).equals("1")) {
			// The row is looked up by position in the adapter's view cache; if it is missing, the
			// toast, the list update and the icon change are all skipped even when the status is
			// "1".
			if (parent.parent.adapter.viewCache.get(position) != null) {
				NewToast.makeToast(parent.parent.adapter.context, "收藏成功", 0)
						.show();
				if (!CollectManager.getInstance().lots.contains(parkingLot)) {
					CollectManager.getInstance().lots.add(parkingLot);
				}
				((ImageButton) parent.parent.adapter.viewCache
						.get(position)
						.findViewById(R.id.parking_lot_item_collect))
						.setImageResource(R.drawable.parking_collect_selector);
			}
		}
		// The progress is hidden on every path, including a failed status and a missing row.
		parent.parent.adapter.hideProgress();
	}

}
