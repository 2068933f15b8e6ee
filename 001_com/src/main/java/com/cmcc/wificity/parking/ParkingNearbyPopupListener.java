/*
 * Sets the nearby screen's arrow icon back to the down arrow whenever the distance popup closes.
 */
package com.cmcc.wificity.parking;

import com.cmcc.wificity.R;
import com.cmcc.wificity.parking.popup.ParkingDistancePopup;

final class ParkingNearbyPopupListener implements ParkingDistancePopup.OnPopupCloseListener {
	final ParkingNearbyActivity activity;

	ParkingNearbyPopupListener(ParkingNearbyActivity activity) {
		this.activity = activity;
	}

	public final void onPopupClosed() {
		this.activity.arrowView.setImageResource(R.drawable.parking_pop_arrowdown);
	}
}
