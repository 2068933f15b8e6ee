/*
 * Base activity that, on creation, sets up shared app services: it makes sure a CoreManager
 * singleton exists, initializes the core, cache, theme, image and config helpers with the
 * application context, configures the universal image loader, opens the three bus databases,
 * initializes the map SDK and creates a location client keyed with mStrKey. Subclasses get this
 * setup by calling through to onCreate.
 */
package com.cmcc.wificity.smartbus;

import android.content.Context;
import android.os.Bundle;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.cmcc.wificity.busplusnew.database.SmartBusDatabase;
import com.cmcc.wificity.busplusnew.database.SmartBusInputDatabase;
import com.cmcc.wificity.busplusnew.database.SmartBusRemindDatabase;
import com.cmcc.wificity.core.base.CoreManager;
import com.cmcc.wificity.core.base.CoreSetup;
import com.cmcc.wificity.core.device.BaseConfig;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.cylalix.wicity.core.CacheUtils;
import com.cylalix.wicity.core.manager.ImageManager;
import com.cylalix.wicity.core.manager.ThemeManager;

public class SmartBusBaseActivity extends BaseFragmentActivity {

	public String mStrKey = "YOUR_BAIDU_API_KEY";
	public LocationClient mLocationClient = null;

	/**
	 * Cleared at the end of the first setup pass in onCreate; being an instance field, it starts
	 * as true again for each new activity object.
	 */
	private boolean firstLaunch = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (firstLaunch) {
			Context applicationContext = getApplicationContext();
			// Lazily create the shared CoreManager instance
			if (CoreManager.instance == null) {
				CoreManager.instance = new CoreManager(applicationContext);
			}
			CoreManager coreManager = CoreManager.instance;
			CoreSetup.init(getApplicationContext());
			CacheUtils.init(getApplicationContext());
			ThemeManager.init(getApplicationContext());
			ImageManager.init(getApplicationContext());
			BaseConfig.init2(getApplicationContext());
			
			// Worker threads run two steps below normal priority, only one size of each image is
			// kept in memory, disk cache files are named by an MD5 hash of the image URI, and the
			// most recently queued task is processed first.
			ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(
					getApplicationContext())
					.threadPriority(Thread.NORM_PRIORITY - 2)
					.denyCacheImageMultipleSizesInMemory()
					.discCacheFileNameGenerator(new Md5FileNameGenerator())
					.tasksProcessingOrder(QueueProcessingType.LIFO).build();
			ImageLoader.getInstance().init(configuration);

			SmartBusDatabase.init(getApplicationContext());
			SmartBusInputDatabase.init(getApplicationContext());
			SmartBusRemindDatabase.init(getApplicationContext());
			// The map SDK is initialized with the application context before the location client
			// below is created.
			SDKInitializer.initialize(getApplicationContext());
			// Stays null on any instance whose onCreate has not run this block.
			mLocationClient = new LocationClient(getApplicationContext());
			mLocationClient.setAK(mStrKey);
			firstLaunch = false;

		}
	}

}
