/*
 * Turns a location callback into main-screen state: a GPS, network, offline or cache fix is
 * cached, stored as float coordinates with locationType 2 and reported as 5378 after updates stop;
 * anything else sets locationType 0 and sends 5379.
 */
package com.obvalin.wifipre;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.obvalin.wifipre.util.LocationUtils;

/**
 * 位置回调监听器
 * 
 */
final class MainLocationListener implements BDLocationListener {
	final MainActivity activity;
	MainLocationListener(MainActivity activity) {
		this.activity = activity;
	}
	
    public final void onReceiveLocation(BDLocation location) {
        // A null fix maps to TypeNone and so takes the failure path.
        int locType = location != null ? location.getLocType() : BDLocation.TypeNone;
        if (locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation
                || locType == BDLocation.TypeOffLineLocation || locType == BDLocation.TypeCacheLocation) {
        	LocationUtils.cacheLocation(location);
            activity.locationType = 2;
            activity.latitude = (float) location.getLatitude();
            activity.longitude = (float) location.getLongitude();
            activity.stopUpdateLocation();
            activity.handler.sendEmptyMessage(5378);
        } else {    // 定位失败
            activity.locationType = 0;
            activity.handler.sendEmptyMessage(5379);
        }
    }
    
    public final void onReceivePoi(BDLocation arg0) {
    }
}
