package com.cylalix.wicity.core.http.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Values kept in memory under an int key.
 */
public class CacheManager<T> {

	private final Map<Integer, T> mCache = new HashMap<Integer, T>();

	public synchronized void put(int key, T value) {
		mCache.put(key, value);
	}

	/** The value of key, or defValue when there is none. */
	public synchronized T get(int key, T defValue) {
		return mCache.containsKey(key) ? mCache.get(key) : defValue;
	}

	public synchronized boolean contains(int key) {
		return mCache.containsKey(key);
	}

	public synchronized T remove(int key) {
		return mCache.remove(key);
	}

	public synchronized void clear() {
		mCache.clear();
	}
}
