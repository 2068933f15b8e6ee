/*
 * Opens the collected-lots screen when any row is tapped. Position, view and id are ignored, so
 * every row leads to the same screen.
 */
package com.cmcc.wificity.parking;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class ParkingMainCollectClickListener implements AdapterView.OnItemClickListener {
	final ParkingMainActivity activity;

	ParkingMainCollectClickListener(ParkingMainActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> adapterView, View view, int position,
								  long id) {
		Intent intent = new Intent(this.activity, ParkingCollectActivity.class);
		this.activity.startActivity(intent);
	}
}
