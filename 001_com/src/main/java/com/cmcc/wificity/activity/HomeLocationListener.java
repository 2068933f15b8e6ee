/*
 * Location callback for HomeMainNewActivity1. It turns each non-null fix into a micro-degree
 * GeoPoint and asks geoSearch to reverse-geocode it. POI callbacks are ignored.
 */
package com.cmcc.wificity.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

final class HomeLocationListener implements BDLocationListener {
    final HomeMainNewActivity1 activity;

    HomeLocationListener(HomeMainNewActivity1 owner) {
        this.activity = owner;
    }
    @Override
    public final void onReceiveLocation(BDLocation bdLocation) {
        if (bdLocation != null) {
            // Degrees times 1e6 are truncated to int, so 106.5516 becomes 106551600.
            activity.geoSearch.reverseGeocode(new GeoPoint(
                    (int) (bdLocation.getLatitude() * 1e6), (int) (bdLocation
                            .getLongitude() * 1e6)));
        }
    }

    @Override
    public final void onReceivePoi(BDLocation location) {

    }
}
