/*
 * Contract for a download service. It names two actions for binding, integer message codes for
 * download and query outcomes, and operations to start, stop, lock, unlock and delete single
 * tasks, lists of tasks or the whole queue.
 */
package com.obvirio.epaper.service;

import com.obvirio.epaper.download.task.DownloadTask;

import java.util.List;

public interface IBinderService {
	
	/**
	 * Each action string equals a fully qualified interface name in this package.
	 */
	public static final String ACTION_BINDER_SERVICE = "com.obvirio.epaper.service.IBinderService";
	
	public static final String ACTION_REMOTE_SERVICE = "com.obvirio.epaper.service.IRemoteService";
	
	/** 更新正在下载任务列表 */
	public static final int MESSAGE_UPDATE_DOWNLOAD_TASK = 1;
	
	/**更新本地报纸*/
	public static final int MESSAGE_UPDATE_LOCAL_PAPER = 2;
	
	/**更新正在下载任务列表并更新本地报纸*/
	public static final int MESSAGE_UPDATE_TASK_AND_PAPER = 3;
	
	/**下载出错则发送该消息*/
	public static final int MESSAGE_DOWNLOAD_ERROR = 4;
	
	/**查询错误*/
	public static final int MESSAGE_QUERY_ERROR = 5;

	/**查询并添加任务成功*/
	public static final int MESSAGE_QUERY_ADD_TASK_SUCCESS = 6;
	
	/**查询不到任务则发送该消息*/
	public static final int MESSAGE_QUERY_NO_TASK = 7;
	
	/**添加下载任务失败*/
	public static final int MESSAGE_ADD_TASD_ERROR = 8;
	
	/**当前网络无法使用*/
	public static final int MESSAGE_NETWORK_INVALID = 9;
	
	public void startTaskQueue();
	
	public void startTask(DownloadTask task);
	
	public void stopTask(DownloadTask task);
	
	public void lockTask(DownloadTask task);
	
	public void lockTaskList(List<DownloadTask> tasks);
	
	public void unlockTask(DownloadTask task);
	
	public void delTask(DownloadTask task);
	
	public void delTaskList(List<DownloadTask> taskList);
	
	public void stopTaskQueue();
	
	public DownloadTaskQueue getDownloadQueue();
	
	public void refreshQueryTask(boolean remote, String msgId);
}
