package com.cmcc.wificity.tour;

import android.app.Activity;
import android.os.Bundle;

import com.cmcc.wificity.plus.core.utils.AppIdUtils;
import com.cmcc.wificity.utils.AppUtils;
import com.cylalix.wicity.core.api.Coreapi;
import com.cylalix.wicity.core.api.LauncherLoader;
import com.cylalix.wicity.core.api.Utility;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Entry of the tour app (an app2 package): unpacks the bundled package on first use and opens its
 * home view TourMainView.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Coreapi.init(this);
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		}
		String appId = AppIdUtils.tourAppId;
		if (!Utility.isAppInstalled(appId)) {
			AppUtils.unzipAsset(this, "plugin/app_" + appId + ".apk", appId);
		}
		Bundle data = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
		data.putString("PAPPID", appId);
		LauncherLoader.startLauncherActivity(this, appId, "com.cmcc.wificity.app.tour.TourMainLauncher", data);
		finish();
	}
}
