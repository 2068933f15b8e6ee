/*
 * Static helpers that read and change rows of the downloads provider at Downloads.CONTENT_URI
 * through a ContentResolver, matching rows by their uri column, their app_id or their numeric _id.
 * Lookups use the first matching row and fall back to 0 or null when the cursor is null or empty,
 * and each cursor opened here is closed before returning. deleteCompleted removes statuses 200–299
 * and 400–599, while deleteInactive and deleteFailedForApp remove the remaining ranges, the latter
 * only for one app_id. Pause, resume and reset only rewrite columns of one row chosen by _id, and
 * the five methods at the end forward to others under alternate names.
 */
package com.cmcc.wificity.download;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * 类 <code>DownloadManager</code> 下载的操作。如删除下载，重新下载等
 */
public class DownloadManager {

	/**
	 * <b>函数描述</b>
	 * 通过下载地址和app_id得到该条下载的状态，
	 * 返回值：0 没有记录，1 未完成，2 下载成功，3 下载失败
	 */
	public static int getStatusByUriAndApp(ContentResolver cr, String uri,
			String appId) {
		Cursor cursor = null;
		int result = 0;
		if (uri == null)
			return result;
		// The app match uses LIKE with % on both sides, so appId "12" also matches a row whose
		// app_id is "A123"; only the first returned row decides the result.
		cursor = cr.query(Downloads.CONTENT_URI, new String[] { "status", },
				"uri = ? and app_id like ?",
				new String[] { uri, "%" + appId + "%" }, null);
		if (cursor != null) {
			if (cursor.getCount() > 0 && cursor.moveToFirst()) {
				int status = cursor.getInt(0);
				// isStatusCompleted separates finished from unfinished, then isStatusSuccess
				// separates 2 from 3; a null cursor or no matching row leaves result at 0.
				if (Downloads.isStatusCompleted(status)) {
					if (Downloads.isStatusSuccess(status))
						result = 2;
					else
						result = 3;
				} else
					result = 1;
			}
			cursor.close();
		}
		return result;
	}

	/**
	 * <b>函数描述</b>
	 * 取得_data(本地下载文件的路径)路径
	 * 
	 * @param cr
	 *            ContentResolver实例
	 */
	public static String getDataPath(ContentResolver cr, Uri uri) {
		String path = null;
		// Returns null both when no row matches and when the row's _data is null, so callers
		// cannot tell the two apart.
		Cursor cursor = cr.query(uri, new String[] { "_data" }, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				path = cursor.getString(0);
			}
			cursor.close();
		}
		return path;
	}

	/**
	 * <b>函数描述</b>
	 * 删除已经下载成功或失败的下载列表
	 */
	public static void deleteCompleted(ContentResolver cr) {
		// Only the 2xx and 4xx–5xx ranges go: status 250 or 490 is removed, while 190 and 193
		// stay.
		cr.delete(Downloads.CONTENT_URI,
				"(status >= 200 AND status < 300) OR (status >= 400 AND status < 600)", null);
	}

	/**
	 * <b>函数描述</b>
	 * 重新下载：删除本地文件并重置该条下载的状态
	 */
	public static void resetDownload(ContentResolver cr,long uri) {
		Uri downUri = ContentUris.withAppendedId(Downloads.CONTENT_URI, uri);
		// The file named by _data is deleted before the row is updated; a null or empty path or a
		// missing file skips the delete, and the update below still runs.
		Cursor cursor = cr.query(downUri, new String[]{"_data"}, null, null, null);
		if (cursor != null && !cursor.isClosed()) {
			if (cursor.getCount() > 0 && cursor.moveToFirst()) {
				String path = cursor.getString(0);
				if (!TextUtils.isEmpty(path)) {
					File file = new File(path);
					if (file.exists()) {
						file.delete();
					}
				}
			}
			cursor.close();
		}
		
		// Writes the same control and status as resumeDownload but also zeroes current_bytes and
		// sets visibility to 1, so the recorded progress starts again from nothing.
		ContentValues values = new ContentValues();
		values.put("control", 0);
		values.put("status", 190);
		values.put("visibility", 1);
		values.put("current_bytes", 0);
		cr.update(downUri, values, null, null);
	}

	/**
	 * <b>函数描述</b>
	 * 删除未完成的下载
	 */
	public static void deleteFailedForApp(ContentResolver cr,
			String appId) {
		// Uses the same status ranges as deleteInactive, narrowed to rows whose app_id equals
		// appId exactly rather than the LIKE match of getStatusByUriAndApp; String.valueOf turns a
		// null appId into "null".
		cr.delete(Downloads.CONTENT_URI, "(status < 200 OR "
				+ "(status >= 300 AND status < 400) OR status >= 600)"
				+ " AND app_id=?", new String[] { String.valueOf(appId) });
	}

	/**
	 * <b>函数描述</b>
	 * 通过下载列表Uri得到该条下载is_plugin的值
	 */
	public static String getPluginValue(ContentResolver cr, Uri uri) {
		Cursor cursor = null;
		String is_plugin = null;
		cursor = cr.query(uri, new String[] { "is_plugin" }, null,
				null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				is_plugin = cursor.getString(0);
			}
			cursor.close();
		}
		return is_plugin;
	}

	/**
	 * <b>函数描述</b>
	 * 删除所有未完成的下载任务
	 */
	public static void deleteInactive(ContentResolver cr) {
		// Removes every row outside deleteCompleted's ranges, e.g. statuses 190, 193, 350 and 600,
		// with no app filter.
		cr.delete(Downloads.CONTENT_URI, "status < 200 OR "
				+ "(status >= 300 AND status < 400) OR status >= 600", null);
	}

	/**
	 * <b>函数描述</b>
	 * 暂停下载
	 * 
	 * @param uri
	 *            要暂停的下载记录的ID
	 */
	public static void pauseDownload(ContentResolver cr, long uri) {
		ContentValues values = new ContentValues();
		values.put("control", 1);
		// 193 is the value DownloadPage's context menu reads as paused.
		values.put("status", 193);
		cr.update(ContentUris.withAppendedId(Downloads.CONTENT_URI, uri), values, null, null);
	}

	/**
	 * <b>函数描述</b>
	 * 删除 特定app_id的下载数据
	 */
	public static void deleteByAppId(ContentResolver cr, String appId) {
		cr.delete(Downloads.CONTENT_URI, "app_id=?", new String[] { String.valueOf(appId) });
	}

	/**
	 * <b>函数描述</b>
	 * 恢复下载
	 */
	public static void resumeDownload(ContentResolver cr, long uri) {
		ContentValues values = new ContentValues();
		values.put("control", 0);
		// Unlike resetDownload this keeps current_bytes and the local file, and adds
		// no_integrity=true alongside control 0 and status 190.
		values.put("no_integrity", true);
		values.put("status", 190);
		cr.update(ContentUris.withAppendedId(Downloads.CONTENT_URI, uri), values, null, null);
	}

	/**
	 * <b>函数描述</b>
	 * 通过下载地址删除指定的单个下载任务及其本地文件
	 */
	public static void deleteByUri(ContentResolver cr, String uri) {
		Cursor cursor = null;
		long row_id = -1;
		String filepath = null;
		// Only the first row with this uri is read; when none matches, row_id stays -1 and the
		// delete below is issued for id -1.
		cursor = cr.query(Downloads.CONTENT_URI, new String[] { "_id",
				"_data" }, "uri = ?", new String[] { uri }, null);
		if (cursor != null) {
			if (cursor.getCount() > 0 && cursor.moveToFirst()) {
				row_id = cursor.getLong(0);
				filepath = cursor.getString(1);
			}
			cursor.close();
		}
		// The file is deleted before the row, and a null _data skips only the file step.
		if (filepath != null) {
			new java.io.File(filepath).delete();
		}
		cr.delete(ContentUris.withAppendedId(Downloads.CONTENT_URI, row_id), null, null);
	}

	/**
	 * <b>函数描述</b>
	 * 通过下载地址得到该条下载的状态，
	 * 返回值：0 没有记录，1 未完成，2 下载成功，3 下载失败
	 */
	public static int getStatusByUri(ContentResolver cr, String uri) {
		Cursor cursor = null;
		int result = 0;
		if (uri == null)
			return result;
		cursor = cr.query(Downloads.CONTENT_URI, new String[] { "status", },
				"uri = ?", new String[] { uri }, null);
		if (cursor != null) {
			if (cursor.getCount() > 0 && cursor.moveToFirst()) {
				int status = cursor.getInt(0);
				if (Downloads.isStatusCompleted(status)) {
					if (Downloads.isStatusSuccess(status))
						result = 2;
					else
						result = 3;
				} else
					result = 1;
			}
			cursor.close();
		}
		return result;
	}

	/**
	 * <b>函数描述</b>
	 * 删除下载及其本地文件
	 */
	public static void deleteDownload(ContentResolver cr, long uri) {
		Uri downUri = ContentUris.withAppendedId(Downloads.CONTENT_URI, uri);
		// The path is fetched through getDataPath before the row is deleted, because it can no
		// longer be read once the row is gone.
		String path = getDataPath(cr, downUri);
		if (path != null) {
			new File(path).delete();
		}
		cr.delete(downUri,
				null, null);
	}
	
	/**
	 * <b>函数描述</b>
	 * 通过String类型的Uri查找出ID
	 */
	public static long getIdByUri(ContentResolver cr,String uri) {
		long id = 0;
		// Returns the _id of the first row with this uri, or 0 when the cursor is null or empty.
		Cursor cursor = cr.query(Downloads.CONTENT_URI, new String[]{"_id"}, "uri = ?", 
				new String[]{uri}, null);
		if (cursor != null) {
			if (cursor.getCount() > 0 && cursor.moveToFirst()) {
				id = cursor.getLong(0);
			}
			cursor.close();
		}
		return id;
	}

	/**
	 * Each of these wrappers passes its arguments on unchanged.
	 */
	public static int getDownloadStatus(ContentResolver cr, String uri) {
		return getStatusByUri(cr, uri);
	}

	public static int getDownloadStatus(ContentResolver cr, String uri, String appId) {
		return getStatusByUriAndApp(cr, uri, appId);
	}

	public static String getFilePath(ContentResolver cr, Uri uri) {
		return getDataPath(cr, uri);
	}

	/** The row's is_plugin: "-1" is a client patch. */
	public static String getFileType(ContentResolver cr, Uri uri) {
		return getPluginValue(cr, uri);
	}

	public static long getIdByUrl(ContentResolver cr, String uri) {
		return getIdByUri(cr, uri);
	}
}
