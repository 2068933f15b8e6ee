/*
 * Applies a radius picked in the nearby screen's distance popup. The tapped view id is mapped to a
 * list position and a metre string, both are stored in preferences, and then the activity's
 * distance label is refreshed and its data reloaded.
 */
package com.cmcc.wificity.parking;

import com.cmcc.wificity.R;
import com.cmcc.wificity.parking.popup.ParkingDistancePopup;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

final class ParkingNearbyDistanceListener implements ParkingDistancePopup.OnDistanceSelectListener {
	final ParkingNearbyActivity activity;

	ParkingNearbyDistanceListener(ParkingNearbyActivity activity) {
		this.activity = activity;
	}

	public final void onDistanceSelected(Integer viewId) {
		// For an unknown view id, pos stays -1 and dist stays null, and the guard below turns the
		// call into a no-op.
		int pos = -1;
		String dist = null;
		int oldPos = PreferenceUtils.getInstance().getSettingInt("parking_nearby_position", 1);
		if (viewId == R.id.parking_dist_pop_500) {
			pos = 0;
			dist = "500";
		} else if (viewId == R.id.parking_dist_pop_1000) {
			pos = 1;
			dist = "1000";
		} else if (viewId == R.id.parking_dist_pop_1500) {
			pos = 2;
			dist = "1500";
		} else if (viewId == R.id.parking_dist_pop_2000) {
			pos = 3;
			dist = "2000";
		} else if (viewId == R.id.parking_dist_pop_5000) {
			pos = 4;
			dist = "5000";
		}
		// Picking the stored position again skips saving and reloading. For example, with the
		// default oldPos of 1, tapping the 1000 option changes nothing.
		if (pos >= 0 && pos != oldPos) {
			PreferenceUtils.getInstance().SetSettingInt("parking_nearby_position", pos);
			PreferenceUtils.getInstance().SetSettingString("parking_nearby_dist", dist);
			// The value is read back from preferences, so the label shows what was stored.
			activity.distance = PreferenceUtils.getInstance().getSettingStr("parking_nearby_dist", "1000");
			activity.distanceView.setText("<=" + activity.distance + "米");
			activity.reload();
		}

	}
}
