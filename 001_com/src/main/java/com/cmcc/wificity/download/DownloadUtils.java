/*
 * Queues downloads by inserting rows into the Downloads provider, and turns a finished patch
 * download into a merged APK. startDownload deletes older rows for the same app id, inserts the
 * new row and broadcasts a start action. It then registers a DownloadCompleteObserver on the
 * newest matching row, which merges the patch through PatchMerger and hands the result to
 * PatchMergeCallback. startPluginDownload inserts without deleting older rows and pauses the row
 * instead of broadcasting when downloads are not allowed. The static showProgress flag is read by
 * PatchMergeCallback to decide whether merge dialogs appear.
 */
package com.cmcc.wificity.download;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.cmcc.wificity.R;
import com.cmcc.wificity.newspapers.util.NewspaperStateChecker;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cylalix.patch.core.merge.PatchMerger;
import com.cylalix.wicity.core.StorageUtil;

import java.io.File;

public class DownloadUtils {

	public static void startDownload(Context context, DownloadBean bean) {
		// When external storage is not mounted, nothing is inserted and only a toast is shown.
		if (StorageUtil.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			ContentResolver contentResolver = context.getContentResolver();
			ContentValues values = new ContentValues();
			values.put("uri", bean.getDownloadUrl());
			values.put("notificationpackage", context.getPackageName());
			values.put("is_plugin", bean.getPlugin());
			// The hint is the URL's last path segment, e.g. ".../dir/app.apk" gives "app.apk"; a
			// URL with no slash yields the whole string, because lastIndexOf returns -1.
			String fileName = bean.getDownloadUrl().substring(bean.getDownloadUrl().lastIndexOf("/") + 1);
			Log.e("file", fileName);
			values.put("hint", fileName);
			values.put("title", bean.getName());
			values.put("visibility", 0);
			values.put("app_id", bean.getAppid());
		    // Runs before the insert, so the row inserted next is not removed by it.
		    DownloadManager.deleteByAppId(contentResolver, bean.getAppid());
			contentResolver.insert(Downloads.CONTENT_URI, values);
			Intent intent = new Intent("com.cmcc.wificity.intent.action.DOWNLOAD_START");
			intent.putExtra("download_url", bean.getDownloadUrl());
			context.sendBroadcast(intent);
			// Takes the most recently modified row whose is_plugin is at least 4 or at most 2;
			// only its _id is read below.
			Cursor cursor = contentResolver.query(Downloads.CONTENT_URI, new String[] { "_id",
					"title", "description", "notificationextras", "uri", "_data",
					"status", "current_bytes", "total_bytes", "control",
					"notificationpackage", "lastmod", "visibility", "mimetype" },
					"is_plugin >= '4' OR is_plugin <= '2'", null, "lastmod DESC");
			// An empty result registers no observer; the cursor is still closed afterwards.
			if (cursor.moveToFirst() && cursor.getCount() > 0) {
				int colidentifier = cursor.getColumnIndexOrThrow("_id");
				long identifier = cursor.getLong(colidentifier);
				Uri ContentUri = ContentUris.withAppendedId(Downloads.CONTENT_URI, identifier);
				// notifyForDescendants is false, so the observer reacts only to changes on this
				// single row URI.
				context.getContentResolver().registerContentObserver(ContentUri, false, new DownloadCompleteObserver(
						ContentUri, context));
			}
			cursor.close();
		} else {
			NewToast.makeToast(context, R.string.sd_card_notfoud, NewToast.SHOWTIME).show();
		}
	}

	/**
	 * Watches one download row and acts only on the first notification whose status is a success,
	 * then unregisters itself.
	 */
	static final class DownloadCompleteObserver extends ContentObserver {
		private boolean handled = false;
		private final Uri uri;
		Context context;

		public DownloadCompleteObserver(Uri uri, Context context) {
			// new Handler() binds to the calling thread's Looper, so onChange runs on that thread,
			// and the constructor needs a thread that has one.
			super(new Handler());
			this.uri = uri;
			this.context = context;
		}

		public final boolean deliverSelfNotifications() {
			return false;
		}

		public final void onChange(boolean selfChange) {
			Cursor cursor = null;
			try {
				// Reads only the status column; if the row is gone, moveToFirst is false and
				// nothing happens.
				cursor = context.getContentResolver().query(uri, new String[] { "status" }, null, null, null);
				if (cursor.moveToFirst()) {
					int status = cursor.getInt(0);
					if (Downloads.isStatusSuccess(status)) {
						PatchMerger patchMerger = PatchMerger.getInstance(context);
						if (!handled) {
							// 获取合成包下载文件存放的路径
							String merge_md5 = PreferenceUtils.getInstance().getSettingStr("new_client_md5", "");
							File dir = FileUtils.getWgtFolder(context);
							String localFilePath = dir.getPath() + File.separator + "newcq.apk";
							File localFile = new File(localFilePath);
							// The old newcq.apk is removed even when no merge follows, e.g. when
							// the downloaded file is missing.
							if (localFile.exists()) {
								localFile.delete(); // 删除已下载好的老版本合成包
							}
							// 合成安装包到SD卡路径localFilePath
							String patch_path = DownloadManager.getFilePath(context.getContentResolver(), uri);
							if (patch_path != null && !"".equals(patch_path)) {
								localFile = new File(patch_path);
								if (localFile.isFile()) {
									String fileType = DownloadManager.getFileType(context.getContentResolver(), uri);
									// Only file type "-1" starts a merge into newcq.apk; any other
									// type just marks the observer handled.
									if ("-1".equals(fileType)) {
										patchMerger.setMergeListener(new PatchMergeCallback(this, patchMerger, merge_md5));
										patchMerger.merge(localFilePath, patch_path);
									}
								}
							}
							// Set whether or not a merge started, so a success with a missing file
							// is never retried.
							handled = true;
							context.getContentResolver().unregisterContentObserver(this);
						}
					}
				}
			} catch (IllegalStateException ignored) {
			} finally {
				// Closes the cursor on every path, including the swallowed IllegalStateException.
				if (cursor != null) {
					cursor.close();
				}
			}
		}
	}
	
	/**
	 * Read by PatchMergeCallback: when false, no loading dialog is shown or dismissed during a
	 * merge.
	 */
	static boolean showProgress = true;

	public static void setUpgradeMode(boolean showProgress) {
		DownloadUtils.showProgress = showProgress;
	}

	/**
	 * Same effect as setUpgradeMode; both write showProgress.
	 */
	public static void setDownloadFlag(boolean showProgress) {
		DownloadUtils.showProgress = showProgress;
	}

	public static void handleDownloadedFile(Context context, String localFilePath) {
		installApk(context, localFilePath);
	}

	public static void installApk(Context context, String localFilePath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse("file://" + localFilePath), "application/vnd.android.package-archive");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	
	/**
	 * 插件开启下载任务
	 */
	public static void startPluginDownload(Context context, DownloadBean bean){
		if (StorageUtil.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			ContentResolver contentResolver = context.getContentResolver();
			ContentValues values = new ContentValues();
			values.put("uri", bean.getDownloadUrl());
			values.put("notificationpackage", context.getPackageName());
			values.put("is_plugin", bean.getPlugin());
			// Plugin files are named after the app id with a .xeb extension, not after the URL's
			// last segment.
			values.put("hint", bean.getAppid()+".xeb");
			values.put("title", bean.getName());
			values.put("visibility", 0);
			values.put("app_id", bean.getAppid());
			// Unlike startDownload, older rows for this app id are kept and no completion observer
			// is registered.
			contentResolver.insert(Downloads.CONTENT_URI, values);
			
			// When downloads are not allowed, the new row is looked up by its URL and paused
			// instead of announced.
			if (NewspaperStateChecker.isDownloadAllowed(context)) {	
				Intent intent = new Intent("com.cmcc.wificity.intent.action.DOWNLOAD_START");
				intent.putExtra("download_url", bean.getDownloadUrl());
				context.sendBroadcast(intent);
			}else{
				DownloadManager.pauseDownload(contentResolver, DownloadManager.getIdByUrl(contentResolver, bean.getDownloadUrl()));
			}
			
		} else {
			NewToast.makeToast(context, R.string.sd_card_notfoud, NewToast.SHOWTIME).show();
		}
	}
}
