/*
 * Holds intent action names for starting or transferring download tasks, boot-time init, starting
 * the service and client upgrade, plus a call that restores the saved task queue.
 */
package com.obvirio.epaper.service;

public interface IReceiveCommand {

	public static final String INTENT_ACTION_DOWNLOAD_TASK_START = "com.obvirio.epaper.service.receiver.action.start";
	
	public static final String INTENT_ACTION_DOWNLOAD_TASK_TRANSFER = "com.obvirio.epaper.service.receiver.action.transfer";
	
	public static final String INTENT_ACTION_INIT_ON_BOOT = "com.obvirio.epaper.service.action.initOnBoot";
	
	public static final String INTENT_ACTION_START_SERVICE = "com.obvirio.epaper.service.action.startService";
	
	public static final String INTENT_ACTION_CLIENT_UPGRADE = "com.obvirio.epaper.action.client.upgrade";
	
	void retrieveTaskQueue();
}
