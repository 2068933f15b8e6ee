/*
 * Fetches the details of each bus line POI in turn and collects them, then opens the result screen
 * once every POI has been tried. Each result becomes a TrafficLineInfo with its stations. The
 * callback then advances lineIndex on the owning TrouteSearchFragment, reached through the
 * PoiSearchCallback, and issues the next busLineSearch, so it runs once per POI. The caller must
 * set lineIndex to 0 and start the first search itself.
 */
package com.obvalin.wifitraffic.transfer;

import android.content.Intent;

import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKSearch;
import com.obvalin.wifitraffic.transfer.common.SearchCallback;
import com.obvalin.wifitraffic.transfer.model.StationInfo;
import com.obvalin.wifitraffic.transfer.model.TrafficLineInfo;

import java.util.ArrayList;
import java.util.List;

final class BusLineCallback2 extends SearchCallback {
    final PoiSearchCallback parent;
    private final ArrayList routeList;
    private final List poiList;
    private final MKSearch search;
    private final String city;

    BusLineCallback2(PoiSearchCallback owner, ArrayList routeList, List pois, MKSearch mKSearch, String city) {
        super();
        this.parent = owner;
        this.routeList = routeList;
        this.poiList = pois;
        this.search = mKSearch;
        this.city = city;
    }

    @Override
    public final void onResult(int code, Object... param) {
        try {
            String logStr = "第" + (parent.owner.lineIndex + 1) + "条公交线:";

            // A non-zero code skips only this line; the cursor below still advances, so one failed
            // lookup does not end the chain.
            if (code == 0) {
                MKBusLineResult result = (MKBusLineResult) param[0];

                TrafficLineInfo tLineInfo = new TrafficLineInfo();
                // The uid comes from the payload of the SearchCallback base class, not from the
                // bus line result.
                tLineInfo.uid = payload.toString();
                tLineInfo.name = result.getBusName();
                tLineInfo.startTime = result.getStartTime();
                tLineInfo.endTime = result.getEndTime();
                for(int j = 0; j < result.getBusRoute().getNumSteps(); j++){
                    StationInfo info2 = new StationInfo();
                    info2.name = result.getStation(j).getContent();
                    info2.latitudeE6 = result.getStation(j).getPoint().getLatitudeE6();
                    info2.longitudeE6 = result.getStation(j).getPoint().getLongitudeE6();
                    tLineInfo.stationInfos.add(info2);
                }
                routeList.add(tLineInfo);
                logStr += tLineInfo.name;
            }

            // Example with three POIs: the caller searched index 0, results move lineIndex to 1
            // and 2 and issue those searches, and the third result makes it 3, which ends the
            // chain.
            parent.owner.lineIndex++;

            if (parent.owner.lineIndex < poiList.size()) {
                search.busLineSearch(city,
                        ((MKPoiInfo) poiList.get(parent.owner.lineIndex)).uid);
            } else if (routeList.size() > 0) {
                parent.owner.handler
                        .sendEmptyMessage(5377);
                TrouteResultActivity.isBackToHome = true;

                Intent i = new Intent(parent.owner.getActivity(),
                        TrouteResultActivity.class);
                i.putExtra("data", routeList);
                parent.owner.startActivity(i);
            } else {
                // No line was collected, so an error with arg1 100 is sent instead of opening the
                // result screen.
                parent.owner.handler.obtainMessage(
                        5378,
                        100, 0).sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception stops the chain here; no further searches are issued.
            parent.owner.handler.sendEmptyMessage(5378);
        }
    }
}
