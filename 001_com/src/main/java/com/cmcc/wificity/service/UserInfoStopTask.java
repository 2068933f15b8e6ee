/*
 * Stops UserInfoService once a full refreshInterval has passed. The wait is on the service
 * binder's monitor, and notify calls do not shorten it, because the loop waits again until the
 * deadline.
 */
package com.cmcc.wificity.service;

final class UserInfoStopTask implements Runnable {
    
    final UserInfoService service;
    
    UserInfoStopTask(UserInfoService service) {
        this.service = service;
    }

    public final void run() {       
        long endTime = System.currentTimeMillis() + UserInfoService.refreshInterval;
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
