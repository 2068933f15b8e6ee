/*
 * Opens the lot list for a tapped area row on the main parking screen. The intent carries the
 * fixed type "area", the row's region id as value, and the area name.
 */
package com.cmcc.wificity.parking;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.cmcc.wificity.parking.bean.ParkingArea;

final class ParkingMainAreaClickListener implements AdapterView.OnItemClickListener {
	final ParkingMainActivity activity;

	ParkingMainAreaClickListener(ParkingMainActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> adapterView, View view, int position,
								  long id) {
		// The adapter must hold ParkingArea items, or this cast throws.
		ParkingArea area = (ParkingArea) ((Adapter) adapterView.getAdapter()).getItem(position);
		Intent intent = new Intent(this.activity, ParkingLotListActivity.class);
		intent.putExtra("type", "area");
		intent.putExtra("value", area.getRegion_id());
		intent.putExtra("name", area.getName());
		activity.startActivity(intent);
	}
}
