/*
 * Handles the add-favourite request sent from the map screen: the no-argument a() only hides the
 * progress, while a(ae) parses the status string and posts AddCollectResultRunnable to the UI
 * thread.
 */
package com.cmcc.wificity.parking;

import com.cmcc.wificity.parking.parse.ResultParser;

import java.io.IOException;
import java.util.Map;

import okhttp3.ae;

/**
 * 收藏请求回调
 */
final class ParkingMapCallback implements okhttp3.g {

	final ParkingLotMapActivity activity;

    ParkingMapCallback(ParkingLotMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.dismissProgress();
    }

    @Override
    public final void a(ae response) throws IOException {
    	Map<String, String> map;
		String result = response.e().d();
		map = ResultParser.getInstance().parseStatus(result);
		activity.runOnUiThread(new AddCollectResultRunnable(this, map));
		activity.dismissProgress();
    }

}
