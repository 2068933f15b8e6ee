/*
 * Listener for the station-detail load started by a flag "3" history tap. OnStart replaces any
 * showing progress dialog with a new cancelable one. OnError hides the dialog and toasts the
 * message. OnPaserComplete hides the dialog, picks the station with the smallest distanceMeters
 * value from the current position and opens NewSmartBusLineStationTimeActivity for it. A null or
 * empty list ends the load without opening anything.
 */
package com.cmcc.wificity.smartbus;

import android.app.ProgressDialog;
import android.content.Intent;

import com.cmcc.wificity.busplusnew.bean.SmartBusStationDetail;
import com.cmcc.wificity.core.storage.OnWebLoadListener;
import com.cmcc.wificity.core.views.CustomToast;
import com.pelvirex.plugin.ProxyActivity;

import java.util.List;

final class StationDetailCallback implements OnWebLoadListener<List<SmartBusStationDetail>> {
    final SmartBusHistoryFragment historyFragment;

    StationDetailCallback(SmartBusHistoryFragment historyFragment) {
        this.historyFragment = historyFragment;
    }

    @Override // com.cmcc.wificity.core.storage.OnWebLoadListener
    public final void OnStart() {
        // No dialog is created when the host activity is finishing.
        if (!this.historyFragment.getActivity().isFinishing()) {
            if (this.historyFragment.progressDialog != null && this.historyFragment.progressDialog.isShowing()) {
                this.historyFragment.dismissProgress();
            }
            // ProgressDialog.show already displays the dialog, and the later show() leaves it
            // showing. setCancelable(true) lets the back key close it.
            this.historyFragment.progressDialog = ProgressDialog.show(this.historyFragment.getActivity(), null, "努力加载中...");
            this.historyFragment.progressDialog.setCancelable(true);
            this.historyFragment.progressDialog.show();
        }
    }

    @Override // com.cmcc.wificity.core.storage.OnWebLoadListener
    public final void OnCancel() {
    }

    @Override // com.cmcc.wificity.core.storage.OnWebLoadListener
    public final void OnError(String msg) {
        this.historyFragment.dismissProgress();
        // The toast shows the error text exactly as the loader passed it.
        CustomToast.makeText(this.historyFragment.getActivity(), msg).show();
    }

    @Override // com.cmcc.wificity.core.storage.OnWebLoadListener
    public final void OnPaserComplete(List<SmartBusStationDetail> list) {
        List<SmartBusStationDetail> stationDetails = list;
        this.historyFragment.dismissProgress();
        if (stationDetails == null || stationDetails.isEmpty()) {
            return;
        }
        // Both values are overwritten from element 0 in the first pass. A later station wins only
        // if it is strictly closer, so ties keep the earlier index.
        long distance = 0;
        int index = 0;
        // Pick the station closest to the current location
        for (int i = 0; i < stationDetails.size(); i++) {
            if (i == 0) {
                // Example: distances 500, 320, 320 give index 1. A non-numeric coordinate string
                // makes Double.parseDouble throw.
                distance = SmartBusHistoryFragment.distanceMeters(Double.parseDouble(stationDetails.get(i).getMinlatitude()), Double.parseDouble(stationDetails.get(i).getMinlongitude()));
                // Only element 0's distance goes into distanceCache, under key 0.
                this.historyFragment.distanceCache.put(Integer.valueOf(i), Long.valueOf(distance));
            } else {
                long distanceCurr = SmartBusHistoryFragment.distanceMeters(Double.parseDouble(stationDetails.get(i).getMinlatitude()), Double.parseDouble(stationDetails.get(i).getMinlongitude()));
                if (distanceCurr < distance) {
                    index = i;
                    distance = distanceCurr;
                }
            }
        }
        SmartBusStationDetail curBus = stationDetails.get(index);
        Intent intent = new Intent();
        intent.setClass(this.historyFragment.context.getApplicationContext(), NewSmartBusLineStationTimeActivity.class);
        intent.putExtra("lineNumber", curBus.getLineNumber());
        intent.putExtra("LNodeId", curBus.getLNodeId());
        intent.putExtra("stationName", curBus.getStationName());
        intent.putExtra("FBackSign", curBus.getFBackSign());
        // Coordinates are passed as the original strings, as in the flag "2" branch of
        // HistoryItemClickListener.
        intent.putExtra("stationLng", curBus.getMinlongitude());
        intent.putExtra("stationLat", curBus.getMinlatitude());
        intent.putExtra("arrivleNum", "1");
        ProxyActivity.getRemoteActivity(this.historyFragment.getActivity()).startActivity(intent);
    }
}
