/*
 * Opens the lot map from a row's map button, or shows a toast when the lot lacks coordinates. A
 * copy of the adapter's full lot list, with this lot moved to the front, goes to the map screen
 * with type "single" and the adapter's area name.
 */
package com.cmcc.wificity.parking.adapter;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.parking.ParkingLotMapActivity;
import com.cmcc.wificity.parking.bean.ParkingLot;
import com.cmcc.wificity.plus.core.views.NewToast;

import java.io.Serializable;
import java.util.ArrayList;

final class MapClickListener implements View.OnClickListener {
	final ParkingLotAdapter adapter;
	private final ParkingLot lot;

	MapClickListener(ParkingLotAdapter adapter, ParkingLot lot) {
		this.adapter = adapter;
		this.lot = lot;
	}

	public final void onClick(View paramView) {
		// A null lot, or a null or zero latitude or longitude, counts as missing location.
		if ((this.lot == null) || (lot.getLat() == null)
				|| (lot.getLng() == null) || (lot.getLat() == 0.0D)
				|| (lot.getLng() == 0.0D)) {
			NewToast.makeToast(this.adapter.context, "位置信息正在完善中！",
					NewToast.SHOWTIME).show();
		} else {
			// The reordering works on a copy, so the adapter's own list keeps its order.
			ArrayList<ParkingLot> lots = new ArrayList<ParkingLot>();
			lots.addAll(adapter.lots);
			lots.remove(lot);
			lots.add(0, lot);

			Intent intent = new Intent(this.adapter.context,
					ParkingLotMapActivity.class);
			intent.putExtra("parkinglots", (Serializable) lots);
			intent.putExtra("type", "single");
			intent.putExtra("name", adapter.areaName);

			this.adapter.context.startActivity(intent);
		}
	}
}
