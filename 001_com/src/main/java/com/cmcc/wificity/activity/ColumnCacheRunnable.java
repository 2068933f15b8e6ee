package com.cmcc.wificity.activity;

import java.io.Serializable;

/** Writes the category columns' resources to the local store, off the main thread. */
final class ColumnCacheRunnable implements Runnable {
	final HomeCategoryActivity activity;
	private final Serializable data;

	ColumnCacheRunnable(HomeCategoryActivity activity, Serializable data) {
		this.activity = activity;
		this.data = data;
	}

	public void run() {
		HomeCategoryActivity.cacheResources(activity, data);
	}
}
