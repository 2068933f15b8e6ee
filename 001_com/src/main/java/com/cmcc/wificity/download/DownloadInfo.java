/*
 * Holds the state of one download row and makes scheduling decisions for it: whether it may start
 * now, when a failed attempt may retry, and whether the current network allows it. Fields are
 * public and mutable, and stopped is volatile so that one thread can set it while another reads
 * it. The static notify methods read a download's URI, file path, plugin flag and app id from a
 * content URI. They then broadcast these to DownloadReceiver with status 200 or 491.
 */
package com.cmcc.wificity.download;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

/**
 * Stores information about the progress and status of a single download.
 */
public class DownloadInfo {
	

	private static final String TAG = DownloadInfo.class.getSimpleName();

	public int rowId;
	/**
	 * The URI being downloaded.
	 */
	public String uri;
	public String mediaType;
	/**
	 * Total size of the file being downloaded.
	 */
	public int totalBytes;
	/**
	 * Number of bytes downloaded so far.
	 */
	public int currentBytes;
	public String notificationPackage;

	public String notificationClass;
	public String notificationExtras;
	public String cookies;
	public String fileNameHint;

	public String hint;
	/**
	 * The current status of the download.
	 */
	public int status;

	public int visible;

	public int control;

	public boolean allowedRoaming;

	public int errorCode;

	/**
	 * The number of times the download has been retried.
	 */
	public int numFailed;

	/**
	 * If the download is to be retried, the delay after the last attempt
	 * before trying again.
	 */
	public int retryAfter;

	public long lastModified;

	public String etag;

	public String userAgent;

	public String referer;

	/**
	 * Set to 0 by the constructor; read by isNetworkAllowed and getMode.
	 */
	private final int mode;

	public boolean hidden;

	/**
	 * Volatile so that a write from one thread is seen by a thread polling it without locking.
	 */
	public volatile boolean stopped;

	/**
	 * A random value from 0 to 1000 for each instance, added to the base retry delay so that
	 * downloads failing together spread out their retries.
	 */
	public int jitter;

	public static void doNothing() {
	}

	public DownloadInfo(int rowId, String uri, boolean allowedRoaming,
			String hint, String userAgent, String referer, int visible,
			int controlRun, int status, int numFailed, int retryAfter,
			int errorCode, long lastModified, String cookies,
			String notificationPackage, String notificationClass,
			String notificationExtras, String mediaType, String fileNameHint,
			int totalBytes, int currentBytes, String etag,
			boolean hidden) {
		this.rowId = rowId;
		this.uri = uri;
		this.allowedRoaming = allowedRoaming;
		this.hint = hint;
		this.userAgent = userAgent;
		this.referer = referer;
		this.mode = 0;

		this.visible = visible;
		this.control = controlRun;
		this.status = status;
		this.numFailed = numFailed;
		this.retryAfter = retryAfter;
		this.errorCode = errorCode;
		this.lastModified = lastModified;
		this.cookies = cookies;
		this.notificationPackage = notificationPackage;
		this.notificationClass = notificationClass;
		this.notificationExtras = notificationExtras;
		this.mediaType = mediaType;
		this.fileNameHint = fileNameHint;
		this.totalBytes = totalBytes;
		this.currentBytes = currentBytes;
		this.etag = etag;
		this.hidden = hidden;

		// nextInt(1001) has an exclusive bound, so the value ranges from 0 to 1000.
		jitter = Helpers.random.nextInt(1001);
	}

	public final boolean isCompletedVisible() {
		return Downloads.isStatusCompleted(status)
				&& visible == 1;
	}

	/**
	 * With retryAfter above 0 the result is lastModified + retryAfter. Otherwise the delay doubles
	 * with each failure: jitter 200 and numFailed 3 give 1200 * 30 * 4 = 144000 added to
	 * lastModified. isReadyAt and isPendingReadyAt call this only when numFailed is not 0.
	 */
	public final long nextRetryTime() {
		if (retryAfter > 0) {
			return lastModified + retryAfter;
		} else {
			// 重试间隔随失败次数指数增长，并加入随机抖动
			return lastModified
					+ (1000 + jitter)
					* 30 * (1 << (numFailed - 1));
		}
	}

	/**
	 * Returns false whenever mobileAvailable is false. Otherwise it returns true, except that mode
	 * 3 also needs roaming to be false; allowedRoaming is not consulted.
	 */
	public final boolean isNetworkAllowed(boolean mobileAvailable,
			boolean roaming) {
		if (mobileAvailable) {
			if (mode != 3) {
				return true;
			} else {
				return !roaming;
			}
		}
		return false;
	}

	public final int getMode() {
		return mode;
	}

	/**
	 * Control 1 blocks the download outright. Statuses 0, 190 and 192 are ready at once, and 193
	 * is ready if it never failed or its retry time has passed. For example, status 193, numFailed
	 * 2, retry time 5000 and now 6000 gives true.
	 */
	public final boolean isReadyAt(long now) {
		if (control == 1) {
			return false;
		} else if (status == 0) {
			return true;
		} else if (status == 190) {
			return true;
		} else if (status == 192) {
			return true;
		} else if (status == 193) {
			return numFailed == 0 || nextRetryTime() < now;
		} else {
			return false;
		}
	}

	/**
	 * Same rules as isReadyAt except that status 192 is not ready here.
	 */
	public final boolean isPendingReadyAt(long now) {
		if (control == 1) {
			return false;
		} else if (status == 0) {
			return true;
		} else if (status == 190) {
			return true;
		} else if (status == 193) {
			return numFailed == 0 || nextRetryTime() < now;
		} else {
			return false;
		}
	}

	/**
	 * Reads only the first row. A null cursor or an empty result leaves nulls and a plugin value
	 * of 0, yet the broadcast is still sent.
	 */
	public static void notifyCompleted(Uri uri, Context context) {
		Cursor c = context
				.getContentResolver()
				.query(uri,
						new String[] { "uri", "_data", "is_plugin", DownloadBean.COLUMN_APP_ID },
						null, null, null);

		String downloadUrl = null;
		String filePath = null;
		int plugin = 0;
		String appid = null;

		if (c != null) {
			if (c.getCount() > 0 && c.moveToFirst()) {
				downloadUrl = c.getString(0);
				filePath = c.getString(1);
				plugin = c.getInt(2);
				appid = c.getString(3);
			}
			// Closed before broadcasting, since only the copied values are needed afterwards.
			c.close();
		}
		final Intent intent = new Intent(
				"com.cmcc.wificity.intent.action.DOWNLOAD_COMPLETETORECEIVER");
		// Explicit target, so only DownloadReceiver gets this action.
		intent.setClass(context, DownloadReceiver.class);
		intent.putExtra(DownloadBean.COLUMN_DOWNLOAD_URL, downloadUrl); // 下载地址
		intent.putExtra(DownloadBean.COLUMN_FILE_PATH, filePath);
		intent.putExtra(DownloadBean.COLUMN_PLUGIN, plugin); // 是否为插件
		intent.putExtra(DownloadBean.COLUMN_APP_ID, appid);
		intent.putExtra("status", 200);
		
		context.sendBroadcast(intent);
		
	}

	public static void notifyFailed(Uri uri, Context context) {
		Cursor c = context
				.getContentResolver()
				.query(uri,
						new String[] { "uri", "_data",
								"is_plugin", DownloadBean.COLUMN_APP_ID },
						null, null, null);
		String downloadUrl = null;
		String filePath = null;
		int plugin = 0;
		String appId = null;
		if (c != null) {
			if (c.getCount() > 0 && c.moveToFirst()) {
				downloadUrl = c.getString(0);
				filePath = c.getString(1);
				plugin = c.getInt(2);
				appId = c.getString(3);
			}
			c.close();
		}
		final Intent intent = new Intent("com.cmcc.wificity.intent.action.DOWNLOAD_COMPLETETORECEIVER");
		// Targets the same receiver as notifyCompleted, by package and class name.
		intent.setClassName(context.getPackageName(), DownloadReceiver.class.getName());
		intent.putExtra(DownloadBean.COLUMN_DOWNLOAD_URL, downloadUrl); // 下载地址
		intent.putExtra(DownloadBean.COLUMN_FILE_PATH, filePath);
		intent.putExtra(DownloadBean.COLUMN_PLUGIN, plugin); // 是否为插件
		intent.putExtra(DownloadBean.COLUMN_APP_ID, appId);
		// Same action and extras as notifyCompleted; only the status value tells the receiver that
		// the download failed.
		intent.putExtra("status", 491);
		context.sendBroadcast(intent);
	}

}
