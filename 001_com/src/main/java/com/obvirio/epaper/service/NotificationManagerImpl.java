/*
 * Posts a single e-paper status-bar notification in one of two modes: progress and completion of
 * one paper download, or an alert that new papers are available. updateXebDownload and
 * updateNewPaperAlert each set the mode field, title, sound and light defaults and pending intent,
 * then call showXebDownloadNotification. That method builds the notification and calls
 * setRemoteViews, which fills the custom layout according to the mode. Completed downloads get an
 * id stored in the inherited notifyIds map under the paper's uuid, and the map's size drives both
 * the title and the count badge. clearNotification drops entries from that map.
 */
package com.obvirio.epaper.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.obvirio.epaper.R;
import com.obvirio.epaper.activities.MainActivity;
import com.obvirio.epaper.activities.XebMagazineReaderActivity;
import com.obvirio.epaper.activities.XebPaperReaderActivity;
import com.obvirio.epaper.cache.Cache;
import com.obvirio.epaper.cache.LocalPaperInfo;
import com.obvirio.epaper.db.DatabaseHelper.LocalPaperColumns;
import com.obvirio.epaper.db.Expression;
import com.obvirio.epaper.db.LocalPaperPersistence;
import com.obvirio.epaper.download.task.DownloadTask;
import com.obvirio.epaper.download.task.DownloadXebPaperTask;
import com.obvirio.epaper.util.Util;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class NotificationManagerImpl extends AbstractNotificationManager {

	/**
	 * These two values select the branch taken in setRemoteViews, and each update method sets
	 * NOTIFICATION_TYPE before showing.
	 */
	private final int NOTIFICATION_TYPE_XEB_DONWLOAD = 0;
	private final int NOTIFICATION_TYPE_NEW_PAPER_ALERT = 1;
	private int NOTIFICATION_TYPE = NOTIFICATION_TYPE_XEB_DONWLOAD;
	/**
	 * Starts with lights only. The new-paper alert and a completed download with notify true
	 * switch it to sound plus lights, and a download in progress sets it to 0.
	 */
	private int defaults = Notification.DEFAULT_LIGHTS;
	/**
	 * Created once and then reused, so each show call overwrites the fields of the same object.
	 */
	protected Notification mNotification;
	protected PendingIntent mPendingIntent;
	/**
	 * Lazily created singleton, which keeps the context from the first getInstance call and
	 * ignores later contexts.
	 */
	private static NotificationManagerImpl instance;
	/**
	 * The task last passed to updateXebDownload, which the download branch of setRemoteViews reads
	 * for size, range and speed.
	 */
	private DownloadXebPaperTask task;
	/**
	 * The initial title, shown until an update method replaces it.
	 */
	private String title = "目前暂无报纸下载";

	public NotificationManagerImpl(Context context) {
		super(context);
	}

	public static NotificationManagerImpl getInstance(Context context) {
		if (instance == null) {
			instance = new NotificationManagerImpl(context);
		}
		return instance;
	}

	/**
	 * 根据文件编号查询一张报纸。
	 * 
	 * @param uuid
	 *            报纸文件编号
	 * @return 若查询到多张报纸，则取第一张，若查询不到，则为null。
	 */
	private LocalPaperInfo getPaperInfo(String uuid) {
		// An empty uuid returns null without opening the database.
		if (TextUtils.isEmpty(uuid)) {
			return null;
		}

		LocalPaperPersistence paperPersist = new LocalPaperPersistence(mContext);
		paperPersist.open();

		Expression exp = new Expression();
		exp.eq(LocalPaperColumns.id.toString(), uuid);

		List<Cache> caches = paperPersist.query(exp);

		// The store is closed before the results are inspected, so the returned list must not
		// depend on an open connection.
		paperPersist.close();

		if (caches == null || caches.size() <= 0) {
			return null;
		}

		// Only the first match is used, and the cast assumes the local paper store returns
		// LocalPaperInfo entries.
		LocalPaperInfo paperInfo = (LocalPaperInfo) caches.get(0);
		if (paperInfo == null) {
			return null;
		}

		return paperInfo;
	}

	/**
	 * 为每张下载完成的报纸产生一个唯一的通知编号（当前最大编号加一）。
	 */
	private int buildUniqueNotifyId() {
		// The search starts at 1, so the result is always at least 2. An empty map gives 2, and
		// stored ids {2, 5} give 6.
		int max = 1;

		Iterator<Integer> it = notifyIds.values().iterator();
		while (it.hasNext()) {
			int id = it.next();
			if (id > max) {
				max = id;
			}
		}

		max += 1;

		return max;
	}

	/**
	 * Creates the map on first use. A uuid that is already present has its id overwritten.
	 */
	private void saveNotifyId(String uuid, int id) {
		if (TextUtils.isEmpty(uuid)) {
			return;
		}

		if (notifyIds == null) {
			notifyIds = new Hashtable<String, Integer>();
		}

		notifyIds.put(uuid, id);
	}

	/**
	 * 清除指定报纸的通知
	 */
	public void clearNotification(String uuid) {

		// Nothing happens unless an id was recorded for this uuid.
		if (TextUtils.isEmpty(uuid) || notifyIds == null
				|| !notifyIds.containsKey(uuid)) {
			return;
		}

		int id = notifyIds.get(uuid);

		// The entry is removed only when a system notification manager exists, so otherwise it
		// stays and still counts toward the badge.
		if (mNotificationManager != null) {
			mNotificationManager.cancel(id);

			notifyIds.remove(uuid);
		}
	}

	private void showXebDownloadNotification() {

		if (mNotification == null) {

			mNotification = new Notification();

		}

		// An empty intent is used only when no update method has set one yet.
		if (mPendingIntent == null) {

			mPendingIntent = PendingIntent.getActivity(mContext, 0, new Intent(),
					PendingIntent.FLAG_UPDATE_CURRENT);

		}

		mNotification.contentIntent = mPendingIntent;

		mNotification.defaults = defaults;

		// Resources are resolved through Util.getWrapperResId, which receives both the resource
		// name and the R constant.
		mNotification.icon = Util.getWrapperResId(mContext,
				"R.drawable.obvirio_paper_logo",
				R.drawable.obvirio_paper_logo);

		// Tapping the notification dismisses it.
		mNotification.flags = Notification.FLAG_AUTO_CANCEL;

		mNotification.contentView = new RemoteViews(mContext.getPackageName(),
				Util.getWrapperResId(mContext,
						"R.layout.obvirio_paper_notification_download_xeb",
						R.layout.obvirio_paper_notification_download_xeb));
		// The views must be filled before notify, because the posted notification carries
		// contentView as it stands at that moment.
		setRemoteViews(mNotification.contentView);
		
		// Every show posts under id 0, so each call replaces the previously shown notification.
		mNotificationManager.notify(0, mNotification);

	}

	@Override
	protected void setRemoteViews(RemoteViews remoteView) {

		if (NOTIFICATION_TYPE == NOTIFICATION_TYPE_XEB_DONWLOAD) {

			// The download branch depends on updateXebDownload having set task first.
			int fileSize = (int) task.getFileSize();
			int range = (int) task.getRange();
			int speed = task.getSpeed();

			if (!TextUtils.isEmpty(title)) {
				remoteView.setTextViewText(Util.getWrapperResId(mContext,
						"R.id.name", R.id.name), title);
			}

			// A positive size guards the division below. Without it, only the info text is
			// cleared.
			if (fileSize > 0) {
				String rangeText = numberFormat(range, true);
				String fileSizeText = numberFormat(fileSize, true);
				String speedText = numberFormat(speed, false) + "/S";
				// The product is widened to long before multiplying so that range times 100 does
				// not overflow int. For example, 3,000,000 of 12,000,000 bytes gives 25.
				int percent = (int) ((long) range * 100 / fileSize);

				remoteView.setTextViewText(Util.getWrapperResId(mContext,
						"R.id.range", R.id.range),
						(rangeText + "/" + fileSizeText));

				remoteView.setProgressBar(Util.getWrapperResId(mContext,
						"R.id.progress", R.id.progress),
						100, percent, false);

				remoteView.setTextViewText(Util.getWrapperResId(mContext,
						"R.id.speed", R.id.speed),
						speedText);
				remoteView.setTextViewText(Util
						.getWrapperResId(mContext, "R.id.info", R.id.info), "");
				// When finished, the range and speed texts are blanked, the bar is reset to 0 and
				// the tap-to-view prompt is shown instead.
				if (range == fileSize && range > 0) {
					remoteView.setTextViewText(Util.getWrapperResId(mContext,
							"R.id.range", R.id.range), "");
					remoteView.setTextViewText(Util.getWrapperResId(mContext,
							"R.id.speed", R.id.speed), "");
					remoteView.setProgressBar(Util.getWrapperResId(mContext,
							"R.id.progress", R.id.progress),
							100, 0, false);
					remoteView.setTextViewText(Util.getWrapperResId(mContext,
							"R.id.info", R.id.info), "点击查看");
				}

			} else {
				remoteView.setTextViewText(Util
						.getWrapperResId(mContext, "R.id.info", R.id.info), "");
			}

			remoteView.setViewVisibility(Util.getWrapperResId(mContext,
					"R.id.news_count", R.id.news_count), View.VISIBLE);
			remoteView.setViewVisibility(Util.getWrapperResId(mContext,
					"R.id.news_count_icon",
					R.id.news_count_icon), View.VISIBLE);
			// The badge shows how many completed papers are recorded in notifyIds.
			StringBuilder build = new StringBuilder();
			build.append(notifyIds.size());
			if (!TextUtils.isEmpty(build)) {
				remoteView.setTextViewText(Util.getWrapperResId(mContext,
						"R.id.news_count", R.id.news_count),
						build);
			}

		}

		else if (NOTIFICATION_TYPE == NOTIFICATION_TYPE_NEW_PAPER_ALERT) {

			// The alert branch sets the title and prompt and hides both count views.
			if (!TextUtils.isEmpty(title)) {
				remoteView.setTextViewText(Util.getWrapperResId(mContext,
						"R.id.name", R.id.name), title);
			}

			remoteView.setTextViewText(Util.getWrapperResId(mContext,
					"R.id.info", R.id.info), "点击更新报纸");

			remoteView.setViewVisibility(Util.getWrapperResId(mContext,
					"R.id.news_count", R.id.news_count),
					View.GONE);
			remoteView.setViewVisibility(Util.getWrapperResId(mContext,
					"R.id.news_count_icon",
					R.id.news_count_icon), View.GONE);

		}

	}

	/**
	 * 通知报纸已有更新。
	 * 
	 * 1. 如果是一份报纸，就通知是哪张报纸
	 * 
	 * 2. 如果是多张报纸是否有更新，则通知用户，多张报纸有更新
	 */
	public void updateNewPaperAlert(List<DownloadTask> list) {

		// The mode switches even when the list is null, but nothing is shown in that case.
		NOTIFICATION_TYPE = NOTIFICATION_TYPE_NEW_PAPER_ALERT;

		if (list != null) {

			int size = list.size();

			// With several tasks the title states their count, and with exactly one it uses that
			// task's title. The cast assumes a DownloadXebPaperTask. An empty list keeps the
			// previous title.
			if (size > 1) {
				title = size + "分报纸有最新更新";
			} else if (size == 1) {
				DownloadXebPaperTask task = (DownloadXebPaperTask) list.get(0);
				if (task != null) {
					title = task.getPaperTitle() + "有最新报纸";
				}
			}

			defaults = Notification.DEFAULT_SOUND
					| Notification.DEFAULT_LIGHTS;

			Intent intent = new Intent(mContext, MainActivity.class);

			/*
			 * FLAG_ACTIVITY_REORDER_TO_FRONT：若MainActivity已在栈中，则将其移到前台
			 */
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

			Bundle bundle = new Bundle();

			bundle.putBoolean("key_new_paper_update", true);

			intent.putExtras(bundle);

			// FLAG_CANCEL_CURRENT discards any existing intent with request code 0 so that the new
			// extras take effect.
			mPendingIntent = PendingIntent.getActivity(mContext, 0, intent,
					PendingIntent.FLAG_CANCEL_CURRENT);

			showXebDownloadNotification();

		}

	}

	public void updateXebDownload(DownloadXebPaperTask task, boolean notify) {

		NOTIFICATION_TYPE = NOTIFICATION_TYPE_XEB_DONWLOAD;

		this.task = task;

		title = task.getPaperTitle();

		String uuid = task.getUuid();

		// A download counts as complete only when the received bytes equal the total and are
		// nonzero.
		boolean complete = task.getRange() == task.getFileSize()
				&& task.getRange() > 0 ? true : false;

		// Request code 1 is used while the download is in progress, and a completed paper gets its
		// own code.
		int notificationId = 1;

		defaults = 0;

		LocalPaperInfo paperInfo = null;

		int size = 0;

		if (complete) {
			// If a completed paper is not found in the local store, the method returns without
			// touching the notification.
			paperInfo = getPaperInfo(uuid);
			if (paperInfo == null) {
				return;
			}

			notificationId = buildUniqueNotifyId();

			saveNotifyId(uuid, notificationId);

			size = notifyIds.size();

			if (size > 1) {
				title = notifyIds.size() + "份报纸下载完成";
			} else if (size == 1) {
				title = task.getPaperTitle() + "下载完成";
			} else {
				title = task.getPaperTitle();
			}

			// Sound and lights are added only for a completed download when the caller passes
			// notify true.
			if (notify) {
				defaults = Notification.DEFAULT_SOUND
						| Notification.DEFAULT_LIGHTS;
			}

		}

		// While downloading, or with several papers done, a tap opens MainActivity. With exactly
		// one paper done, a tap opens a reader for it.
		if (size > 1 || !complete) {
			Intent intent = new Intent(mContext, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			mPendingIntent = PendingIntent.getActivity(mContext,
					notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		} else if (size == 1) {

			Intent intent = new Intent(mContext, XebPaperReaderActivity.class);
			// A vType of "1" selects the magazine reader, and any other value selects the paper
			// reader.
			if("1".equals(paperInfo.getvType())){
				intent.setClass(mContext, XebMagazineReaderActivity.class);
			}
			else{
				intent.setClass(mContext, XebPaperReaderActivity.class);
			}

			Bundle bundle = new Bundle();

			bundle.putSerializable("key_read_paper", paperInfo);

			intent.putExtras(bundle);

			// Distinct request codes keep the pending intents of different papers separate, so one
			// paper's extras do not overwrite another's.
			mPendingIntent = PendingIntent.getActivity(mContext,
					notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		}

		showXebDownloadNotification();

	}

}
