/*
 * Opens the map for a tapped nearby lot, or shows a toast when the lot has no usable coordinates.
 * The activity's lots are copied into sortedLots with the tapped lot moved to the front. That list
 * is sent to the map screen with type "single" and the place name.
 */
package com.cmcc.wificity.parking;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.cmcc.wificity.parking.bean.ParkingLot;

import java.io.Serializable;
import java.util.ArrayList;

final class ParkingNearbyItemClickListener implements AdapterView.OnItemClickListener {
	final ParkingNearbyActivity activity;

	ParkingNearbyItemClickListener(ParkingNearbyActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> adapterView, View view, int pos,
								  long id) {
		ParkingLot lot = (ParkingLot) ((Adapter) adapterView.getAdapter()).getItem(pos);
		// A null lot, or a null or zero latitude or longitude, counts as missing location.
		if (lot == null || lot.getLat() == null || lot.getLng() == null
				|| lot.getLat() == 0.0D || lot.getLng() == 0.0D) {
			ParkingNearbyActivity.showToast(activity, "位置信息正在完善中！");
		} else {
			activity.sortedLots = new ArrayList<ParkingLot>();
			activity.sortedLots.addAll(activity.lots);
			// remove followed by add at index 0 moves the lot to the front. For example, [A, B, C]
			// with B tapped becomes [B, A, C].
			activity.sortedLots.remove(lot);
			activity.sortedLots.add(0, lot);
			Intent intent = new Intent(activity, ParkingLotMapActivity.class);
			intent.putExtra("parkinglots", ((Serializable) activity.sortedLots));
			intent.putExtra("type", "single");
			intent.putExtra("name", activity.placeName);
			activity.startActivity(intent);
		}
	}
}
