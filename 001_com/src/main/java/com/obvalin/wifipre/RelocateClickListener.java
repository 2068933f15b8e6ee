/*
 * Restarts locating on click: it starts the location service if needed, clears the last point so
 * the map button reports locating until a new fix, shows the locating text and restarts updates.
 */
package com.obvalin.wifipre;

import android.view.View;

import com.cmcc.wificity.R;
import com.obvalin.wifipre.common.BaiduMapHelper;

final class RelocateClickListener implements View.OnClickListener {
    final LookAroundActivity activity;
    RelocateClickListener(LookAroundActivity activity) {
        this.activity = activity;
    }

    
    public final void onClick(View v) {
        System.out.println("正的定位");
        if (BaiduMapHelper.mapManager == null) { // 定位服务还未开启
        	activity.initLocation();
        }
        BaiduMapHelper.lastPoint = null;
        activity.locationText.setText(R.string.predetermine_locationing);
        activity.stopUpdateLocation();
    	activity.startUpdateLocation();
    }
}
