/*
 * Handler for ViolationWinMapActivity that, for what == 1, recentres the activity's mapCenter on
 * LocationHelper's last coordinates and draws the user's position. Other message codes are
 * ignored.
 */
package com.cmcc.wificity.violation.activity;

import android.os.Handler;
import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.cmcc.wificity.violation.location.LocationHelper;

final class WinMapHandler extends Handler {
	
	final ViolationWinMapActivity activity;
	
	WinMapHandler(ViolationWinMapActivity winMapActivity) {
		// The no-argument Handler constructor binds to the looper of the thread that creates it.
		super();
		activity = winMapActivity;
	}

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            // A latitude or longitude of exactly 0.0 counts as no fix yet, and nothing changes.
            if (LocationHelper.latitude == 0.0 || LocationHelper.longitude == 0.0) {
                return;
            }
            // Degrees become integer microdegrees, truncated toward zero; for example, 29.5
            // becomes 29500000.
            activity.mapCenter = new GeoPoint((int) (LocationHelper.latitude * 1E6),
                    (int) (LocationHelper.longitude * 1E6));
            activity.mapView.invalidate();
            activity.drawMyLocation(new GeoPoint((int) (LocationHelper
                    .latitude * 1E6), (int) (LocationHelper.longitude * 1E6)));
        }
    }
}
