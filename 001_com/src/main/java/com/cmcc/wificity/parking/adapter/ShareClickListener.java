/*
 * Shares a lot from its row's share button by passing the lot and the adapter's context to
 * ParkingHelper.shareLot.
 */
package com.cmcc.wificity.parking.adapter;

import android.view.View;

import com.cmcc.wificity.parking.bean.ParkingLot;
import com.cmcc.wificity.parking.util.ParkingHelper;

final class ShareClickListener implements View.OnClickListener {
	final ParkingLotAdapter adapter;
	private final ParkingLot lot;

	ShareClickListener(ParkingLotAdapter adapter, ParkingLot lot) {
		this.adapter = adapter;
		this.lot = lot;
	}

	public final void onClick(View paramView) {
		ParkingHelper.shareLot(this.lot, this.adapter.context);
	}
}
