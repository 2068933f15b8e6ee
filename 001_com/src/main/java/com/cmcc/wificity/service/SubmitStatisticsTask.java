/*
 * Uploads the client statistics through StatisticsUploader using the service as context, then
 * stops the service. An exception from upload skips stopSelf.
 */
package com.cmcc.wificity.service;

import com.cmcc.wificity.utils.StatisticsUploader;

/**
 * 客户端统计信息上报子线程
 */
final class SubmitStatisticsTask implements Runnable {
    
    final SubmitStatisticsService service;
    
    SubmitStatisticsTask(SubmitStatisticsService service) {
        this.service = service;
    }
    
    public final void run() {
        StatisticsUploader.upload(service);
        service.stopSelf();
    }
	
}
