/*
 * Builds and shows the map info window for a tapped marker. The fragment's selectedMarker gets
 * secondHeaderView with a fixed label. Any other marker is matched by identity in
 * mapHolder.markers, and the same index is read from mapHolder.stops, so both lists must keep the
 * same order. For a stop, it records selectedStopIndex and fills the header with the stop name,
 * its line numbers and its distinct end stations. It then attaches a StopInfoClickListener so that
 * tapping the window opens SmartBusLineTimeActivity.
 */
package com.cmcc.wificity.smartbus;

import android.graphics.Point;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.cmcc.wificity.busplusnew.bean.SmartBusStation;
import com.cmcc.wificity.busplusnew.bean.SmartBusStopBean;

// Referenced classes of package com.cmcc.wificity.smartbus:
//            NearbyBusFragment, StopInfoClickListener

final class StopMarkerClickListener
        implements BaiduMap.OnMarkerClickListener {

    StopMarkerClickListener(NearbyBusFragment nearbybusfragment) {
        mapHolder = nearbybusfragment;
    }

    public final boolean onMarkerClick(Marker marker) {
        // Any open window is hidden first, so only one window is on the map at a time.
        mapHolder.baiduMap.hideInfoWindow();
        LatLng latlng = marker.getPosition();
        // The position goes to a screen point and back through the projection, and the resulting
        // LatLng anchors the window.
        Point point = mapHolder.baiduMap.getProjection()
                .toScreenLocation(latlng);
        LatLng latlng1 = mapHolder.baiduMap.getProjection()
                .fromScreenLocation(point);
        if (marker == mapHolder.selectedMarker) {
            mapHolder.secondName.setText("\u6211\u7684\u4F4D\u7F6E");
            mapHolder.infoWindow = new InfoWindow(mapHolder.secondHeaderView,
                    latlng1, 0);
            mapHolder.baiduMap.showInfoWindow(mapHolder.infoWindow);
        } else {
            // The loop does not break, so if a marker sat in the list twice, the last matching
            // index would win.
            for (int i = 0; i < mapHolder.markers.size(); i++) {
                if (mapHolder.markers.get(i) == marker) {
                    mapHolder.selectedStopIndex = i;
                    SmartBusStopBean smartbusstopbean = (SmartBusStopBean) mapHolder.stops
                            .get(i);
                    mapHolder.headerName.setText(smartbusstopbean
                            .getStationName());
                    StringBuffer stringbuffer = new StringBuffer();
                    stringbuffer.append("\u8F66\u6B21");
                    StringBuffer stringbuffer1 = new StringBuffer();
                    stringbuffer1.append("\u5F00\u5F80\uFF1A");
                    int j = smartbusstopbean.getLines().size();
                    int k = 0;
                    while (k < j) {
                        if (k == smartbusstopbean.getLines().size() - 1) {
                            stringbuffer
                                    .append(new StringBuilder(String.valueOf(
                                            ((SmartBusStation) smartbusstopbean
                                                    .getLines().get(k))
                                            .getLineNumber())).append(
                                            "\u8DEF").toString());
                        } else {
                            stringbuffer
                                    .append((new StringBuilder(String.valueOf(
                                            ((SmartBusStation) smartbusstopbean
                                                    .getLines().get(k))
                                            .getLineNumber()))).append(
                                            "\u8DEF,").toString());
                        }
                        // An end station is skipped when it already appears after a comma, or
                        // right after the prefix's last character, followed by a comma. With ends
                        // A, B, A, the buffer becomes prefix plus "A,B," because the second A is
                        // skipped, and the trailing comma is cut below.
                        if (!stringbuffer1
                                .toString()
                                .contains(
                                        (new StringBuilder(
                                                ",")
                                                .append(((SmartBusStation) smartbusstopbean
                                                        .getLines()
                                                        .get(k)).getEndStation())
                                                .append(",").toString()))
                                && !stringbuffer1
                                .toString()
                                .contains(
                                        (new StringBuilder(
                                                "\uFF1A")
                                                .append(((SmartBusStation) smartbusstopbean
                                                        .getLines()
                                                        .get(k)).getEndStation())
                                                .append(",").toString()))) {
                            stringbuffer1
                                    .append(new StringBuilder(String.valueOf(
                                            ((SmartBusStation) smartbusstopbean
                                                    .getLines().get(k))
                                            .getEndStation()))
                                            .append(k == j - 1 ? ""
                                                    : ",").toString());
                        }
                        k++;
                    }
                    // With no lines, the buffer holds only the prefix, whose last character is not
                    // a comma, so nothing is cut.
                    if (stringbuffer1.charAt(stringbuffer1.length() - 1) == ',') {
                        stringbuffer1.setLength(stringbuffer1.length() - 1);
                    }
                    mapHolder.headerTime.setText(stringbuffer.toString());
                    mapHolder.headerPrice.setText(stringbuffer1.toString());
                    // On each stop tap, a fresh StopInfoClickListener replaces the header view's
                    // previous one.
                    StopInfoClickListener stopinfoclicklistener = new StopInfoClickListener(
                            this);
                    mapHolder.infoWindow = new InfoWindow(mapHolder.headerView,
                            latlng1, 0);
                    mapHolder.baiduMap.showInfoWindow(mapHolder.infoWindow);
                    mapHolder.headerView
                            .setOnClickListener(stopinfoclicklistener);
                }
            }

        }
        // true is returned for every marker, whether it matched or not.
        return true;
    }

    final NearbyBusFragment mapHolder;

}
