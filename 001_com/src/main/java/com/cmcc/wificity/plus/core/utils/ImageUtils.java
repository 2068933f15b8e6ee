package com.cmcc.wificity.plus.core.utils;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Memory cache of downloaded images by url: one shared cache, and caches per screen (key) that the
 * screen releases when it closes.
 */
public class ImageUtils {
	private static ImageUtils mInstance;
	private final Map<String, SoftReference<Bitmap>> mCache = new HashMap<String, SoftReference<Bitmap>>();
	private final Map<String, Map<String, Bitmap>> mActivityCaches = new HashMap<String, Map<String, Bitmap>>();

	public static synchronized ImageUtils getInstance() {
		if (mInstance == null) {
			mInstance = new ImageUtils();
		}
		return mInstance;
	}

	public synchronized Bitmap getBitmap(String url) {
		SoftReference<Bitmap> ref = mCache.get(url);
		Bitmap bitmap = ref == null ? null : ref.get();
		return bitmap == null || bitmap.isRecycled() ? null : bitmap;
	}

	public synchronized void addCache(String url, Bitmap bitmap) {
		if (url != null && bitmap != null) {
			mCache.put(url, new SoftReference<Bitmap>(bitmap));
		}
	}

	public synchronized Bitmap getActivityBitmap(String key, String url) {
		Map<String, Bitmap> cache = mActivityCaches.get(key);
		Bitmap bitmap = cache == null ? null : cache.get(url);
		return bitmap == null || bitmap.isRecycled() ? null : bitmap;
	}

	public synchronized void addActivityCache(String key, String url, Bitmap bitmap) {
		if (url == null || bitmap == null) {
			return;
		}
		Map<String, Bitmap> cache = mActivityCaches.get(key);
		if (cache == null) {
			cache = new HashMap<String, Bitmap>();
			mActivityCaches.put(key, cache);
		}
		cache.put(url, bitmap);
	}

	/** Drops the images of one screen. */
	public synchronized void releaseActivityImageAll(String key) {
		mActivityCaches.remove(key);
	}

	/** Drops every cached image. */
	public synchronized void releaseImageAll() {
		mCache.clear();
		mActivityCaches.clear();
	}
}
