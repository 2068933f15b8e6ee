/*
 * Handles the favourites-list request from the main screen. The no-argument a() posts a retry;
 * a(ae) parses the response string into lots and posts ParkingListUpdateRunnable. The activity's
 * selectedIndex counts retries and is reset to 0 on any non-empty result.
 */
package com.cmcc.wificity.parking;

import com.cmcc.wificity.parking.bean.ParkingLot;
import com.cmcc.wificity.parking.parse.ParkingLotParser;
import com.cylalix.wicity.core.StringUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.ae;

final class ParkingMainCallback implements okhttp3.g {

	final ParkingMainActivity activity;

    ParkingMainCallback(ParkingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
    	activity.runOnUiThread(new ParkingMainRetryRunnable(this));
    }

    @Override
    public final void a(ae response) throws IOException {
    	List<ParkingLot> list;
		String result = response.e().d();
		if (StringUtil.isNullOrEmpty(result))
		{
			activity.dismissProgress();
			// Retries while the counter is 5 or less; starting from 0, six empty answers are
			// retried and the seventh shows the busy message.
			if (activity.selectedIndex > 5)
			{
	        	activity.showToast("城里太拥挤，请稍后再试");
			}else
			{
				activity.requestCollectList();
				activity.selectedIndex ++;
			}
			return;
		}
		
		activity.selectedIndex = 0;
		list = ParkingLotParser.getInstance().parseLots(result);
		
		activity.runOnUiThread(new ParkingListUpdateRunnable(this, list));
    }

}
