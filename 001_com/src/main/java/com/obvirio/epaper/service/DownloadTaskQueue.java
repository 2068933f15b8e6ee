/*
 * Keeps download tasks in priority order and mirrors them into a CachePersistence store. add,
 * remove and set change the list and then insert, delete or update the stored row. retrieve
 * rebuilds the list from stored rows without writing them back. Tasks with a higher priority value
 * sit nearer the head, yet nextTask picks by creation time rather than by position.
 */
package com.obvirio.epaper.service;

import android.content.Context;

import com.obvirio.epaper.cache.Cache;
import com.obvirio.epaper.db.CachePersistence;
import com.obvirio.epaper.db.DatabaseHelper.DownloadTaskColumns;
import com.obvirio.epaper.db.Expression;
import com.obvirio.epaper.download.task.DownloadTask;
import com.obvirio.epaper.download.task.DownloadXebPaperTask;
import com.obvirio.epaper.log.Log;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class DownloadTaskQueue extends LinkedList<DownloadTask>{
	
	private Context context;
	
	CachePersistence cpService;
	
	public DownloadTaskQueue(Context context, CachePersistence cpService) {
		super();
		this.context = context;
		this.cpService = cpService;
	}

	/**
	 * Each store access opens and closes the service inside a lock on it, so writes from different
	 * threads do not interleave; nothing is written when context is null.
	 */
	private void addTaskPersistence(DownloadTask task){
		if(context == null){
			Log.w("make the download queue persistence exception");
			return;
		}
		synchronized (cpService) {
			cpService.open();
			cpService.insert(task);
			if(cpService != null){
				cpService.close();
			}			
		}
	}
	
	private void removeTaskPersistence(DownloadTask task){
		if(context == null){
			Log.w("make the download queue persistence exception");
			return;
		}
		synchronized (cpService) {
			cpService.open();
			Expression where = new Expression();
			where.eq(DownloadTaskColumns.id.toString(), task.getUuid());
			cpService.delete(where);
			if(cpService != null){
				cpService.close();
			}			
		}
	}
	
	private void setTaskPersistence(DownloadTask task){
		if(context == null){
			Log.w("make the download queue persistence exception");
			return;
		}
		synchronized (cpService) {
			cpService.open();
			cpService.update(task.getUuid(), task);
			if(cpService != null){
				cpService.close();
			}			
		}
	}
	
	/**
	 * 将下载任务添加到队列。
	 * * 第一步：找到将要插入的位置。
	 * * 第二步：插入节点，若是在表头则采用addFirst，否则采用add(int index, DownloadTask task)。
	 * * 
	 * * @param downloadTask 下载任务。
	 */
	public boolean add(DownloadTask downloadTask) {
		if(downloadTask != null){
			/**第一步：找到将要插入的位置*/
			int index = -1;
			// Walks from the tail to the last task whose priority is at least the new one and
			// inserts right after it, so equal priorities keep arrival order. E.g. with priorities
			// [5,3,1] and a new 3, previous() stops on the 3 at index 1, nextIndex() is 1, index
			// becomes 2, giving [5,3,3,1]; if no task qualifies, the new one goes first.
			ListIterator<DownloadTask> iter = listIterator(size());
			while(iter.hasPrevious()){
				if(downloadTask.getPriority() <= iter.previous().getPriority()){
					index = iter.nextIndex() + 1;
					break;
				}
			}
			/**第二步：插入节点*/
			if(index >=0){
				// add(int, E) is not overridden here, so the single store insert happens below.
				add(index, downloadTask);
			}else{
				addFirst(downloadTask);
			}
			addTaskPersistence(downloadTask);
			return true;
		}
		return false;
	}

	public DownloadTask getTask(String uuid) {
		if(uuid == null || uuid.equals("")){
			return null;
		}
		ListIterator<DownloadTask> iterator = listIterator();
		DownloadTask current;
		while(iterator.hasNext()){
			current = iterator.next();
			if(current.getUuid().equals(uuid)){
				return current;
			}
		}
		return null;
	}

	/**
	 * Return for the next to be downloading task from the list.
	 * 
	 * @return the earliest created waiting task, or null if there is none
	 */
	public DownloadTask nextTask(){
		// Scans every waiting task and keeps the smallest creation time; on ties the earlier one
		// in the list wins, and null means no task is waiting.
		DownloadTask nextTask = null, currentTask;
		if(!isEmpty()){
			ListIterator<DownloadTask> iter = listIterator(); 
			while(iter.hasNext()){
				currentTask = iter.next();
				if(currentTask.isWaiting()){
					if((nextTask == null) || nextTask.getCreateTaskTime() > currentTask.getCreateTaskTime()){
						nextTask = currentTask;
					}
				}
			}
		}else{
			Log.i("download task queue is empty");
		}
		return nextTask;
	}
	
	@Override
	public boolean remove(Object object) {
		// The store row is deleted for any DownloadTask, even one that was not in the list.
		boolean r = super.remove(object);
		if(!(object instanceof DownloadTask)){
			Log.w("The object be removed is not DownloadTask instance");
		}else{
			removeTaskPersistence((DownloadTask)object);
		}
		return r;
	}

	public void retrieve(List<Cache> cacheList){
		DownloadXebPaperTask currentTask;
		int index;
		for(Cache cache : cacheList){
			currentTask = (DownloadXebPaperTask)cache;
			// Every cache row is cast to DownloadXebPaperTask; rows already present by equals are
			// skipped.
			if(currentTask == null || indexOf(currentTask)>=0){
				Log.w("duplicated task while retrieve queue");
				continue;
			}
			// 恢复队列的时候，如果之前有正在下载的任务，重新设置其状态
			if(currentTask.isDownloading()){
				// Tasks stored as downloading are set to status 1 before being queued again.
				currentTask.setStatus(1);
			}
			/**第一步：找到将要插入的位置*/
			index = -1;
			ListIterator<DownloadTask> iter = listIterator(size());
			while(iter.hasPrevious()){
				if(currentTask.getPriority() <= iter.previous().getPriority()){
					index = iter.nextIndex() + 1;
					break;
				}
			}
			/**第二步：插入节点*/
			if(index >=0){
				// Same ordering as add, but with no store write, since the rows came from the
				// store.
				add(index, currentTask);
			}else{
				addFirst(currentTask);
			}
		}
	}
	
	public DownloadTask set(int index, DownloadTask object) {
		DownloadTask previous = super.set(index, object);
		// Updates the stored row under the new task's own uuid.
		setTaskPersistence(object);
		return previous;
	}
}
