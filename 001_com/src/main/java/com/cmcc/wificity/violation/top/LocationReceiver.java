/*
 * Receives location fixes and records them in the application-wide coordinates. Once a fix carries
 * an address, it titles the list page with that address, centres the map, stops the location
 * client and requests nearby statistics for the address.
 */
package com.cmcc.wificity.violation.top;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.cmcc.wificity.BaseWicityApplication;
import com.cylalix.wicity.core.StringUtil;

final class LocationReceiver implements BDLocationListener {
    final TopMapModelActivity activity;

    LocationReceiver(TopMapModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceiveLocation(BDLocation location) {
        if (location != null) {
            // The global coordinates are updated for every non-null fix, even one without a usable
            // address or with zero coordinates.
            BaseWicityApplication.currentLatitude = location.getLatitude();
            BaseWicityApplication.currentLongitude = location.getLongitude();
            String locationAddrStr = location.getAddrStr();
            if (!StringUtil.isNullOrWhitespaces(locationAddrStr) && BaseWicityApplication.currentLongitude != 0.0d && BaseWicityApplication.currentLatitude != 0.0d) {
                this.activity.listPage.setLocName(locationAddrStr + "");
                // GeoPoint takes integer microdegrees, so a latitude of 29.56 becomes 29560000;
                // the int cast truncates any finer fraction.
                this.activity.animateTo(new GeoPoint((int) (BaseWicityApplication.currentLatitude * 1000000.0d), (int) (BaseWicityApplication.currentLongitude * 1000000.0d)));
                // Only a client that is still started is stopped, and only then is the activity's
                // location reference cleared; the statistics request below runs either way.
                if (this.activity.locationClient != null && this.activity.locationClient.isStarted()) {
                    this.activity.locationClient.stop();
                    this.activity.setLocation(null);
                }
                this.activity.requestNearbyStat(locationAddrStr);
            }
        }
    }

    @Override
    public final void onReceivePoi(BDLocation poiLocation) {
    }
}
