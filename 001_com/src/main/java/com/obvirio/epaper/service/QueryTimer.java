/*
 * Schedules server queries for new papers and turns their results into download tasks. schedule
 * sets a wake-up alarm aimed at AlarmReceiver, carrying the notifyCallback flag and the product
 * type. startQueryDownloadTask starts a QueryDownloadTimerTask, which reads this object's package
 * fields, writes inFreeTime and delay_to_retry, and calls back into buildDownloadTaskList and
 * handleException. buildDownloadTaskList skips papers that are already stored, already queued or,
 * unless configured otherwise, deleted. In free-network mode, outside free time and when the query
 * is not manual, it posts a new-paper alert instead of returning tasks.
 */
package com.obvirio.epaper.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obvirio.epaper.ConfigureManager;
import com.obvirio.epaper.cache.Cache;
import com.obvirio.epaper.db.DatabaseHelper.DeletedPaperColumns;
import com.obvirio.epaper.db.DatabaseHelper.LocalPaperColumns;
import com.obvirio.epaper.db.DeletedPaperPersistence;
import com.obvirio.epaper.db.Expression;
import com.obvirio.epaper.db.LocalPaperPersistence;
import com.obvirio.epaper.download.task.DownloadTask;
import com.obvirio.epaper.download.task.DownloadXebPaperTask;
import com.obvirio.epaper.file.LocalFileManager;
import com.obvirio.epaper.log.Log;
import com.obvirio.epaper.service.receiver.AlarmReceiver;
import com.obvirio.epaper.xmlparser.data.XmlResponseItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class QueryTimer {
	Context context = null;
	IFeedback callback = null;
	private AlarmManager timer = null;
	public static final String PAPER_SUFFIX_TMP = "xebt";
	/**
	 * Parses the server's publish time in the format given here.
	 */
	private SimpleDateFormat sdf = null;
	private LocalFileManager mLocalFileManager;
	ConfigureManager mConfigureManager;
	/**
	 * The delay in milliseconds used for the most recent reschedule.
	 */
	long delay_to_retry;
	/*
	 * 记录自己是否在空闲时间
	 */
	boolean inFreeTime;
	/*
	 * 记录自己是否是手动下载
	 */
	boolean manual;
	
	private NotificationManagerImpl mNotificationManagerImpl;

	public QueryTimer(Context pContext, IFeedback pCallback) {
		this.context = pContext;
		this.callback = pCallback;
		sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		mLocalFileManager = new LocalFileManager(pContext);
		mConfigureManager = new ConfigureManager(pContext);
		mNotificationManagerImpl = NotificationManagerImpl.getInstance(context);
		
		timer = (AlarmManager) pContext
				.getSystemService(Context.ALARM_SERVICE);
	}

	/**
	 * For example, a URL ending in "/p/abc.xeb" gives "abc.xebt" in the download directory. The
	 * last dot must come after the last slash, or substring throws.
	 */
	private String buildDownloadSaveFilePath(String pUrl) {
		String savePath = mLocalFileManager
				.getPath("key_download")
				+ File.separatorChar
				+ pUrl.substring(pUrl.lastIndexOf('/') + 1, pUrl
						.lastIndexOf('.')) + "." + PAPER_SUFFIX_TMP;
		return savePath;
	}

	/**
	 * 从response里面的item解析出一个下载任务队列
	 */
	final List<DownloadTask> buildDownloadTaskList(
			List<XmlResponseItem> pReslist) {
		List<DownloadTask> tasklist = new ArrayList<DownloadTask>();
		LocalPaperPersistence lper = new LocalPaperPersistence(context);

		// The local paper store stays open for the whole loop and is closed after it, while the
		// deleted-paper store is opened and closed once per item.
		lper.open();

		DeletedPaperPersistence deletePaperPersistence;
		Expression exp;
		List<Cache> deletedPaperCacheList;

		List<Cache> curQueryList;
		for (XmlResponseItem item : pReslist) {
			// Items whose msgId appears in the deleted table are skipped unless the configuration
			// allows deleted papers to be downloaded again.
			if (!mConfigureManager.isDownloadDeletedPaper()) {
				deletePaperPersistence = new DeletedPaperPersistence(context);
				deletePaperPersistence.open();
				exp = new Expression();
				exp.eq(DeletedPaperColumns.msgId.toString(), item.getMsgId());
				deletedPaperCacheList = deletePaperPersistence.query(exp);
				deletePaperPersistence.close();
				if (deletedPaperCacheList != null
						&& !deletedPaperCacheList.isEmpty()) {
					continue;
				}
			}

			exp = new Expression();
			exp.eq(LocalPaperColumns.msgId.toString(), item.getMsgId());
			curQueryList = lper.query(exp);

			if (curQueryList == null || curQueryList.isEmpty()) {

				// A task is built only when no local copy exists and no queued task has the same
				// msgId.
				if (!existTaskinQueue(item.getMsgId())) {
					DownloadXebPaperTask task = new DownloadXebPaperTask();
					task.setType(1);
					task.setCreateTaskTime(System.currentTimeMillis());
					task.setMsgId(item.getMsgId());
					task.setUrl(item.getPaperUrl());
					task.setPaperTitle(item.getPaperTitle());
					task.setProductId(item.getProductId());
					task.setProductName(item.getProductName());
					task.setStatus(1);
					task.setFailureTimes(0);
					task.setFilePath(buildDownloadSaveFilePath(item
							.getPaperUrl()));
					task.setPriority(0);
					task.setRange(0L);
					// Each build gets a fresh uuid, so the same msgId built at different times
					// gets different uuids.
					task.setUuid(buildUUid(item.getMsgId()));
					task.setFileSize(item.getFileSize());
					// The task records the free-time flag as it stood when the list was built.
					task.setInFreeTime(inFreeTime);
					task.setSkinId(item.getSkinId());
					task.setPoint(item.getPoint());
					task.setPt(item.getPt());
					task.setRepeat(item.getRepeat());
					task.setvType(item.getvType());
					
					task.setPrice(0f);
					task.setDescription("");
					try {
						// A missing or unparsable publish time falls back to the current time.
						task.setPubTime(sdf.parse(item.getPubTime()).getTime());
					} catch (Exception ex) {
						task.setPubTime(System.currentTimeMillis());
						ex.printStackTrace();
					}
					Log.d(">>>>> build task ( " + task.getUuid() + ", "
							+ task.getProductName() + ", filePath "
							+ task.getFilePath() + " )");
					tasklist.add(task);
				}
			} else {
				Log.v("paper exist:" + item.getMsgId());
				Log.e("paper skinId:" + item.getSkinId());
			}
		}
		lper.close();
		Log.d("build task size = " + tasklist.size());

		/*
		 * 如果开启了只在免费时间下载，并且自己不是在免费时间，也不是手动下载，那么提示有新报纸并清空任务
		 */
		if (mConfigureManager.isFreeNetworkModeOpen() && !inFreeTime && !manual) {
			Log.debug("build task but clear it. inFreeTime = " + inFreeTime
					+ ", manual = " + manual);
			if (tasklist.size() > 0) {
				mNotificationManagerImpl.updateNewPaperAlert(tasklist);
				tasklist.clear();
			}
		}
		
		return tasklist;
	}

	private String buildUUid(String msgId) {
		// For example, msgId "m1" built at time T gives "m1_T".
		return msgId + "_" + System.currentTimeMillis();
	}

	private boolean existTaskinQueue(String msgId) {
		if (callback == null)
			return false;
		// This requires the callback to be a DownloadService and every queued task to be a
		// DownloadXebPaperTask. A null callback or queue gives false.
		DownloadTaskQueue taskQueue = ((DownloadService) callback)
				.getDownloadQueue();
		if (taskQueue == null)
			return false;
		Iterator<DownloadTask> it = taskQueue.iterator();
		while (it.hasNext()) {
			if (((DownloadXebPaperTask) it.next()).getMsgId().equals(msgId)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Reports the given message type, then retries after the configured default interval rather
	 * than a server interval.
	 */
	final void handleException(boolean notifyCallback, String pt,
			int pExceptionMsgType) {
		if (callback != null) {
			callback.notifyQueryResult(0,
					notifyCallback, pExceptionMsgType);
		}
		
		// 出错后按默认间隔时间重新查询
		delay_to_retry = mConfigureManager.getDefaultScheduleInterval();
		schedule(delay_to_retry, false, pt,false);
		Log.debug("handle exception message type " + pExceptionMsgType);
	}

	/* 外界使用该方法查看自己是否在查询的免费时间结点 */
	public boolean isInFreeTime() {
		return inFreeTime;
	}

	/*
	 * 设定下一次后台查询的闹钟
	 */
	public void schedule(long delay, boolean notifyCallback, String pt, boolean manual) {
		
		// The flag is stored before the alarm is set and stays until the next schedule call.
		this.manual = manual;
		
		Intent i = new Intent(context, AlarmReceiver.class);
		i.setAction("com.obvirio.epaper.service.receiver.action.transfer");

		/* 提交一个值 notifyCallback 给AlarmReceiver 告诉把结果反馈给相应的Activity */
		Bundle bundle = new Bundle();
		bundle.putBoolean("notifyCallback", notifyCallback);
		bundle.putString("productType", pt);
		i.putExtras(bundle);
		// Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent each time, so a
		// new alarm replaces any pending one and its extras are refreshed.
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, i,
				PendingIntent.FLAG_UPDATE_CURRENT);
		long queryStartTime = System.currentTimeMillis() + delay;

		timer = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// RTC_WAKEUP uses wall-clock time and wakes the device, and a delay of 0 fires as soon as
		// possible.
		timer.set(AlarmManager.RTC_WAKEUP, queryStartTime, sender);
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("The query timer will schedule in ");
		stringBuilder.append(delay);
		stringBuilder.append(" ms, the query operation will");
		if (notifyCallback == false) {
			stringBuilder.append(" do not");
		}
		stringBuilder.append(" need to notify the client.");
		Log.d(stringBuilder.toString());

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss.SSS");
		Log.debug("The query at time="
				+ simpleDateFormat.format(new Date(queryStartTime)));
	}

	public void schedule(boolean notifyCallback, String pt, boolean manual) {
		schedule(0, notifyCallback, pt, manual);
	}
	
	public void setInFreeTime(boolean inFreeTime) {
		this.inFreeTime = inFreeTime;
	}
	
	public void startQueryDownloadTask(boolean notifyCallback, String pt) {
		// Returns at once, and the query runs on the new thread.
		new QueryDownloadTimerTask(this, notifyCallback, pt).start();
	}

}
