/*
 * Callbacks that report a query result, restart failed queued tasks and add a batch of tasks.
 */
package com.obvirio.epaper.service;

import com.obvirio.epaper.download.task.DownloadTask;

import java.util.List;

public interface IFeedback {

	public void notifyQueryResult(int response_code, boolean addTask, int missedPaper);
	
	public void reStartErrorTaskInQueue();
	
	public void addTaskList(List<DownloadTask> taskList);
}
