/*
 * Keeps soft references to bitmaps by key, in access order, and drops the least recently used
 * entry once an insert pushes the size past 10.
 */
package com.obvalin.universitycommunity;

import android.graphics.Bitmap;
import android.util.Log;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

final class SoftBitmapLruCache extends
		LinkedHashMap<String, SoftReference<Bitmap>> {

	private static final long serialVersionUID = 1L;

	SoftBitmapLruCache(int capacity, float loadFactor, boolean accessOrder) {
		super(10, 0.75F, true);
		// capacity, loadFactor, accessOrder
	}

	@Override
	protected final boolean removeEldestEntry(
			Map.Entry<String, SoftReference<Bitmap>> de) {
		// This runs after each put: the 11th entry makes the size 11, so the eldest entry is
		// dropped and 10 remain.
		if (size() > 10) {
			Log.d("MemoryCache", "Soft Reference limit , purge one");
			return true;
		} else {
			return false;
		}
	}
}
