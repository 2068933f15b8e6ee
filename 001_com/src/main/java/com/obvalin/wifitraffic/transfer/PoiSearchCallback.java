/*
 * Handles the city POI search started by TrouteSearchFragment, keeps the POIs that match the
 * selected mode and starts a detail lookup for the first one. On success it resets the fragment's
 * lineIndex to 0 and registers a BusLineCallback2 that shares this search object, city and POI
 * list. Only then does it call busLineSearch, so the callback is in place before the result
 * arrives. Every other outcome sends message 5378 to the fragment's handler.
 */
package com.obvalin.wifitraffic.transfer;

import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearch;
import com.cmcc.wificity.WicityApplication;
import com.obvalin.wifitraffic.transfer.common.SearchCallback;
import com.obvalin.wifitraffic.transfer.common.TISearchListener;
import com.obvalin.wifitraffic.transfer.model.TrafficLineInfo;

import java.util.ArrayList;
import java.util.List;

final class PoiSearchCallback extends SearchCallback {
    final TrouteSearchFragment owner;
    private final MKSearch search;
    private final String city;

    PoiSearchCallback(TrouteSearchFragment owner, MKSearch mKSearch, String city) {
        super();
        this.owner = owner;
        this.search = mKSearch;
        this.city = city;
    }

    @Override
    public final void onResult(int code, Object... param) {
        try {
            if (code == 0) {
                MKPoiResult result = (MKPoiResult) param[0];
                // param[1] carries the result type as text; only type 11 is processed, and
                // anything else ends with arg1 100.
                int poitype = Integer.parseInt(param[1].toString());

                if (11 == poitype) {
                    List<MKPoiInfo> busPois = new ArrayList();

                    // Only the POIs of the current result page are examined.
                    for (int i = 0; i < result.getCurrentNumPois(); i++) {
                        MKPoiInfo poi = result.getPoi(i);
                        // owner.busSearch picks the POI type: 2 in bus mode, 4 otherwise; all
                        // other POIs are dropped.
                        if (owner.busSearch) {
                            if (poi.ePoiType == 2) {
                                busPois.add(poi);
                            }
                        } else {
                            if (poi.ePoiType == 4) {
                                busPois.add(poi);
                            }
                        }
                    }

                    if (!busPois.isEmpty()) {
                        String logStr = "获取到" + busPois.size() + "条公交线路";

                        owner.lineIndex = 0;
                        ArrayList<TrafficLineInfo> routeList = new ArrayList<TrafficLineInfo>();
                        WicityApplication.getInstance().setCallBackListener(TISearchListener.CallBackMehod.GetBusDetail, new BusLineCallback2(this, routeList, busPois, search, city), busPois.get(owner.lineIndex).uid);
                        this.search.busLineSearch(this.city, busPois.get(owner.lineIndex).uid);

                    }else {
                        // No POI of the wanted type was found, so the same error as for an
                        // unexpected result type is sent.
                        owner.handler.obtainMessage(5378, 100, 0).sendToTarget();
                    }
                }else {
                    owner.handler.obtainMessage(5378, 100, 0).sendToTarget();
                }
            }else {
                // The search failed; its code goes to the handler as arg1.
                owner.handler.obtainMessage(5378, code, 0).sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.handler.sendEmptyMessage(5378);
        }
    }
}
