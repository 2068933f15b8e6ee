/*
 * Contract for a bitmap cache with a per-context memory layer, reached through BitmapCache
 * instances, and a URL-addressed disk layer, with clearing per context or for everything.
 */
package com.obvirio.epaper.core.cache;

import android.content.Context;
import android.graphics.Bitmap;

public abstract interface IBitmapCacheManager {
	Bitmap get(Context context, String url);

	Bitmap getBitmapFromMemory(BitmapCache<String> bitmapCache, String url);

	Bitmap getBitmapFromDisk(String url);

	void put(Context context, String url, Bitmap data);

	void cacheBitmapToMemory(BitmapCache<String> bitmapCache, String url,
			Bitmap bitmap);

	void cacheBitmapToDisk(String url, Bitmap bitmap);

	void remove(Context context, String url);

	void clear(Context context);

	void clearAll();
}
