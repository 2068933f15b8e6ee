package com.cmcc.wificity.download;

import android.app.Service;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;

import com.cmcc.wificity.plus.core.utils.IPUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs the pending downloads of the Downloads list one after the other into the download folder,
 * keeping each row's status and bytes, and announces each finished one with
 * "com.cmcc.wificity.intent.action.DOWNLOAD_COMPLETETORECEIVER".
 */
public class DownloadService extends Service {

	private Thread worker;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public synchronized int onStartCommand(Intent intent, int flags, int startId) {
		if (worker == null || !worker.isAlive()) {
			worker = new Thread(new Runnable() {
				@Override
				public void run() {
					while (runNext()) {
					}
					stopSelf();
				}
			}, "DownloadService");
			worker.start();
		}
		return START_NOT_STICKY;
	}

	/** Runs one pending download; false when none is left. */
	boolean runNext() {
		Cursor c = getContentResolver().query(Downloads.CONTENT_URI,
				new String[] { "_id", "uri", "hint", "is_plugin", "app_id" }, "status = 190 AND control = 0", null,
				"_id");
		if (c == null) {
			return false;
		}
		try {
			if (!c.moveToFirst()) {
				return false;
			}
			download(ContentUris.withAppendedId(Downloads.CONTENT_URI, c.getLong(0)), c.getString(1), c.getString(2),
					c.getString(3), c.getString(4));
			return true;
		} finally {
			c.close();
		}
	}

	private void download(Uri row, String url, String hint, String plugin, String appId) {
		String name = hint != null ? hint : url.substring(url.lastIndexOf('/') + 1);
		File file = new File(FileUtils.getWgtFolder(this), name);
		int status = 192;
		set(row, "status", status);
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(IPUtils.local(url)).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			if (conn.getResponseCode() != 200) {
				status = conn.getResponseCode() >= 400 && conn.getResponseCode() < 600 ? conn.getResponseCode() : 494;
			} else {
				ContentValues values = new ContentValues();
				values.put("total_bytes", conn.getContentLength());
				values.put("_data", file.getPath());
				getContentResolver().update(row, values, null, null);
				try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
					byte[] buffer = new byte[8192];
					long done = 0;
					int n;
					while ((n = in.read(buffer)) != -1) {
						out.write(buffer, 0, n);
						done += n;
						set(row, "current_bytes", done);
						if (paused(row)) {
							return;
						}
					}
				}
				status = 200;
			}
		} catch (Exception e) {
			status = 495;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		set(row, "status", status);
		Intent done = new Intent("com.cmcc.wificity.intent.action.DOWNLOAD_COMPLETETORECEIVER");
		done.putExtra("download_url", url);
		done.putExtra("status", status);
		done.putExtra("file_path", file.getPath());
		done.putExtra("plugin", parse(plugin));
		done.putExtra("app_id", appId);
		sendBroadcast(done);
	}

	private boolean paused(Uri row) {
		Cursor c = getContentResolver().query(row, new String[] { "control" }, null, null, null);
		try {
			return c != null && c.moveToFirst() && c.getInt(0) == 1;
		} finally {
			if (c != null) {
				c.close();
			}
		}
	}

	private void set(Uri row, String column, long value) {
		ContentValues values = new ContentValues();
		values.put(column, value);
		getContentResolver().update(row, values, null, null);
	}

	private static int parse(String s) {
		try {
			return Integer.parseInt(s);
		} catch (Exception e) {
			return 0;
		}
	}
}
