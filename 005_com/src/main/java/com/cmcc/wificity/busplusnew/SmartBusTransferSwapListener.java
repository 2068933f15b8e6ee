/*
 * Click handler that swaps the transfer screen's start and end choices and shows each one's name
 * in its matching text field.
 */
package com.cmcc.wificity.busplusnew;

import android.view.View;

import com.cmcc.wificity.busplusnew.bean.SmartBusTransferBean;

class SmartBusTransferSwapListener implements View.OnClickListener {

    /**
     * onClick reads and writes this activity's start, end, atv_start and atv_end fields directly.
     */
    final SmartBusTransferActivity activity;

    SmartBusTransferSwapListener(SmartBusTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Fields are swapped even when null. A null side has its text cleared.
        SmartBusTransferBean temp = activity.start;
        activity.start = activity.end;
        activity.end = temp;
        if (activity.start != null) {
            activity.atv_start.setText(activity.start.getName());
        } else {
            activity.atv_start.setText("");
        }
        if (activity.end != null) {
            activity.atv_end.setText(activity.end.getName());
        } else {
            activity.atv_end.setText("");
        }
    }
}
