/*
 * Keeps status-bar notifications in step with the downloads provider. updateOngoingNotifications
 * queries in-progress rows (status 100–199), folds them into one DownloadGroup per
 * notificationpackage, posts one ongoing progress notification per group and broadcasts each
 * group's byte counts. It then always calls showCompletedNotifications, which posts one
 * notification per finished row still marked visibility 1. Clicks and dismissals go as broadcasts
 * to DownloadReceiver carrying the row's content URI and its is_plugin value. A single instance
 * from getInstance owns the groups map, which is cleared and rebuilt on each update that gets a
 * cursor.
 */
package com.cmcc.wificity.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.RemoteViews;

import com.cmcc.wificity.R;

import java.util.HashMap;

/**
 * 类 <code>DownloadNotification</code> 下载通知类
 */
public class DownloadNotification {

	/**
	 * Created lazily by getInstance without locking; the Context passed on the first call is the
	 * one kept for all later calls.
	 */
	public static DownloadNotification sInstance;
	public NotificationManager notificationManager;

	Context context;

	/**
	 * Keyed by notificationpackage and rebuilt from scratch by each updateOngoingNotifications
	 * pass.
	 */
	HashMap<String, DownloadGroup> groups;

	private DownloadNotification(Context context) {
		this.context = context;
		notificationManager = (NotificationManager) this.context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		groups = new HashMap<String, DownloadGroup>();
	}

	public static DownloadNotification getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new DownloadNotification(context);
		}
		return sInstance;
	}

	/**
	 * 把下载包的信息分组。
	 */
	static final class DownloadGroup {
		/**
		 * id and description come from the group's first row, titles keeps at most the first two
		 * titles, and count counts every row added.
		 */
		int id;
		String title;
		String description;
		int totalBytes;
		int currentBytes;
		String[] titles = new String[2];
		int count;
		String appId;
		int plugin;

		final void add(String title, int currentBytes, int totalBytes,
				String appId, int plugin) {
			// Adding 50 of 100 bytes and then 20 of an unknown size gives currentBytes 70 and
			// totalBytes -1; once -1, the total stays -1 for the rest of the group.
			this.currentBytes += currentBytes;
			// 总大小未知时置为 -1
			if (totalBytes <= 0 || this.totalBytes == -1) {
				this.totalBytes = -1;
			} else {
				this.totalBytes += totalBytes;
			}
			// Titles past the second are not stored but still raise count, which drives the extras
			// text and n.number.
			if (this.count < 2) {
				this.titles[this.count] = title;
			}
			this.count++;
			// appId and plugin are overwritten on each call, so the group reports the values of
			// the last row added.
			this.appId = appId;
			this.plugin = plugin;
		}
	}

	/**
	 * Rows qualify when status >= 200 and visibility is 1; DownloadPage sets visibility to 0 when
	 * a completed row is clicked, which drops it from this query on the next pass.
	 */
	private void showCompletedNotifications() {
		Cursor c = context
				.getContentResolver()
				.query(Downloads.CONTENT_URI,
						new String[] { "_id", "title",
								"description",
								"notificationpackage",
								"notificationclass",
								"current_bytes",
								"total_bytes",
								"status", "_data",
								"lastmod",
								"destination", "is_plugin"
						},
						"( is_plugin >= '4' OR is_plugin <= '2' ) "
								+ "AND status"
								+ " >= '200' AND "
								+ "visibility"
								+ " == '1' ", null, "_id");
		if (c == null) {
			return;
		}
		// On an empty cursor isAfterLast is already true, so the loop body never runs.
		c.moveToFirst();
		while (!c.isAfterLast()) {
			Notification n = new Notification();
			n.icon = android.R.drawable.stat_sys_download_done;

			String title = c.getString(1); // title
			int plugin = c.getInt(11);
			if (title == null || title.length() == 0) {
				title = context.getResources().getString(
						R.string.download_unknown_title);
			}
			Uri contentUri = Uri.parse(Downloads.CONTENT_URI + "/" + c.getInt(0)); // id

			String caption;
			Intent intent;
			// Error rows open the download list; successful rows open the file only when
			// destination is 0, otherwise the list.
			if (Downloads.isStatusError(c.getInt(7))) { // status
				caption = context.getResources().getString(
						R.string.notification_download_failed);
				intent = new Intent("com.cmcc.wificity.intent.action.DOWNLOAD_LIST");
			} else {
				caption = context.getResources().getString(
						R.string.notification_download_complete);
				if (c.getInt(10) == 0) { // destination
					intent = new Intent("com.cmcc.wificity.intent.action.DOWNLOAD_OPEN");
				} else {
					intent = new Intent("com.cmcc.wificity.intent.action.DOWNLOAD_LIST");
				}
			}
			// Both PendingIntents use request code 0, but the per-row data URI and the different
			// actions keep them apart.
			intent.setClassName(context.getPackageName(),
					DownloadReceiver.class.getName());
			intent.setData(contentUri);
			intent.putExtra("plugin", plugin);
			n.setLatestEventInfo(context, title, caption,
					PendingIntent.getBroadcast(context, 0, intent, 0));

			intent = new Intent("com.cmcc.wificity.intent.action.DOWNLOAD_HIDE");
			intent.setClassName(context.getPackageName(),
					DownloadReceiver.class.getName());
			intent.setData(contentUri);
			intent.putExtra("plugin", plugin);
			n.deleteIntent = PendingIntent.getBroadcast(context, 0, intent, 0);

			n.when = c.getLong(9); // lastmod

			// Posted under the row's _id, so it replaces an ongoing notification posted under the
			// same id, since a group takes its first row's id.
			notificationManager.notify(c.getInt(0), n);

			c.moveToNext();
		}
		c.close();
	}

	public final void updateOngoingNotifications() {
		// Keeps statuses 100–199 with visibility null, 0 or 1, read in _id order, so the lowest-id
		// row of each package fixes the group's id and description.
		Cursor c = context
				.getContentResolver()
				.query(Downloads.CONTENT_URI,
						new String[] { "_id", "title",
								"description",
								"notificationpackage",
								"notificationclass",
								"current_bytes",
								"total_bytes",
								"status", "_data",
								"app_id", "is_plugin"
						},
						"( is_plugin >= '4' OR is_plugin <= '2' ) "
								+ "AND "
								+ "status"
								+ " >= '100' AND "
								+ "status"
								+ " <= '199' AND "
								+ "(visibility IS NULL "
								+ "OR visibility == '0' " + "OR visibility == '1')",
						null, "_id");

		if (c != null) {
			groups.clear();
			c.moveToFirst();
			while (!c.isAfterLast()) {
				String packageName = c.getString(3);
				int max = c.getInt(6);
				int progress = c.getInt(5);
				String title = c.getString(1);
				String appId = c
						.getString(c
								.getColumnIndex("app_id"));
				int plugin = c.getInt(10);
				/* 构建提醒信息标题 */
				if (title == null || title.length() == 0) {
					title = context.getResources().getString(
							R.string.download_unknown_title);
				}
				if (appId != null && appId.contains("APPID")) {
					// 标识该下载是特殊下载，不需要在通知栏上显示，也不需要更新下载进度。
				} else {
					if (groups.containsKey(packageName)) {
						groups.get(packageName).add(title, progress, max, appId,
								plugin);
					} else {
						DownloadGroup group = new DownloadGroup();
						group.id = c.getInt(0);
						group.title = packageName;
						group.description = c.getString(2);
						c.getString(4);
						group.add(title, progress, max, appId, plugin);
						groups.put(packageName, group);
					}
				}

				c.moveToNext();
			}
			c.close();

			for (DownloadGroup group : groups.values()) {
				Notification n = new Notification();
				n.icon = android.R.drawable.stat_sys_download;
				n.flags |= Notification.FLAG_ONGOING_EVENT;

				RemoteViews expandedView = new RemoteViews(context.getPackageName(),
						R.layout.status_bar_ongoing_event_progress_bar);

				// With four downloads the title is the first two names joined by the separator
				// string plus the extras string formatted with 2, and n.number shows 4; a lone
				// download shows its description instead.
				StringBuilder title = new StringBuilder(group.titles[0]);
				if (group.count > 1) {
					title.append(context
							.getString(R.string.notification_filename_separator));
					title.append(group.titles[1]);
					n.number = group.count;

					if (group.count > 2) {
						title.append(context
								.getString(R.string.notification_filename_extras,
										Integer.valueOf(group.count - 2)));
					}
				} else {
					expandedView.setTextViewText(R.id.description, group.description);
				}
				expandedView.setTextViewText(R.id.title, title);

				// A total of -1 turns the bar indeterminate.
				expandedView.setProgressBar(R.id.progress_bar, group.totalBytes,
						group.currentBytes, group.totalBytes == -1);
				//发送下载进度的广播
				String key = group.totalBytes + "#" + group.currentBytes;
				// The broadcast key is "total#current", e.g. "120#30", or "-1#70" once any size is
				// unknown; id is the last appId added to the group.
				String id = group.appId;
				Intent intent = new Intent("app.wgt.download");
				intent.putExtra("key", key);
				intent.putExtra("id", id);
				context.sendBroadcast(intent);
				
				// The percentage is computed in long so 100 times a large byte count cannot
				// overflow int: 30 of 120 gives "25%", and an unknown or zero total shows an empty
				// string.
				expandedView.setTextViewText(
						R.id.progress_text,
						(group.totalBytes <= 0 ? ""
								: (100L * group.currentBytes / group.totalBytes + "%")));
				int icon = android.R.drawable.stat_sys_download;
				expandedView.setImageViewResource(R.id.appIcon, icon);
				n.contentView = expandedView;

				intent = new Intent("com.cmcc.wificity.intent.action.DOWNLOAD_LIST");
				intent.setClassName(context.getPackageName(),
						DownloadReceiver.class.getName());
				intent.setData(Uri.parse(Downloads.CONTENT_URI + "/" + group.id));
				// multiple tells the receiver whether the group covers more than one row; the data
				// URI names only the group's first row.
				intent.putExtra("multiple", group.count > 1);
				intent.putExtra("plugin", group.plugin);
				n.contentIntent = PendingIntent.getBroadcast(context, 0, intent, 0);

				notificationManager.notify(group.id, n);
			}
		}

		// Runs even when the ongoing query returned null.
		showCompletedNotifications();
	}
}
