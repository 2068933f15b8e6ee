package com.obvirio.epaper.core.cache;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;

/** Bitmaps by key, at most maxSize of them: past that the least recently used goes. */
public class BitmapCache<K> extends LinkedHashMap<K, Bitmap> {
	private static final long serialVersionUID = 1L;

	private final int maxSize;

	public BitmapCache(int maxSize) {
		super(16, 0.75f, true);
		this.maxSize = maxSize;
	}

	@Override
	protected boolean removeEldestEntry(Map.Entry<K, Bitmap> eldest) {
		return size() > maxSize;
	}
}
