/*
 * Opens the screen that matches a tapped history or favourite record, chosen by the record's flag
 * string. Flags "1", "2" and "4" build an intent from the record's fields and start a line-time,
 * line-station-time or more-bus-info activity through ProxyActivity.getRemoteActivity. Flag "3"
 * instead sends a network request for the record's line, and the fragment's stationCallback picks
 * the nearest station from the reply and opens it. Any other flag, including null, does nothing.
 */
package com.cmcc.wificity.smartbus;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.busplusnew.SmartBusLineTimeActivity;
import com.cmcc.wificity.busplusnew.bean.SmartBusDBean;
import com.cmcc.wificity.busplusnew.manager.SmartBusStationDetailManager;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.pelvirex.plugin.ProxyActivity;

final class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final SmartBusHistoryFragment activity;

    HistoryItemClickListener(SmartBusHistoryFragment activity) {
        this.activity = activity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> arg0, View view, int arg2, long arg3) {
        // arg2 is the clicked position, and records is the list the current adapter was built on
        // in loadRecords, so the position indexes it directly.
        SmartBusDBean sbdb = this.activity.records.get(arg2);
        String flag = sbdb.getFlag();
        Intent intent = new Intent();
        if ("1".equals(flag)) {
            intent.setClass(this.activity.context.getApplicationContext(), SmartBusLineTimeActivity.class);
            intent.putExtra("stationName", sbdb.getStation_name());
            intent.putExtra("FBackSign", sbdb.getFback());
            // Double.parseDouble throws on a null or non-numeric string. Flags "2" and "4" pass
            // these coordinates as unparsed strings, so the target screens read the same extra
            // names with different types.
            intent.putExtra("stationLng", Double.parseDouble(sbdb.getStation_longitude()));
            intent.putExtra("stationLat", Double.parseDouble(sbdb.getStation_latitude()));
            intent.putExtra("endStations", sbdb.getEnd_station());
            ProxyActivity.getRemoteActivity(this.activity.getActivity()).startActivity(intent);
        } else if ("2".equals(flag)) {
            intent.setClass(this.activity.context.getApplicationContext(), NewSmartBusLineStationTimeActivity.class);
            intent.putExtra("lineNumber", sbdb.getLine_id());
            intent.putExtra("LNodeId", sbdb.getNode_id());
            intent.putExtra("stationName", sbdb.getStation_name());
            intent.putExtra("FBackSign", sbdb.getFback());
            intent.putExtra("stationLng", sbdb.getStation_longitude());
            intent.putExtra("stationLat", sbdb.getStation_latitude());
            // arrivleNum is the fixed string "1" here, as it is in the flag "4" branch and in
            // StationDetailCallback.
            intent.putExtra("arrivleNum", "1");
            ProxyActivity.getRemoteActivity(this.activity.getActivity()).startActivity(intent);
        } else if ("3".equals(flag)) {
            String lineName = sbdb.getLine_id();
            String fback = sbdb.getFback();
            StringBuilder sb = new StringBuilder();
            // Example URL: lineStationUrl ends in "lineNumber=", so line id L5 with fback 0 gives
            // "...lineNumber=L5&FBackSign=0&key=" followed by the value from Tools.getEcryptKey.
            sb.append(this.activity.lineStationUrl);
            sb.append(lineName);
            sb.append("&FBackSign=");
            sb.append(fback);
            sb.append("&key=");
            sb.append(Tools.getEcryptKey(this.activity.context.getApplicationContext()));
            SmartBusStationDetailManager manager = new SmartBusStationDetailManager(this.activity.getActivity(), sb.toString());
            // The listener is attached before startManager, so OnStart, OnError and the parsed
            // result all reach the fragment's stationCallback.
            manager.setManagerListener(this.activity.stationCallback);
            manager.startManager();
        } else if ("4".equals(flag)) {
            intent.setClass(this.activity.context.getApplicationContext(), MoreBusInfoActivity.class);
            intent.putExtra("line", sbdb.getLine_id());
            intent.putExtra("nodeId", sbdb.getNode_id());
            intent.putExtra("stationName", sbdb.getStation_name());
            intent.putExtra("FBackSign", sbdb.getFback());
            // siteNum, start_station and end_station are only passed on this branch; flag "1"
            // passes the end station as endStations.
            intent.putExtra("siteNum", sbdb.getList_num());
            intent.putExtra("start_station", sbdb.getStart_station());
            intent.putExtra("end_station", sbdb.getEnd_station());
            intent.putExtra("stationLng", sbdb.getStation_longitude());
            intent.putExtra("stationLat", sbdb.getStation_latitude());
            intent.putExtra("arrivleNum", "1");
            ProxyActivity.getRemoteActivity(this.activity.getActivity()).startActivity(intent);
        }
    }
}
