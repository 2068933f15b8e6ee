package com.cmcc.wificity.parking;

import android.os.Handler;
import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.cmcc.wificity.parking.util.ParkingHelper;

/**
 * The map's refresh tick while guiding (message 1): marks the user's latest position.
 */
final class MapHandler extends Handler {

	final ParkingLotMapActivity activity;

	MapHandler(ParkingLotMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1) {
			if (ParkingHelper.latitude == 0.0 || ParkingHelper.longitude == 0.0) {
				return;
			}
			activity.myLocation = new GeoPoint((int) (ParkingHelper.latitude * 1E6),
					(int) (ParkingHelper.longitude * 1E6));
			ParkingLotMapActivity.showMyLocation(activity);
			activity.mapView.refresh();
		}
	}
}
