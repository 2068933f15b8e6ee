/*
 * Handles a click on a view bound to one parking lot: a lot with a position opens
 * ParkingLotMapActivity with the adapter's lots, otherwise only a toast appears.
 */
package com.cmcc.wificity.parking.adapter;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.parking.ParkingLotMapActivity;
import com.cmcc.wificity.parking.bean.ParkingLot;
import com.cmcc.wificity.plus.core.views.NewToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

final class ParkingLotMapClickListener implements View.OnClickListener {
	final ParkingLotAdapter adapter;
	private final ParkingLot lot;

	ParkingLotMapClickListener(ParkingLotAdapter adapter, ParkingLot lot) {
		this.adapter = adapter;
		this.lot = lot;
	}

	@Override
	public final void onClick(View v) {
		// A null or zero latitude or longitude counts as no position, matching ParkingLot.hasGps.
		if (lot == null || lot.getLat() == null || lot.getLng() == null || lot.getLat() == 0
				|| lot.getLng() == 0) {
			NewToast.makeToast(adapter.context, "位置信息正在完善中！", 3000).show();
			return;
		}

		// Put the clicked lot first so the map opens on it
		List<ParkingLot> list = new ArrayList<ParkingLot>();
		list.addAll(adapter.lots);
		// Removing the first equal entry keeps the lot from appearing twice; if it is absent,
		// nothing is dropped.
		list.remove(lot);
		list.add(0, lot);

		Intent intent = new Intent(adapter.context, ParkingLotMapActivity.class);
		intent.putExtra("parkinglots", (Serializable) list);
		intent.putExtra("type", "single");
		intent.putExtra("name", adapter.areaName);
		adapter.context.startActivity(intent);
	}
}
