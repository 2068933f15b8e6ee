/*
 * Location callback for HomeCityListActivity. It turns each non-null fix into a GeoPoint in
 * micro-degrees and asks geoCoder to reverse-geocode it. POI callbacks are ignored.
 */
package com.cmcc.wificity.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

final class CityLocationListener implements BDLocationListener {
    final HomeCityListActivity activity;

    CityLocationListener(HomeCityListActivity owner) {
        this.activity = owner;
    }
    @Override
    public final void onReceiveLocation(BDLocation bdLocation) {
        if (bdLocation != null) {
            // Degrees times 1e6 are truncated to int, so 29.5647 becomes 29564700.
            activity.geoCoder.reverseGeocode(
                    new GeoPoint((int) (bdLocation.getLatitude() * 1e6),
                            (int) (bdLocation.getLongitude() * 1e6)));
        }
    }

    @Override
    public final void onReceivePoi(BDLocation location) {

    }
}
