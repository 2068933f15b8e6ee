/*
 * Handles the location lookup for the map dialog. Status "0" stores the returned lat and lng and
 * marks a real location; any other status shows a failure toast, uses fixed fallback coordinates
 * and sets hasLocation to false. Both paths then call initMap.
 */
package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

import java.util.Map;

final class LocationLoadListener implements AbstractWebLoadManager.OnWebLoadListener {

    final LocationMapDialogActivity activity;

    LocationLoadListener(LocationMapDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnCancel() {
        activity.dismissProgress();
    }

    @Override
    public void OnError(String err) {
        // An error only closes the progress; initMap is not called on this path.
        activity.dismissProgress();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void OnPaserComplete(Object t) {
        Map<String, String> map = (Map<String, String>) t;
        activity.dismissProgress();
        if ("0".equals(map.get("status"))) {
            activity.latitude = Double.valueOf(map.get("lat"));
            activity.longitude = Double.valueOf(map.get("lng"));
            activity.hasLocation = true;
            activity.initMap();
        } else {
            NewToast.makeToast(activity.context, "定位失败", 0).show();
            // The fallback values give initMap coordinates to use even when the lookup fails.
            activity.latitude = 29.556923;
            activity.longitude = 106.553141;
            activity.hasLocation = false;
            activity.initMap();
        }

    }

    @Override
    public void OnStart() {
        activity.showProgress();
    }

}
