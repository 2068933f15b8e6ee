/*
 * Sets up, once per process, the shared image loader, the cache and image managers and the Baidu
 * map SDK, all against the application context. The constructor does all the work and getInstance
 * runs it only on the first call, so that call must come before any adapter in this package shows
 * an image. Later calls return the same object and change nothing.
 */
package com.cmcc.wificity.movie;

import android.content.Context;

import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.cylalix.wicity.core.CacheUtils;
import com.cylalix.wicity.core.manager.ImageManager;

public final class AppInitializer {
	private static AppInitializer instance;

	public static AppInitializer getInstance(Context context) {
		if (instance == null) {
			instance = new AppInitializer(context);
		}
		return instance;
	}

	private AppInitializer(Context context) {
		// The application context outlives any single screen, so the process-wide libraries set up
		// below never hold on to the activity that triggered setup.
		Context app = context.getApplicationContext();
		// Loader threads run two steps below normal priority, disc files are named by the MD5 of
		// the URL, only one size per image is kept in memory, and the newest queued request is
		// served first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				app)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).build();
		ImageLoader.getInstance().init(config);
		CacheUtils.init(context.getApplicationContext());
		ImageManager.init(context.getApplicationContext());
		SDKInitializer.initialize(context.getApplicationContext());
	}
}
