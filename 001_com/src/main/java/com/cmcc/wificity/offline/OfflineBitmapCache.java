package com.cmcc.wificity.offline;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The offline copy of the images the home shows: each image is a file under wicity/offline of the
 * cache root, kept in memory once read; loadCache reads them all at start.
 */
public final class OfflineBitmapCache {

	private static OfflineBitmapCache instance;

	private static final Map<String, Bitmap> MEMORY = new HashMap<String, Bitmap>();

	public static synchronized OfflineBitmapCache getInstance() {
		if (instance == null) {
			instance = new OfflineBitmapCache();
		}
		return instance;
	}

	/** The root under which the client keeps its files (wicity/...). */
	public static String getRootPath() {
		return OfflineImageCache.getExternalCachePath();
	}

	public static String getCacheDir() {
		return getRootPath();
	}

	private static File dir() {
		return new File(getRootPath(), "wicity/offline");
	}

	private static String key(String url) {
		return Integer.toHexString(url.hashCode()) + "_" + url.length();
	}

	/** The image of url from memory or from its offline file; null when it was never stored. */
	public static Bitmap get(String url) {
		if (url == null) {
			return null;
		}
		String key = key(url);
		synchronized (MEMORY) {
			Bitmap bitmap = MEMORY.get(key);
			if (bitmap == null) {
				File file = new File(dir(), key);
				if (file.exists() && (bitmap = BitmapFactory.decodeFile(file.getPath())) != null) {
					MEMORY.put(key, bitmap);
				}
			}
			return bitmap;
		}
	}

	/** Keeps the image of url in memory and in its offline file. */
	public static void put(String url, Bitmap bitmap) {
		if (url == null || bitmap == null) {
			return;
		}
		String key = key(url);
		synchronized (MEMORY) {
			MEMORY.put(key, bitmap);
		}
		File d = dir();
		if (!d.exists() && !d.mkdirs()) {
			return;
		}
		try {
			FileOutputStream out = new FileOutputStream(new File(d, key));
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Reads every offline image into memory. */
	public void loadCache() {
		File[] files = dir().listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
			if (bitmap != null) {
				synchronized (MEMORY) {
					MEMORY.put(file.getName(), bitmap);
				}
			}
		}
	}
}
