/*
 * In-memory bitmap cache keyed by URL and shared through a static instance. Each bitmap is held by
 * a SoftReference, so the garbage collector can reclaim it under memory pressure.
 */
package com.cmcc.wificity.newad;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.WeakHashMap;

/**
 * 内存图片缓存
 * */
public final class MemoryImageCache {
	/**
	 * WeakHashMap holds its keys weakly, so an entry can disappear once nothing else refers to
	 * that URL string, on top of the bitmap itself being cleared.
	 */
	private WeakHashMap<String, SoftReference<Bitmap>> memoryCache;
	private WeakHashMap<String, WeakHashMap<String, SoftReference<Bitmap>>> nestedCache;

	private static MemoryImageCache instance = new MemoryImageCache();

	public MemoryImageCache() {
		memoryCache = new WeakHashMap<String, SoftReference<Bitmap>>();
		nestedCache = new WeakHashMap<String, WeakHashMap<String, SoftReference<Bitmap>>>();
	}

	// 静态实例
	public static MemoryImageCache getInstance() {
		return instance;
	}

	// 获取缓存
	public final Bitmap getBitmap(String url) {
		// Both a missing key and a cleared reference give null, meaning the caller must load the
		// image again.
		SoftReference<Bitmap> ref = memoryCache.get(url);
		if (ref != null) {
			Bitmap bitmap = ref.get();
			if (bitmap != null) {
				return bitmap;
			}
		}
		return null;
	}

	// 把图片放入缓存
	public final void putBitmap(String url, Bitmap bitmap) {
		// A later put for the same URL replaces the earlier reference; a null bitmap is stored as
		// a reference that returns null.
		memoryCache.put(url, new SoftReference<Bitmap>(bitmap));
	}
}
