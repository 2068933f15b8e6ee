/*
 * Opens SmartBusLineTimeActivity for the stop chosen on the map. The extras carry the stop's name,
 * FBackSign, minimum longitude and latitude, and an empty endStations value.
 */
package com.cmcc.wificity.smartbus;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.busplusnew.SmartBusLineTimeActivity;
import com.cmcc.wificity.busplusnew.bean.SmartBusStopBean;

// Referenced classes of package com.cmcc.wificity.smartbus:
//            StopMarkerClickListener

final class StopInfoClickListener implements View.OnClickListener {

    StopInfoClickListener(StopMarkerClickListener stopmarkerclicklistener) {
        markerListener = stopmarkerclicklistener;
    }

    public final void onClick(View view) {
        // selectedStopIndex is read at click time, not when StopMarkerClickListener attached this
        // listener, so the latest index set is used. An index outside stops does nothing.
        if (markerListener.mapHolder.selectedStopIndex >= 0 &&
                markerListener.mapHolder.selectedStopIndex < markerListener.mapHolder.stops
                .size()) {
            Intent intent = new Intent();
            // setClass needs only a context from this package, so the application context serves
            // here, while the fragment itself starts the activity.
            intent.setClass(markerListener.mapHolder.context
                    .getApplicationContext(), SmartBusLineTimeActivity.class);
            intent.putExtra("stationName",
                    ((SmartBusStopBean) markerListener.mapHolder.stops
                            .get(markerListener.mapHolder.selectedStopIndex))
                            .getStationName());
            intent.putExtra("FBackSign",
                    ((SmartBusStopBean) markerListener.mapHolder.stops
                            .get(markerListener.mapHolder.selectedStopIndex))
                            .getFBackSign());
            intent.putExtra("stationLng",
                    ((SmartBusStopBean) markerListener.mapHolder.stops
                            .get(markerListener.mapHolder.selectedStopIndex))
                            .getMinlongitude());
            intent.putExtra("stationLat",
                    ((SmartBusStopBean) markerListener.mapHolder.stops
                            .get(markerListener.mapHolder.selectedStopIndex))
                            .getMinlatitude());
            intent.putExtra("endStations", "");
            markerListener.mapHolder.startActivity(intent);
        }
    }

    final StopMarkerClickListener markerListener;

}
