/*
 * Receives the transit search result started by TrafficTransferFragment.onClick. On success it
 * stores the result in the static TransitRouteHolder.routeResult and records the searched texts as
 * the fragment's lastOrigin and lastTerminus. It then sends 5377 and opens TransferResultActivity
 * with both texts; otherwise it sends 5378 with the code.
 */
package com.obvalin.wifitraffic.transfer;

import android.content.Intent;

import com.baidu.mapapi.search.MKTransitRouteResult;
import com.obvalin.wifitraffic.transfer.common.TransitRouteHolder;
import com.obvalin.wifitraffic.transfer.common.SearchCallback;

final class TransitRouteCallback extends SearchCallback {
    final TrafficTransferFragment owner;
    private final String origin;
    private final String terminus;

    TransitRouteCallback(TrafficTransferFragment owner, String originNameInputText, String terminusNameInputText) {
        super();
        this.owner = owner;
        this.origin = originNameInputText;
        this.terminus = terminusNameInputText;
    }

    @Override
    public final void onResult(int code, Object... param) {
        try {
            // The cast happens before the code check, so failed searches also reach the else
            // branch; a failed cast goes to the catch.
            MKTransitRouteResult result = (MKTransitRouteResult) param[0];
            if(code == 0){
                // The route is passed through this static field, not as an intent extra.
                TransitRouteHolder.routeResult = result;
                this.owner.lastOrigin = this.origin;
                this.owner.lastTerminus = this.terminus;
                this.owner.handler.sendEmptyMessage(5377);
                Intent intent = new Intent(this.owner.getActivity(), TransferResultActivity.class);
                intent.putExtra("txtOrigin", this.origin);
                intent.putExtra("txtTerminus", this.terminus);
                this.owner.startActivity(intent);
            }else {
                if(null != result && result.getAddrResult() != null){
                    // When an address result is present, it is attached as the message object
                    // alongside the code.
                    this.owner.handler.obtainMessage(
                            5378, code, 0, result.getAddrResult()).sendToTarget();
                }else {
                    this.owner.handler.obtainMessage(
                            5378, code, 0).sendToTarget();
                }
            }
        } catch (Exception e) {
            this.owner.handler.sendEmptyMessage(5378);
            e.printStackTrace();

            String logStr = "异常2： " + e.getMessage();
        }
    }
}
