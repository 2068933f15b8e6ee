/*
 * Two-level bitmap cache: one memory cache per screen, keyed by the Activity's local class name,
 * plus a disk directory that holds images from network URLs. put stores into the screen's memory
 * cache and, for http or https URLs, queues a PNG write on a single background thread. get checks
 * memory first, then reads the disk file and promotes it back into memory. The map of screen
 * caches is static and shared by all instances, and getInstance lazily creates one singleton.
 * Memory keys and disk file names both come from getCacheKey, so the two levels line up for each
 * URL.
 */
package com.obvirio.epaper.core.cache;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.obvirio.epaper.file.LocalFileManager;
import com.obvirio.epaper.util.Common;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapCacheManagerImpl implements
		IBitmapCacheManager {

	private static BitmapCacheManagerImpl mInstance;
	/**
	 * 8 * 1024 * 1024 = 8388608, the size given to each new per-screen BitmapCache.
	 */
	private int maxSize = 8 * 1024 * 1024;
	/**
	 * Static and created once in initData; key is an Activity's local class name, value is that
	 * screen's cache.
	 */
	private static ConcurrentHashMap<String, BitmapCache<String>> caches;
	String diskCachePath;
	private final String subdir = "bitmapcaches";
	/**
	 * Set true only once the directory exists; while false, disk reads return null and queued
	 * writes do nothing.
	 */
	boolean diskCacheEnabled;
	/**
	 * A single thread runs disk writes one at a time in the order they were queued.
	 */
	private ExecutorService writeThread;

	private BitmapCacheManagerImpl(Context context) {
		diskCacheEnabled = false;
		initData(context, null);
	}
    /**
     * Sets no caches map, path or executor; initData must run before get, put or disk writes are
     * used.
     */
    private BitmapCacheManagerImpl() {
        diskCacheEnabled = false;
    }
	private BitmapCacheManagerImpl(Context context, String diskCachePath) {
		diskCacheEnabled = false;
		initData(context, diskCachePath);
	}

	/**
	 * The disk path is the given path, or LocalFileManager's "key_image" path when it is empty,
	 * plus a separator and "bitmapcaches", e.g. "/x" becomes "/x/bitmapcaches". Each call creates
	 * a new executor.
	 */
	public void initData(Context context, String diskCachePath) {
		if (caches == null) {
			caches = new ConcurrentHashMap<String, BitmapCache<String>>();
		}
		StringBuilder sb = new StringBuilder();
		if (TextUtils.isEmpty(diskCachePath)) {
			LocalFileManager localFileManager = new LocalFileManager(context);
			sb.append(localFileManager.getPath("key_image"));
		} else {
			sb.append(diskCachePath);
		}
		this.diskCachePath = sb.append(File.separator).append(this.subdir)
				.toString();
		File cacheDir = new File(this.diskCachePath);
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		// 判断磁盘目录是否可用
		diskCacheEnabled = cacheDir.exists();
		// 按照队列来异步保存图片
		writeThread = Executors.newSingleThreadExecutor();
	}

	/**
	 * Synchronized so concurrent first calls create only one instance; the context is used only on
	 * that first call.
	 */
	public static synchronized BitmapCacheManagerImpl getInstance(
			Context context) {
		if (mInstance == null) {
			mInstance = new BitmapCacheManagerImpl(context);
		}
		return mInstance;
	}

	@Override
	public Bitmap get(Context context, String url) {
		Bitmap bitmap = null;
		if (TextUtils.isEmpty(url) || context == null) {
			return bitmap;
		}

		// The context must be an Activity. A screen that has never had a put gets null without any
		// disk lookup.
		String context_local_name = ((Activity) context).getLocalClassName();
		if (!caches.containsKey(context_local_name)) {
			return bitmap;
		}

		BitmapCache<String> cache = caches.get(context_local_name);
		bitmap = getBitmapFromMemory(cache, url);
		if (bitmap == null) {
			// Only network URLs are looked up on disk, because only they are ever written there.
			if (isNetworkUrl(url)) {
				bitmap = getBitmapFromDisk(url);
				if (bitmap != null) {
					cacheBitmapToMemory(cache, url, bitmap);
				}
			}
		}

		return bitmap;
	}

	@Override
	public Bitmap getBitmapFromMemory(BitmapCache<String> cache, String url) {
		String cacheKey = getCacheKey(url);
		return cache.get(cacheKey);
	}

	@Override
	public Bitmap getBitmapFromDisk(String url) {
		Bitmap bitmap = null;
		if (diskCacheEnabled) {
			String filePath = getFilePath(url);
			if (new File(filePath).exists()) {
				bitmap = BitmapFactory.decodeFile(filePath);
			}
		}
		return bitmap;
	}

	@Override
	public void put(Context context, String url, Bitmap data) {
		if (TextUtils.isEmpty(url) || context == null) {
			return;
		}

		// The first put for a screen creates its cache.
		String context_local_name = ((Activity) context).getLocalClassName();
		BitmapCache<String> content_cache = null;
		if (!caches.containsKey(context_local_name)) {
			content_cache = new BitmapCache<String>(maxSize);
			caches.put(context_local_name, content_cache);
		} else {
			content_cache = caches.get(context_local_name);
		}

		if (content_cache == null) {
			return;
		}

		// Both branches cache in memory; only network URLs also go to disk, so local-file images
		// stay memory-only.
		if (isNetworkUrl(url)) {

			cacheBitmapToMemory(content_cache, url, data);
			cacheBitmapToDisk(url, data);
		} else {
			cacheBitmapToMemory(content_cache, url, data);
		}

	}

	@Override
	public void cacheBitmapToMemory(BitmapCache<String> cache, String url,
			Bitmap bitmap) {
		// cache memory
		cache.put(getCacheKey(url), bitmap);

	}

	@Override
	public void cacheBitmapToDisk(final String url, final Bitmap bitmap) {

		// The write runs later on writeThread, so a disk read right after put may miss it, and the
		// bitmap must not be recycled before the task compresses it.
		writeThread.execute(new Runnable() {
			@Override
			public void run() {
				if (diskCacheEnabled) {
					BufferedOutputStream os = null;
					try {
						os = new BufferedOutputStream(new FileOutputStream(
								new File(diskCachePath, getCacheKey(url))), 2048);
						// PNG is lossless, so Android ignores the quality value of 100.
						bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} finally {
						if (os != null) {
							try {
								os.flush();
								os.close();
							} catch (IOException e) {
								// ignore
							}
						}
					}
				}
			}
		});

	}

	/**
	 * A null URL throws; the same key names both the memory entry and the disk file.
	 */
	final String getCacheKey(String url) {
		StringBuilder filename = new StringBuilder();
		if (url != null) {
			try {
				filename.append(Common.md5(url));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			throw new RuntimeException("Null url passed in");
		}
		return filename.toString();
	}

	private String getFilePath(String url) {
		StringBuilder filePath = new StringBuilder();
		filePath.append(diskCachePath).append(File.separator).append(getCacheKey(url));
		return filePath.toString();
	}

	@Override
	public void remove(Context context, String url) {
		if (TextUtils.isEmpty(url) || context == null) {
			return;
		}

		String context_local_name = ((Activity) context).getLocalClassName();
		BitmapCache<String> content_cache = null;
		if (!caches.containsKey(context_local_name)) {
			return;
		} else {
			content_cache = caches
					.get(context_local_name);
		}

		if (content_cache == null) {
			return;
		}

		// The removed bitmap is recycled, so any caller still holding it must not draw it
		// afterwards.
		Bitmap bitmap = content_cache.remove(getCacheKey(url));
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}

		if (isNetworkUrl(url)) {
			// remove local files
			File file = new File(diskCachePath, getCacheKey(url));
			if (file.exists() && file.isFile()) {
				file.delete();
			}
		}
	}

	@Override
	public void clear(Context context) {
		clear(((Activity) context).getLocalClassName());
	}

	@Override
	public void clearAll() {
		// Clears every screen cache, then deletes the plain files in the disk directory;
		// subdirectories are left in place.
		Enumeration<String> keys = caches.keys();
		String key = null;
		while (keys.hasMoreElements()) {
			key = keys.nextElement();
			clear(key);
		}

		File diskCacheDir = new File(this.diskCachePath);
		if (diskCacheDir.exists() && diskCacheDir.isDirectory()) {
			File[] files = diskCacheDir.listFiles();
			for (File file : files) {
				if (file.exists() && file.isFile()) {
					file.delete();
				}
			}
		}
	}

	/**
	 * Recycles each bitmap, empties the screen's cache and removes its map entry, so that screen's
	 * next put starts a fresh cache.
	 */
	public void clear(String context_local_name) {
		if (TextUtils.isEmpty(context_local_name)
				|| !caches.containsKey(context_local_name)) {
			return;
		}
		BitmapCache<String> content_cache = caches
				.get(context_local_name);

		Set<Map.Entry<String, Bitmap>> entries = content_cache.entrySet();

		Bitmap bitmap = null;
		for (Iterator<Map.Entry<String, Bitmap>> iterator = entries.iterator(); iterator
				.hasNext();) {
			bitmap = iterator.next().getValue();
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
			iterator.remove();
		}
		content_cache.clear();
		caches.remove(context_local_name);
		System.gc();
	}

	public boolean isFileUrl(String url) {
		return URLUtil.isFileUrl(url);
	}

	public boolean isNetworkUrl(String url) {
		return URLUtil.isNetworkUrl(url);
	}

}
