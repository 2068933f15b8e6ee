package com.cmcc.wificity.movie.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.movie.R;
import com.cmcc.wificity.movie.net.HttpClient;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvirex.plugin.ProxyActivity;
import com.cylalix.wicity.core.StringUtil;
import com.cylalix.wicity.core.api.Coreapi;
import com.cylalix.wicity.core.api.LauncherLoader;
import com.cylalix.wicity.core.api.Utility;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

public class AADetailActivity extends MovieBaseActivity implements
		View.OnClickListener {
	// onCreate()中从Intent初始化这些变量
	private String actTypeId = "", actId = "", actStatus = "",
			picUrl = "", content = "", tplId = "", cmtNum = "";
	/**
	 * openLink reads actName as the browser page title and uses activity as the launch context.
	 */
	String actName = "";
	private String actExtra = "";
	Activity activity;
	private DisplayImageOptions options;
	private ImageLoader imageLoader = ImageLoader.getInstance();

	private ImageButton backButton;
	private ImageView picView;
	private TextView shareButton;
	private TextView contentView;
	TextView statusBadge;
	private TextView titleView;
	private LinearLayout closeLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.movie_activity_detail);
		activity = getActivity();
		// Any extra absent from the Intent becomes null here, replacing the empty-string defaults;
		// tplId and cmtNum are not validated below, so they may stay null.
		actTypeId = getIntent().getStringExtra("actTypeId");
		actId = getIntent().getStringExtra("actId");
		actStatus = getIntent().getStringExtra("actStatus");
		actName = getIntent().getStringExtra("actName");
		tplId = getIntent().getStringExtra("tplId");
		cmtNum = getIntent().getStringExtra("cmtNum");
		picUrl = getIntent().getStringExtra("picUrl");
		content = getIntent().getStringExtra("content");

		// A missing or empty id, type, status, name, picture URL or content ends the screen with a
		// toast; returning right after finish() keeps the rest of onCreate from using those null
		// values.
		if (StringUtil.isNullOrEmpty(actId)
				|| StringUtil.isNullOrEmpty(actTypeId)
				|| StringUtil.isNullOrEmpty(actStatus)
				|| StringUtil.isNullOrEmpty(actName)
				|| StringUtil.isNullOrEmpty(picUrl)
				|| StringUtil.isNullOrEmpty(content)) {
			Toast.makeText(activity, "数据丢失", Toast.LENGTH_LONG).show();
			finish();
			return;
		}

		// The picture is cached in memory and on disk and decoded as RGB_565, and the same
		// placeholder drawable is shown while loading, for an empty URI and on failure.
		options = new DisplayImageOptions.Builder()
		.cacheInMemory()
		.cacheOnDisc()
		.showImageForEmptyUri(R.drawable.movie_background_yingfang)
		.showImageOnFail(R.drawable.movie_background_yingfang)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.showStubImage(R.drawable.movie_background_yingfang).build();
		
		backButton = (ImageButton) findViewById(R.id.aa_back_btn);
		titleView = (TextView) findViewById(R.id.aa_title);
		closeLayout = (LinearLayout) findViewById(R.id.aa_btn_layout);
		picView = (ImageView) findViewById(R.id.aa_detail_pic_view);
		shareButton = (TextView) findViewById(R.id.aa_detail_share);
		contentView = (TextView) findViewById(R.id.aa_detail_activity_description);
		statusBadge = (TextView) findViewById(R.id.aa_watermark);
		titleView.setText(actName);

		backButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		closeLayout.setOnClickListener(this);

		// Spaces are stripped from the picture URL before loading; the check above guarantees
		// picUrl is non-empty here.
		ImageLoader.getInstance().displayImage(picUrl.replace(" ", ""),
				picView, options);
		contentView.setText(content);
		// Status 1 or 3 hides the badge and 2 shows it; any other value leaves the layout's
		// default visibility.
		if ("1".equals(actStatus) || "3".equals(actStatus)) {
			statusBadge.setVisibility(View.GONE);
		} else if ("2".equals(actStatus)) {
			statusBadge.setVisibility(View.VISIBLE);
		}

		// The detail request is posted every time the screen is created, and its response is
		// handed to an ActivityDetailCallback built around this activity.
		HttpClient client = new HttpClient(activity,
				"http://203.0.113.10:18085/ams/service/proxy");
		client.listener = new ActivityDetailCallback(this);
		// buildRequestEntity returns null if building the JSON or encoding it fails, and that null
		// is passed to post as is.
		client.post(buildRequestEntity());

	}

	@Override
	public void onClick(View v) {
		// Share opens a plain-text chooser with the activity name embedded in a fixed message; the
		// back button and the close layout both just finish the screen.
		switch (v.getId()) {
		case R.id.aa_detail_share:
			Intent mIntent = new Intent(Intent.ACTION_SEND);
			mIntent.setType("text/plain");
			mIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");

			mIntent.putExtra(
					Intent.EXTRA_TEXT,
					"我正在参加【重庆城】" + actName
					+ "活动，活动专区实惠多，精彩纷呈抢耙和。全场电影票优惠购，惊喜泡泡礼品抽不停，还有各种折扣消费券......根本停不下来，你也来试试吧！地址：http://d.city.example ");

			mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(Intent.createChooser(mIntent, "分享方式"));

			break;
		case R.id.aa_btn_layout:
			this.finish();
			break;
		case R.id.aa_back_btn:
			this.finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Builds the body
	 * {"serviceName":"ams_pref_act_detail_req","callType":"001","params":{"actId":<actId>}} as a
	 * UTF-8 string entity, and on a JSON or encoding exception logs the trace and returns null.
	 */
	private HttpEntity buildRequestEntity() {
		HttpEntity entity = null;
		JSONObject requestObject = new JSONObject();
		try {
			// 参数部分
			requestObject.put("serviceName", "ams_pref_act_detail_req");
			requestObject.put("callType", "001");
			JSONObject paramObject = new JSONObject();
			paramObject.put("actId", actId);
			requestObject.put("params", paramObject);
			entity = new StringEntity(requestObject.toString(), HTTP.UTF_8);

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return entity;
	}

	/**
	 * Returns null for null or empty input and for text that is not a valid JSON object, so
	 * callers must null-check the result.
	 */
	private static JSONObject parseJsonObject(String dataStr) {
		JSONObject jsonObject = null;
		if (!TextUtils.isEmpty(dataStr)) {
			try {
				jsonObject = new JSONObject(dataStr);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return jsonObject;
	}

	// http链接用内置浏览器打开，其余按"∮∮"分隔的应用跳转串处理
	static void openLink(AADetailActivity detailActivity, String url) {
		if (!StringUtil.isNullOrWhitespaces(url)) {
			if (url.startsWith("http://")) {
				Intent intent = new Intent();
				intent.setClassName(detailActivity.activity,
						"com.cmcc.wificity.activity.BrowserWapActivity");
				intent.putExtra("StartWidgetUUID", url);
				intent.putExtra("TITLE", detailActivity.actName);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				detailActivity.startActivity(intent);
			} else if (url.indexOf("∮∮") > 0) {
				detailActivity.launchTarget(detailActivity.activity, url);
			}
		}
	}

	/**
	 * Expects at least five "∮∮"-separated fields: 0 app id, 1 app key, 2 app name, 3 package, 4
	 * class, and an optional 5 with JSON extras. With fewer fields the index access throws
	 * ArrayIndexOutOfBoundsException, which the catch below only logs, so nothing is launched.
	 */
	final void launchTarget(Context context, String clickUrl) {
		Intent intent = new Intent();

		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			String[] keyvals = clickUrl.split("∮∮");
			// The package is rewritten in two steps: first the com.cylalix.wicity.chongqing prefix
			// becomes com.cmcc.wificity, then that becomes com.cmcc.cqcity for targetPkg. For
			// example, com.cylalix.wicity.chongqing.x gives mpkgName com.cmcc.wificity.x and
			// targetPkg com.cmcc.cqcity.x.
			String mpkgName = keyvals[3];
			mpkgName = mpkgName.replace("com.cylalix.wicity.chongqing",
					"com.cmcc.wificity");
			String targetPkg = mpkgName.replace("com.cmcc.wificity", "com.cmcc.cqcity");

			String mclsName = keyvals[4];
			mclsName = mclsName.replace("com.cylalix.wicity.chongqing",
					"com.cmcc.wificity");
			// A class name that starts with a dot is relative and is appended to mpkgName, so
			// .Main becomes com.cmcc.wificity.x.Main inside targetPkg com.cmcc.cqcity.x; other
			// class names are used as given.
			if (mclsName.startsWith(".")) {
				intent.setClassName(targetPkg, mpkgName + mclsName);
			} else {
				intent.setClassName(targetPkg, mclsName);
			}

			// 基本信息
			// keyvals[0]:applicationId
			// keyvals[1]:appKey
			// keyvals[2]:applicationName
			intent.putExtra("businessname", keyvals[2]);
			intent.putExtra("PAPPID", keyvals[0]);
			intent.putExtra("PAPPKEY", keyvals[1]);

			// 跳转参数
			HashMap<String, String> mExtra = new HashMap<String, String>();
			// Extras are parsed only when there are exactly six fields; a count of five, or seven
			// and more, launches the plain intent through context.startActivity.
			if (keyvals.length == 6) {

				String extraStr = keyvals[5];
				// All backslashes are removed before parsing, so escaped text such as
				// {\"k\":\"v\"} becomes {"k":"v"}.
				if (extraStr.contains("\\")) {
					extraStr = extraStr.replace("\\", "");
				}

				JSONObject object = parseJsonObject(extraStr);
				if (object != null) {

					// Every JSON key is copied as a string, through optString, onto the intent and
					// into mExtra; unparseable extras leave mExtra empty, so the plain launch
					// below is taken.
					Iterator<?> it = object.keys();
					if (it != null) {
						while (it.hasNext()) {
							String key = it.next().toString();
							intent.putExtra(key, object.optString(key));
							mExtra.put(key, object.optString(key));
						}
					}
				}
				// appisplugin picks the launch path: 1 starts the class through LauncherLoader, 12
				// hands the intent to ProxyManager under app_<appId>, 14 starts it through the
				// ProxyActivity for context, and any other value or no key uses
				// context.startActivity.
				if (mExtra.containsKey("appisplugin")
						&& "1".equals(mExtra.get("appisplugin"))) {
					// 原生应用第三方参数跳转
					String appId = keyvals[0];
					String pkg = keyvals[3];
					pkg = pkg.replace("com.cylalix.wicity.chongqing",
							"com.cmcc.wificity");
					String cls = keyvals[4];
					cls = cls.replace("com.cylalix.wicity.chongqing",
							"com.cmcc.wificity");

					// Here a relative class is resolved against the com.cmcc.wificity form of the
					// package, not against targetPkg.
					if (cls.startsWith(".")) {
						cls = pkg + cls;
					}

					Context app = context.getApplicationContext();
					Coreapi.init(app);
					// Coreapi is initialised with the application context before Utility is
					// queried, and both branches pass every extra plus PAPPID in a Bundle.
					boolean flag = Utility.isAppInstalled(appId);
					if (flag) {
						Bundle bundle = new Bundle();
						String targetClass = cls;

						Iterator<String> iterator = mExtra.keySet()
								.iterator();
						while (iterator.hasNext()) {
							String key = iterator.next();
							bundle.putString(key, mExtra.get(key));
						}
						bundle.putString("PAPPID", appId);

						LauncherLoader.startLauncherActivity(app, appId,
								targetClass, bundle);
					} else {
						// When the app id is not installed, its APK is installed from assets
						// first; app id 42, for example, reads plugin/app_42.apk.
						String appFile = "plugin/app_" + appId + ".apk";
						com.cmcc.wificity.plugin.PluginInstaller.installFromAssets(app, appFile, appId);
						Bundle bundle = new Bundle();
						String targetClass = cls;
						Iterator<String> iterator = mExtra.keySet()
								.iterator();
						while (iterator.hasNext()) {
							String key = iterator.next();
							bundle.putString(key, mExtra.get(key));
						}
						bundle.putString("PAPPID", appId);
						LauncherLoader.startLauncherActivity(app, appId,
								targetClass, bundle);
					}
				} else if (mExtra.containsKey("appisplugin")
						&& "12".equals(mExtra.get("appisplugin"))) {
					// The 12 path names the target class through the extra.class extra, using
					// mclsName, which may still start with a dot.
					intent.putExtra("extra.class", mclsName);
					com.pelvirex.plugin.proxy.ProxyManager.getInstance()
							.launchProxy("app_" + keyvals[0], intent);
				} else if (mExtra.containsKey("appisplugin")
						&& "14".equals(mExtra.get("appisplugin"))) {
					intent.putExtra("extra.appid", "app_" + keyvals[0]);
					ProxyActivity.getProxyActivity(context).startActivity(
							intent);
				} else {
					context.startActivity(intent);
				}
			} else {
				context.startActivity(intent);
			}
		} catch (Exception e) {
			// Any failure, whether too few fields or a launch error, is only logged and the call
			// returns normally.
			e.printStackTrace();

		}

	}

}
