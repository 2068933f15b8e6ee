package com.cmcc.wificity.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.search.MKSearch;
import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.activity.home.AppsFragment;
import com.cmcc.wificity.activity.manager.QqjNzjStatusManager;
import com.cmcc.wificity.activity.response.WeatherManager;
import com.cmcc.wificity.activity.userinfo.HomeSignActivity;
import com.cmcc.wificity.activity.userinfo.award.RetCodeMessageManager;
import com.cmcc.wificity.activity.userinfo.award.SignInfoManager;
import com.cmcc.wificity.entity.AdvertisSchema;
import com.cmcc.wificity.entity.ColumnResp;
import com.cmcc.wificity.entity.ColumnSchema;
import com.cmcc.wificity.loader.AdListLoadManager;
import com.cmcc.wificity.login.loginbean.UserInfoManager;
import com.cmcc.wificity.plus.core.utils.IPUtils;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.WebImageView;
import com.cmcc.wificity.smartbus.config.AppConfig;
import com.cmcc.wificity.useraccount.views.UserAccountView2;
import com.cmcc.wificity.utils.ServerConfig;
import com.cmcc.wificity.activity.userinfo.LoginDialogActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * The index tab of the home: weather and air quality, the sign button, the ad banner and the
 * column apps of the start (AppsFragment).
 */
public class WicityIndexActivity extends FragmentActivity {

	/** The columns of the last load; dataIsChanged tells the index to show them again. */
	public static ColumnResp mColumnRespSeven;
	public static ColumnResp mColumnRespZdyy;
	public static boolean dataIsChanged = false;

	static final String AD_LOCATION = "ADL1120160721101049000001";

	ViewPager adViewPager;
	final List<View> pagerItems = new ArrayList<View>();
	List<AdvertisSchema> advertList = new ArrayList<AdvertisSchema>();
	private LinearLayout dotLayout;
	Timer refreshTimer;
	final Handler pagerHandler = new ViewPagerHandler(this);
	final Handler remindHandler = new WicityIndexHandler(this);

	View aqiLayout;
	TextView aqiText, aqiNameText, aqiOutText, temperatureText, temperatureLimitText;
	WebImageView weatherImage;

	Button signButton;
	int normalTextColor, signEnabledColor;
	/** Days signed in a row, as the sign service answers. */
	String locationState;
	/** True once today is signed. */
	boolean weatherPending = false;

	double latitude, longitude;
	boolean locationResolved = false;
	MKSearch mapSearch = new MKSearch();

	/** The phone-account card that the apps fragment places (column 模板七). */
	UserAccountView2 userAccountView;
	private TextView busCardText;
	private AppsFragment appsFragment;

	private final android.content.BroadcastReceiver loginReceiver = new LoginSuccessReceiver(this);
	private final android.content.BroadcastReceiver unreadReceiver = new WicityIndexUnreadReceiver(this);
	private final android.content.BroadcastReceiver signReceiver = new SignInfoRefreshReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WicityApplication.getInstance().addActivity(this);
		setContentView(R.layout.wicity_index);
		adViewPager = (ViewPager) findViewById(R.id.index_ad_pager);
		dotLayout = (LinearLayout) findViewById(R.id.index_ad_dots);
		aqiLayout = findViewById(R.id.weather_layout);
		weatherImage = (WebImageView) findViewById(R.id.weather_image);
		temperatureText = (TextView) findViewById(R.id.temperature);
		temperatureLimitText = (TextView) findViewById(R.id.temperaturelimit);
		aqiText = (TextView) findViewById(R.id.index_aqi);
		aqiNameText = (TextView) findViewById(R.id.index_aqi_name);
		aqiOutText = (TextView) findViewById(R.id.index_aqi_out);
		signButton = (Button) findViewById(R.id.sign);
		busCardText = (TextView) findViewById(R.id.index_bus_card);
		normalTextColor = getResources().getColor(R.color.index_text_normal);
		signEnabledColor = getResources().getColor(R.color.index_text_sign);
		signButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!PreferenceUtils.getInstance().getSettingBool("is_login", false)) {
					startActivity(new Intent(WicityIndexActivity.this, LoginDialogActivity.class));
				} else if (!weatherPending) {
					signIn();
				}
			}
		});
		adViewPager.setOnPageChangeListener(new WicityIndexPageChangeListener(this));
		appsFragment = new AppsFragment();
		getSupportFragmentManager().beginTransaction().add(R.id.index_apps, appsFragment).commit();
		dataIsChanged = true;
		registerReceiver(loginReceiver, new IntentFilter("com.cmcc.wificity.wicity_login_success"));
		IntentFilter unread = new IntentFilter("org.elderen.client.obvalin.SHOW_NOTIFICATION");
		unread.addAction("org.elderen.client.obvalin.READ_MESSAGE");
		registerReceiver(unreadReceiver, unread);
		registerReceiver(signReceiver, new IntentFilter("com.cmcc.wificity.sign_refresh"));
		loadWeather();
		getNewAdList();
		refreshUserState();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// the fragment has its views once the activity is started
		if (dataIsChanged) {
			showColumns();
		}
	}

	/** Gives the columns of the start to the apps fragment: "seven" as the grid, "zdyy" as cards. */
	private void showColumns() {
		dataIsChanged = false;
		appsFragment.setColumns(columnsOf(mColumnRespSeven));
		appsFragment.applyOrder(columnsOf(mColumnRespZdyy));
	}

	private static List<ColumnSchema> columnsOf(ColumnResp resp) {
		List<ColumnSchema> list = new ArrayList<ColumnSchema>();
		if (resp != null && resp.getScreenColumnDataMap() != null) {
			for (ColumnResp.ScreenColumnData data : resp.getScreenColumnDataMap().values()) {
				list.add(data.getColumnScreenInfo());
			}
		}
		return list;
	}

	private void loadWeather() {
		String city = PreferenceUtils.getInstance().getSettingStr("curr_citycode", "500000");
		WeatherManager manager = new WeatherManager(this, IPUtils.weather_url + "?citycode=" + city);
		manager.setManagerListener(new WicityIndexWeatherListener(this));
		manager.startManager();
	}

	/** Loads the banner ads of the index for the current city and user. */
	void getNewAdList() {
		locationResolved = true;
		AdListLoadManager manager = new AdListLoadManager(this, IPUtils.URL_new_ad);
		manager.setManagerListener(new AdListListener(this));
		try {
			JSONObject json = new JSONObject();
			json.put("service_name", "ad_list_req");
			json.put("page_num", "1");
			json.put("page_size", "10");
			json.put("area_code", PreferenceUtils.getInstance().getSettingStr("curr_citycode", "500000"));
			json.put("user_id", PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
			json.put("location_no", AD_LOCATION);
			manager.startManager(new StringEntity(json.toString(), "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Shows the ads in the banner; with more than one, a copy at each end lets it loop. */
	void showAdvertList(List<AdvertisSchema> ads) {
		advertList = ads;
		pagerItems.clear();
		List<AdvertisSchema> shown = new ArrayList<AdvertisSchema>(ads);
		if (ads.size() > 1) {
			shown.add(0, ads.get(ads.size() - 1));
			shown.add(ads.get(0));
		}
		for (AdvertisSchema ad : shown) {
			WebImageView image = new WebImageView(this);
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			image.setURLAsync(ad.getPicurl());
			pagerItems.add(image);
		}
		adViewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pagerItems.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(pagerItems.get(position));
				return pagerItems.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		adViewPager.setCurrentItem(pagerItems.size() > 2 ? 1 : 0);
		buildPageIndicator(0);
		findViewById(R.id.index_ad_layout).setVisibility(View.VISIBLE);
	}

	/** One dot per ad, the current one marked. */
	void buildPageIndicator(int current) {
		dotLayout.removeAllViews();
		for (int i = 0; i < advertList.size(); i++) {
			ImageView dot = new ImageView(this);
			dot.setImageResource(R.drawable.main_page_dot);
			dot.setAlpha(i == current ? 1f : 0.4f);
			dotLayout.addView(dot);
		}
	}

	void setCurrentDot(int current) {
		for (int i = 0; i < dotLayout.getChildCount(); i++) {
			dotLayout.getChildAt(i).setAlpha(i == current ? 1f : 0.4f);
		}
	}

	/** Turns the banner one page on. */
	final class AdScrollTask extends TimerTask {
		@Override
		public void run() {
			pagerHandler.sendEmptyMessage(adViewPager.getCurrentItem() + 1);
		}
	}

	/** The sign state of the user that is logged in. */
	void loadSignInfo() {
		String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
		if (userId.length() == 0) {
			signButton.setText(R.string.index_sign);
			return;
		}
		try {
			JSONObject json = new JSONObject();
			json.put("method", "award.queryAttInfo");
			json.put("params", new JSONObject().put("userId", userId));
			SignInfoManager manager = new SignInfoManager(this, ServerConfig.serviceUrl);
			manager.setManagerListener(new SignInInfoListener(this));
			manager.startManager(new StringEntity(json.toString(), "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Signs today in for the user that is logged in (award.compNoti, the sign-in rule). */
	void signIn() {
		try {
			JSONObject json = new JSONObject();
			json.put("method", "award.compNoti");
			json.put("params", new JSONObject().put("tokenId", PreferenceUtils.getInstance().getSettingStr("usertokenId", ""))
					.put("ruleId", "000018"));
			RetCodeMessageManager manager = new RetCodeMessageManager(this, ServerConfig.API_URL);
			manager.setManagerListener(new SignInListener(this));
			manager.startManager(new StringEntity(json.toString(), "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void loadUserInfo(String userId) {
		UserInfoManager manager = new UserInfoManager(this, ServerConfig.serverUrl);
		manager.setManagerListener(new UserInfoListener(this));
		manager.startManager(LoginDialogActivity.buildUserInfoRequest(userId));
	}

	/** The user's state changed (login, logout): sign state, the account card and the bus card follow it. */
	void refreshUserState() {
		loadSignInfo();
		userAccountView = (UserAccountView2) findViewById(R.id.useraccountview);
		if (userAccountView != null) {
			userAccountView.loadUserAccount();
		}
		setRemindStaion();
	}

	void showSignProgress() {
		signButton.setEnabled(false);
	}

	void hideSignProgress() {
		signButton.setEnabled(true);
	}

	/** After a sign-in: asks which sign reward is due (mkt_qqjnzj_sts_req); the sign result screen shows it. */
	void showSignPrize(String message) {
		QqjNzjStatusManager manager = new QqjNzjStatusManager(this, AppConfig.proxyUrl);
		try {
			JSONObject json = new JSONObject();
			json.put("serviceName", "mkt_qqjnzj_sts_req");
			json.put("callType", "001");
			json.put("params", new JSONObject().put("ucode", PhoneUtils.getDeviceId(this))
					.put("userId", PreferenceUtils.getInstance().getSettingStr("user_userId", "")));
			manager.setManagerListener(new WicityIndexStationListener(this, message));
			manager.startManager(new StringEntity(json.toString(), "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void showError(String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}

	void onLocationReady(boolean ready) {
		locationResolved = ready;
	}

	/** The bus-arrival card: shown once it has a station. */
	void setRemindStaion() {
		busCardText.setVisibility(busCardText.getText().length() == 0 ? View.GONE : View.VISIBLE);
	}

	/** The bus card's key for a phone number (the card shows the reminder stored on this phone). */
	String createUrl(String phone) {
		return phone;
	}

	/** Refreshes the bus card from the stored reminder. */
	void requestBusInfoList(String key) {
		remindHandler.sendEmptyMessage(1);
	}

	/** The sign result screen: the sign message, which reward is due (full attendance, year-end, lottery) and its texts. */
	void dealStationName(String stationName, String typeOne, String typeTwo, String typeThree, String activityName,
			String activityCode) {
		Intent intent = new Intent(this, HomeSignActivity.class);
		intent.putExtra("Sign_content", stationName);
		intent.putExtra("haveQqj", typeOne);
		intent.putExtra("haveNzj", typeTwo);
		intent.putExtra("hasAct", typeThree);
		intent.putExtra("tip", activityName);
		intent.putExtra("tipGet", activityCode);
		startActivity(intent);
	}

	void updateMessageIcon(Context context, int unreadCount) {
		findViewById(R.id.index_message_dot).setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
	}

	/** Called by the home when this tab comes back on screen: new columns are shown. */
	public void invisibleOnScreen() {
		if (dataIsChanged) {
			showColumns();
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(loginReceiver);
		unregisterReceiver(unreadReceiver);
		unregisterReceiver(signReceiver);
		if (refreshTimer != null) {
			refreshTimer.cancel();
		}
		super.onDestroy();
	}
}
