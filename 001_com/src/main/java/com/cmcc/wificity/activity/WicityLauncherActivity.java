package com.cmcc.wificity.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.activity.response.WcsRecommendManager;
import com.cmcc.wificity.activity.response.WicityUpdateManager;
import com.cmcc.wificity.activity.userinfo.LoginDialogActivity;
import com.cmcc.wificity.entity.ColumnResp;
import com.cmcc.wificity.loader.ColumnMapLoadManager;
import com.cmcc.wificity.login.loginbean.UserInfoManager;
import com.cmcc.wificity.login.loginbean.Wicityer;
import com.cmcc.wificity.newad.NewAdLoader;
import com.cmcc.wificity.plus.core.manager.PersistentHelper;
import com.cmcc.wificity.plus.core.utils.IPUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.utils.AppUtils;
import com.cmcc.wificity.utils.ServerConfig;
import com.cylalix.wicity.core.manager.ImageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

/**
 * The host's start: shows the splash ad, checks for a client update, loads the columns of every
 * CLS_ARRAY class for the current city and then enters HomeMainNewActivity1.
 */
public class WicityLauncherActivity extends Activity {

	/** Set when an update screen closes without exiting, so the start goes on in onResume. */
	public static boolean isOnResume = false;

	/** The column classes loaded at start, one request each (cls=...). */
	public static final String[] CLS_ARRAY = new String[] { "seven", "zdyy" };

	static final String UPDATE_URL = "http://203.0.113.20:8081/cqCityAppFM/androidedit/androidEditAction!upgradeNew.action";

	/** The ad slot of the splash image. */
	static final String SPLASH_AD_LOCATION = "ADL1120160311160741000000";

	final Map<String, ColumnResp> columnResps = new HashMap<String, ColumnResp>();

	final Map<String, Boolean> columnLoadedFlags = new HashMap<String, Boolean>();

	/** True while the cached columns of every class are usable (ColumnDataHandler decides). */
	boolean cacheReady = false;

	/** Keeps the column loads from entering main (an update screen or an error dialog is up). */
	boolean launchBlocked = false;

	private boolean entered = false;

	private boolean columnsStarted = false;

	String firstRunFlag;

	String cityName;

	int installedVersion;

	ProgressDialog progressDialog;

	final Handler handler = new ColumnDataHandler(this);

	private Timer updateTimer;

	private AlertDialog errorDialog;

	private LocationUpdateListener locationListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WicityApplication.getInstance().addActivity(this);
		setContentView(R.layout.wicity_launcher);
		Bitmap bitmap = getLoadingBitmap();
		if (bitmap != null) {
			((ImageView) findViewById(R.id.launcher_image)).setImageBitmap(bitmap);
		}
		installedVersion = AppUtils.getVersionCode(this, getPackageName());
		firstRunFlag = PreferenceUtils.getInstance().getSettingStr("is_first", "0");
		cityName = PreferenceUtils.getInstance().getSettingStr("curr_cityname", "");
		new PluginStartThread(this).start();
		try {
			LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			locationListener = new LocationUpdateListener(this);
			lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000L, 0f, locationListener);
		} catch (Exception e) {
			// no location permission or provider: the last fix stays
		}
		new NewAdLoader(this).load(SPLASH_AD_LOCATION, new NewAdLoadListener(this));
		// the home's recommend banner reads what this load caches
		WcsRecommendManager recommendManager = new WcsRecommendManager(this, HomeMainNewActivity1.newsUrl);
		recommendManager.setManagerListener(new RecommendCacheListener(this));
		recommendManager.startManager(HomeMainNewActivity1.buildRecommendForm());
		checkUpdate();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (isOnResume) {
			isOnResume = false;
			launchBlocked = false;
			switchCity("440100");
		}
	}

	/** Asks the server for a newer client; the timer gives up after 10 seconds. */
	private void checkUpdate() {
		progressDialog = ProgressDialog.show(this, null, getString(R.string.launcher_checking));
		progressDialog.setCancelable(false);
		// the check's listener cancels the dialog once it is answered: the timer is no longer needed
		progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if (updateTimer != null) {
					updateTimer.cancel();
				}
			}
		});
		WicityUpdateManager request = new WicityUpdateManager(this, UPDATE_URL);
		request.setManagerListener(new LauncherUpdateCheckListener(this));
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("model", "android"));
		params.add(new BasicNameValuePair("channelId", WicityApplication.CHANNEL_ID));
		params.add(new BasicNameValuePair("cur_ver", String.valueOf(installedVersion)));
		try {
			request.startManager(new UrlEncodedFormEntity(params, "UTF-8"));
		} catch (Exception e) {
			showUpdateError("440100");
			return;
		}
		updateTimer = new Timer();
		updateTimer.schedule(new DelayedPostTask(this, request), 10000L);
	}

	/** The update check is over without an update screen: the start goes on. */
	void showUpdateError(String code) {
		switchCity(code);
	}

	/** True when the server's client version is newer than the installed one. */
	boolean isApplicationUpdatable(Context context, String packageName, int newVersion) {
		return newVersion > AppUtils.getVersionCode(context, packageName);
	}

	/**
	 * Goes on with the column loads of the current city; code goes to the server as wh. Runs once
	 * per start (the update timer and the check may both call it).
	 */
	void switchCity(String code) {
		if (updateTimer != null) {
			updateTimer.cancel();
		}
		if (columnsStarted) {
			return;
		}
		columnsStarted = true;
		loadColumns(code);
	}

	private String wh = "";

	private void loadColumns(String code) {
		wh = code;
		String cityCode = PreferenceUtils.getInstance().getSettingStr("curr_citycode", "500000");
		columnLoadedFlags.clear();
		columnResps.clear();
		for (String cls : CLS_ARRAY) {
			int ver = 0;
			ColumnResp cached = (ColumnResp) PersistentHelper.getInstance().readObjectInfile(cityCode + cls);
			if (cached != null) {
				ver = cached.getVer();
				columnResps.put(cls, cached);
			}
			String url = IPUtils.getSme_url(cityCode, "2.17") + cityCode + "&fid=&wh=" + code + "&ver=" + ver
					+ "&cls=" + cls;
			ColumnMapLoadManager manager = new ColumnMapLoadManager(this, url);
			manager.setManagerListener(new LauncherColumnLoadListener(this, cls));
			manager.startManager();
		}
		handler.sendEmptyMessage(0);
	}

	/** True when resp was answered but holds no column. */
	boolean hasColumnError(ColumnResp resp) {
		return resp != null && (resp.getScreenColumnDataMap() == null || resp.getScreenColumnDataMap().isEmpty());
	}

	/** A column load failed: offers to retry or to leave. */
	void onColumnLoadError(String message) {
		if (entered || isFinishing() || (errorDialog != null && errorDialog.isShowing())) {
			return;
		}
		launchBlocked = true;
		errorDialog = new AlertDialog.Builder(this).setTitle(R.string.launcher_error_title)
				.setMessage(getString(R.string.launcher_column_failed, message)).setCancelable(false)
				.setPositiveButton(R.string.launcher_retry, new RetryClickListener(this))
				.setNeutralButton("选择城市", new OpenCityListListener(this))
				.setNegativeButton(R.string.launcher_exit, new DismissAndFinishListener(this)).show();
	}

	/** Loads the columns again after a failure. */
	void reload() {
		if (errorDialog != null) {
			errorDialog.dismiss();
		}
		launchBlocked = false;
		cacheReady = false;
		loadColumns(wh);
	}

	/** Stores the changed columns and opens the home with them. */
	void enterMain() {
		if (entered) {
			return;
		}
		entered = true;
		String cityCode = PreferenceUtils.getInstance().getSettingStr("curr_citycode", "500000");
		for (String cls : CLS_ARRAY) {
			ColumnResp resp = columnResps.get(cls);
			ColumnResp old = (ColumnResp) PersistentHelper.getInstance().readObjectInfile(cityCode + cls);
			if (resp != null && resp.getVer() != 0 && (old == null || old.getVer() != resp.getVer())) {
				PersistentHelper.getInstance().saveObjectInfile(resp, cityCode + cls);
			}
		}
		WicityIndexActivity.mColumnRespSeven = columnResps.get("seven");
		WicityIndexActivity.mColumnRespZdyy = columnResps.get("zdyy");
		WicityIndexActivity.dataIsChanged = true;
		Intent intent = new Intent(this, HomeMainNewActivity1.class);
		intent.putExtra("ColumnRespSeven", columnResps.get("seven"));
		intent.putExtra("ColumnRespZdyy", columnResps.get("zdyy"));
		intent.putExtra("ColumnResp", columnResps.get("seven"));
		startActivity(intent);
		finish();
	}

	/** The cached splash image, or null. */
	Bitmap getLoadingBitmap() {
		String url = PreferenceUtils.getInstance().getSettingStr("is_loading_url", "");
		return url.length() == 0 || ImageManager.getInstance() == null ? null
				: ImageManager.getInstance().loadBitmapFromCacheByUrl(url);
	}

	/** Caches the splash image of the next start. */
	void downloadLoadingImage(String url) {
		if (url != null && url.length() > 0) {
			ImageManager.getInstance().loadBitmapFromCacheOrWebAsync(url, new ImageLoadedListener(this));
		}
	}

	void showErrorMessage(String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}

	/** After a login: loads the user's profile. */
	void onLoginSucceeded(String userId) {
		UserInfoManager manager = new UserInfoManager(this, ServerConfig.serverUrl);
		manager.setManagerListener(new LauncherUserInfoListener(this));
		manager.startManager(LoginDialogActivity.buildUserInfoRequest(userId));
	}

	/** A social login's account is stored like a login's. */
	void handleThirdLoginResult(Wicityer wicityer) {
		new LauncherLoginResultListener(this).OnPaserComplete(wicityer);
	}

	@Override
	protected void onDestroy() {
		if (updateTimer != null) {
			updateTimer.cancel();
		}
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (locationListener != null) {
			((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
			locationListener = null;
		}
		super.onDestroy();
	}
}
