/*
 * Handles location fixes for the look-around screen: each non-null fix is cached, logged as a text
 * summary, and followed by a reverse geocode of BaiduMapHelper.lastPoint, while the label shows
 * the locating hint.
 */
package com.obvalin.wifipre;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.obvalin.wifipre.common.BaiduMapHelper;
import com.obvalin.wifipre.util.LocationUtils;

/**
 * 位置回调监听器
 * 
 */
final class LookAroundLocationListener implements BDLocationListener {
    final LookAroundActivity activity;
    LookAroundLocationListener(LookAroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceiveLocation(BDLocation location) {
    	// A null fix is ignored, leaving the label and the cached location as they were.
    	if (location == null) {
    		return;
    	}
    	System.out.println("location2"+location.toString());
    	LocationUtils.cacheLocation(location);
        StringBuffer sb = new StringBuffer(256);
        sb.append("Poi time : ");
        sb.append(location.getTime());
        sb.append("\nerror code : ");
        sb.append(location.getLocType());
        sb.append("\nlatitude : ");
        sb.append(location.getLatitude());
        sb.append("\nlontitude : ");
        sb.append(location.getLongitude());
        sb.append("\nradius : ");
        sb.append(location.getRadius());
        if (location.getLocType() == BDLocation.TypeNetWorkLocation){
            sb.append("\naddr : ");
            sb.append(location.getAddrStr());
        } 
        if(location.hasPoi()){
            sb.append("\nPoi:");
            sb.append(location.getPoi());            
        } else {               
            sb.append("noPoi information");            
        }
        // The cache write comes before the geocode, which reads the shared lastPoint.
        LocationUtils.cacheLocation(location);
        activity.geoCoder.reverseGeocode(BaiduMapHelper.lastPoint);
    	System.out.println(sb.toString());
        activity.locationText.setText(BaiduMapHelper.locatingHint);
    }

	@Override
	public final void onReceivePoi(BDLocation location) {
		// POI callbacks are only logged; location must be non-null here.
		System.out.println("location1"+location.toString());
	}
}
