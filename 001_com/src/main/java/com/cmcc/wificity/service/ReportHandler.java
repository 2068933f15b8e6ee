/*
 * Handles messages sent by ReportTask after each upload attempt. It reads the "value" string from
 * the message bundle.
 */
package com.cmcc.wificity.service;

import android.os.Handler;
import android.os.Message;

final class ReportHandler extends Handler {

    final ReportService service;
    
    ReportHandler(ReportService service) {
        this.service = service;
    }
    
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        String val = msg.getData().getString("value");
    }
}
