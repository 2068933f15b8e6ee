/*
 * Keeps one process-wide map from string keys to softly held bitmaps. getBitmap returns null when
 * the key is absent or the bitmap has been collected, so callers must be ready to decode again.
 */
package com.cmcc.wificity.movie.util;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.WeakHashMap;

/**
 * 图片软引用缓存
 *
 */
public final class BitmapCache {

	private static BitmapCache instance = new BitmapCache();

	/**
	 * Keys are held weakly, so an entry can also vanish once nothing else references its key
	 * string.
	 */
	private WeakHashMap<String, SoftReference<Bitmap>> bitmapCache = new WeakHashMap<String, SoftReference<Bitmap>>();

	@SuppressWarnings("unused")
	private WeakHashMap<String, WeakHashMap<String, SoftReference<Bitmap>>> groupedBitmapCache = new WeakHashMap<String, WeakHashMap<String, SoftReference<Bitmap>>>();

	public static BitmapCache getInstance() {
		return instance;
	}

	public Bitmap getBitmap(String key) {
		if (bitmapCache.containsKey(key)) {
			SoftReference<Bitmap> ref = bitmapCache.get(key);
			Bitmap bitmap = ref.get();
			if (bitmap != null) {
				return bitmap;
			}
		}
		return null;
	}

	public void putBitmap(String key, Bitmap bitmap) {
		bitmapCache.put(key, new SoftReference<Bitmap>(bitmap));
	}
}
