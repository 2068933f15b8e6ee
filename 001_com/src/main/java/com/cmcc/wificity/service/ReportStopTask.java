/*
 * Stops ReportService after half of reportInterval has passed, by waiting on the service binder's
 * monitor. A notify on the binder only ends one wait early. The loop then waits again until the
 * deadline passes.
 */
package com.cmcc.wificity.service;

final class ReportStopTask implements Runnable {
    
    final ReportService service;
    
    ReportStopTask(ReportService service) {
        this.service = service;
    }

    public final void run() {       
        long endTime = System.currentTimeMillis() + ReportService.reportInterval/2;
        while(System.currentTimeMillis() < endTime) {
            synchronized(service.binder) {
                try {
                    service.binder.wait(endTime - System.currentTimeMillis());
                } catch (Exception e) {
                }
            }
        }
        service.stopSelf();
    }
}
