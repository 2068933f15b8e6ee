/*
 * Runs one ReportService.upload pass, printing any exception. It then always sends ReportHandler a
 * message carrying "value", whether or not the upload succeeded.
 */
package com.cmcc.wificity.service;

import android.os.Bundle;
import android.os.Message;

final class ReportTask implements Runnable {

    final ReportService service;
    
    ReportTask(ReportService service) {
        this.service = service;
    }

    public final void run() {
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("value", "请求结果");
        msg.setData(data);

        try {
            ReportService.upload(service);
        } catch (Exception e) {
            e.printStackTrace();
        }

        service.handler.sendMessage(msg);
    }
}
