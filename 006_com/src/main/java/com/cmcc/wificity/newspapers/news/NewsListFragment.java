/*
 * Shows one category's news in a pull-to-refresh list, filled from a cached copy or from network
 * loaders. b() finds the views, registers the refresh listener and starts a refresh only when the
 * activity intent carries a "cmsid" category. loadListData then takes one of two paths: the
 * "shoujibao" path, which needs a valid bound phone and sends the encrypted number, or the general
 * path, which posts an encrypted JSON request. Loaders report to listener objects built on this
 * fragment, and showNewsList or showShoujibaoList put a fresh adapter on the list. Item clicks
 * open a detail activity or, for advertisement items, go through handleAdvClick.
 */
package com.cmcc.wificity.newspapers.news;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.newspapers.NewCqNewsDetailActivity;
import com.cmcc.wificity.newspapers.R;
import com.cmcc.wificity.newspapers.adapter.NewsListAdapter;
import com.cmcc.wificity.newspapers.adapter.ShoujibaoAdapter;
import com.cmcc.wificity.newspapers.entity.NewsEntity;
import com.cmcc.wificity.newspapers.entity.NewsListEntity;
import com.cmcc.wificity.newspapers.entity.ShoujibaoEntity;
import com.cmcc.wificity.newspapers.entity.ShoujibaoIsbook;
import com.cmcc.wificity.newspapers.newslist.AnalysisRequestManager;
import com.cmcc.wificity.newspapers.newslist.NewsListManager;
import com.cmcc.wificity.newspapers.newslist.ShoujibaoRequestManager;
import com.cmcc.wificity.newspapers.views.NewsAutoLoadOldListView;
import com.cmcc.wificity.newspapers.views.NewsRefreshableView;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.manager.PersistentHelper;
import com.cmcc.wificity.plus.core.utils.IPUtils;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.pelvirex.plugin.support.v4.app.Fragment;
import com.cylalix.wicity.core.StringUtil;
import com.cylalix.wicity.core.api.Coreapi;
import com.cylalix.wicity.core.api.LauncherLoader;
import com.cylalix.wicity.core.api.Utility;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新闻列表fragment
 * 
 */
public final class NewsListFragment extends Fragment {

	/**
	 * Kept between loads so that showNewsList can append the previously shown items after the
	 * newly loaded ones.
	 */
	private NewsListAdapter newsAdapter;

	/**
	 * Supplied by the constructor and set on the list view every time either kind of list is
	 * shown.
	 */
	private View.OnTouchListener touchListener;

	private NewsAutoLoadOldListView listView;
	LinearLayout emptyLayout;
	TextView emptyText;
	/**
	 * Taken from the intent extra "cmsid". It picks the load path and prefixes the cache keys
	 * "_list" and "_time".
	 */
	String category;
	/**
	 * True until the first loadListData call on either path. Only that first call may reuse cached
	 * data; later calls always request.
	 */
	boolean firstLoad;
	Context context;
	/**
	 * DISPLAY_TIME of the first item in the most recently shown news list. b() resets it to "".
	 */
	String lastDisplayTime;
	NewsRefreshableView refreshableView;
	BaseFragmentActivity activity;
	private View rootView;

	public NewsListFragment(View.OnTouchListener touchListener) {
		this.touchListener = touchListener;
		
	}

	/**
	 * Inflates with a null parent, so the layout is not attached to any container here.
	 */
	@Override
	public final View a(LayoutInflater inflater) {
		return inflater.inflate(R.layout.news_fragment_layout, null);
	}


	/**
	 * Walks every interface and address in enumeration order and returns the first non-loopback
	 * one, which may be IPv4 or IPv6. Returns "" when none is found or when a SocketException
	 * occurs.
	 */
	private static String getLocalIpAddress() {
		Enumeration<NetworkInterface> enNetI;
		try {
			enNetI = NetworkInterface.getNetworkInterfaces();

			while (enNetI.hasMoreElements()) {
				NetworkInterface netI = enNetI.nextElement();
				Enumeration<InetAddress> enumIpAddr = netI.getInetAddresses();
				while (enumIpAddr.hasMoreElements()) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()) {
						return inetAddress.getHostAddress().toString();
					}
				}
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}

		return "";
	}

	/**
	 * Joins user id, device id, model, "android" plus release, an empty field, local IP and bound
	 * phone with '~', then encrypts the result. For example, user "u1", model "M" and release "9"
	 * give "u1~<id>~M~android9~~<ip>~<phone>" before encryption. Returns "" on any exception.
	 */
	private static String buildUserInfo(Context context) {
		String userinfo = "";
		try {
			userinfo = Des.encrypt(PreferenceUtils.getInstance().getSettingStr(
					"user_userId", "")
					+ "~"
					+ PhoneUtils.getDeviceId(context)
					+ "~"
					+ android.os.Build.MODEL
					+ "~"
					+ "android"
					+ android.os.Build.VERSION.RELEASE
					+ "~"
					+ "~"
					+ getLocalIpAddress()
					+ "~"
					+ PreferenceUtils.getInstance().getSettingStr("phone", ""),
					"DES_KEY_PLACEHOLDER");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
			return userinfo;
	}

	/**
	 * Returns null for null or empty text and for text that is not a JSON object, so callers only
	 * need a null check.
	 */
	private static JSONObject parseJson(String str) {

		JSONObject result = null;
		if (TextUtils.isEmpty(str)) {
			return null;
		}
		try {
			result = new JSONObject(str);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;

	}

	/**
	 * Extracts every entry of the asset archive pluginName into a folder named packageName under
	 * the dex directory. Entry files replace existing files, and directory entries are created.
	 */
	private static void unzipAssets(Context context, String pluginName,
			String packageName) {

		InputStream in;
		String outPath = Coreapi.getDexDirectory() + File.separator
				+ packageName;
		File outDir = new File(outPath);
		if (!outDir.exists()) {
			outDir.mkdirs();
		} else {
			// File.delete removes a directory only when it is empty. Otherwise the existing files
			// stay, and entries with the same name are replaced below.
			outDir.delete();
			outDir.mkdirs();
		}
		try {
			in = context.getAssets().open(pluginName);
			ZipInputStream zin = new ZipInputStream(in);
			BufferedOutputStream zout = null;
			FileOutputStream out;
			ZipEntry ze = null;
			while ((ze = zin.getNextEntry()) != null) {

				String path = outPath + File.separator + ze.getName();
				File unzipFile = new File(path);
				if (unzipFile.exists()) {
					unzipFile.delete();
				}
				if (!ze.isDirectory()) {
					out = new FileOutputStream(path);
					zout = new BufferedOutputStream(out, 2048);
					byte[] buffer = new byte[2048];
					int readLen = 0;
					// Copies in 2048-byte blocks. read returns -1 at the end of the current entry,
					// not at the end of the archive.
					while ((readLen = zin.read(buffer, 0, buffer.length)) != -1) {
						zout.write(buffer, 0, readLen);
					}

					zout.flush();
					zout.close();
				} else {
					unzipFile.mkdirs();
				}
				// Closes the current entry before getNextEntry moves on to the next one.
				zin.closeEntry();

			}
			zin.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * The encrypted phone number is appended directly after the trailing "tel=".
	 */
	String orderUrl = "http://203.0.113.1:8090/cqCityAppFM/mmsMobileNews/mmsNews!userOrder.action?accessType=01&tel=";
	String listUrl = "http://203.0.113.1:8090/cqCityAppFM/mmsMobileNews/mmsNews!mmslist.action?accessType=01&pageNo=1&pageSize=20&telen=";

	String phone;
	String cityName;

	/**
	 * Needs getView() to already return the inflated layout, because every view lookup below
	 * depends on it.
	 */
	@Override
	public final void b(Bundle savedInstanceState) {
		super.b(savedInstanceState);

		context = f();
		lastDisplayTime = "";
		this.firstLoad = true;
		activity = getActivity();
		rootView = getView();
		listView = (NewsAutoLoadOldListView) rootView
				.findViewById(R.id.newslist_list);

		category = activity.getIntent().getStringExtra("cmsid");
		emptyLayout = (LinearLayout) rootView
				.findViewById(R.id.empty_news_layout);
		emptyText = (TextView) rootView.findViewById(R.id.empty_text);
		refreshableView = (NewsRefreshableView) rootView
				.findViewById(R.id.refreshable_view);
		refreshableView.setRefreshEnabled(true);
		refreshableView
				.setRefreshListener(new RefreshListener(this));
		// Without a category, no refresh starts and nothing loads.
		if (category != null) {
			long lastTime = PreferenceUtils.getInstance().getSettingLong(
					category + "_time", 0);
			// 0 is the default when no time is stored, so only a real stored time is shown.
			if (lastTime > 0) {
				refreshableView.setRefreshTime(lastTime);
			}
			if (!refreshableView.isRefreshing()) {
				refreshableView.startRefresh();
			}

		}
	}

	/**
	 * 加载列表数据
	 */
	void loadListData(String flag, String date) {
		// flag and date are used only on the general path, through buildRequestEntity. A null or
		// empty category does nothing.
		if (category != null && !"".equals(category)) {
			if ("shoujibao".equals(category)) {
				phone = PreferenceUtils.getInstance().getSettingStr("phone", "");
				// With no phone bound, or an invalid one, the refresh ends and a dialog asks the
				// user to bind one. No request is made.
				if ("".equals(phone) || !StringUtil.isPhoneNOValid(phone)) {
					refreshableView.finishRefresh();
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setTitle("提示")
							.setMessage("尊敬的用户，请绑定订购了手机报业务的手机号！")
							.setPositiveButton("立即绑定", new BindPhoneClickListener(this))
							.setNegativeButton("取消", new CancelClickListener(this))
							.setOnCancelListener(new CancelDialogListener(this));
					AlertDialog dialog = builder.create();
					dialog.show();
				} else {
					// The first call shows the cached "shoujibao_list" at once. It requests only
					// if no refresh time is stored or that time is over 3 minutes old (180000 ms).
					// Example: a time stored 2 minutes ago gives 120000 < 180000, so the refresh
					// just finishes.
					if (firstLoad) {
						List<ShoujibaoEntity> list = (List<ShoujibaoEntity>) PersistentHelper
								.getInstance().readObject("shoujibao_list");
						if (list != null && list.size() > 0) {
							showShoujibaoList(list);
						}
						long lastTime = PreferenceUtils.getInstance()
								.getSettingLong(category + "_time", 0);
						if (lastTime > 0) {
							refreshableView.setRefreshTime(lastTime);
							if (System.currentTimeMillis() - lastTime > 3 * 60 * 1000) {
								try {
									String desPhone = Des.encrypt(phone,
											com.cmcc.wificity.plus.core.utils.des.Base64.KEY);
									ShoujibaoRequestManager manager = new ShoujibaoRequestManager(
											context, orderUrl + desPhone);
									manager.setManagerListener(shoujibaoListener);
									manager.startManager();
								} catch (Exception e) {
									NewToast.makeToast(context, "获取手机报信息失败",
											NewToast.SHOWTIME).show();
								}
							} else {
								refreshableView.finishRefresh();
							}
						} else {
							try {
								String desPhone = Des.encrypt(phone,
										com.cmcc.wificity.plus.core.utils.des.Base64.KEY);
								ShoujibaoRequestManager manager = new ShoujibaoRequestManager(
										context, orderUrl + desPhone);
								manager.setManagerListener(shoujibaoListener);
								manager.startManager();
							} catch (Exception e) {
								NewToast.makeToast(context, "获取手机报信息失败",
										NewToast.SHOWTIME).show();
							}
						}

						firstLoad = false;
					} else {
						try {
							String desPhone = Des.encrypt(phone,
									com.cmcc.wificity.plus.core.utils.des.Base64.KEY);
							ShoujibaoRequestManager manager = new ShoujibaoRequestManager(
									context, orderUrl + desPhone);
							manager.setManagerListener(shoujibaoListener);
							manager.startManager();
						} catch (Exception e) {
							NewToast.makeToast(context, "获取手机报信息失败",
									NewToast.SHOWTIME).show();
						}
					}
				}
			} else {
				// On the first general load, the cached entity is shown only when the stored time
				// is within 3 minutes. When it is older, the request runs without showing the
				// cache first.
				if (firstLoad) {

					NewsListEntity entity = (NewsListEntity) PersistentHelper
							.getInstance().readObject(category + "_list");
					long lastTime = PreferenceUtils.getInstance()
							.getSettingLong(category + "_time", 0);
					if (lastTime > 0) {
						refreshableView.setRefreshTime(lastTime);
						if (System.currentTimeMillis() - lastTime > 3 * 60 * 1000) {
							NewsListManager manager = new NewsListManager(
									context, IPUtils.NEWS_URL);
							manager.setManagerListener(newsListListener);
							manager.startManager(buildRequestEntity(flag, date));
						} else {
							if (entity != null) {
								showNewsList(entity);
							}
							refreshableView.finishRefresh();
						}
					} else {
						// With no stored time, a request starts only if the refresh view is not
						// already refreshing.
						if (!refreshableView.isRefreshing()) {
							NewsListManager manager = new NewsListManager(
									context, IPUtils.NEWS_URL);
							manager.setManagerListener(newsListListener);
							manager.startManager(buildRequestEntity(flag, date));
						}
					}

					// Cleared even when no request was started, so the next call always goes to
					// the network.
					firstLoad = false;
				} else {
					NewsListManager manager = new NewsListManager(context,
							IPUtils.NEWS_URL);
					manager.setManagerListener(newsListListener);
					manager.startManager(buildRequestEntity(flag, date));

				}
			}
		}
	}

	Handler handler = new RefreshHandler(this);

	/**
	 * Builds
	 * {"body":{category,flag,date,"code":"3"},"head":{action,digest,"userId":"","tokenId":""},"currentPage":"","pageSize":""}.
	 * The whole text is encrypted and wrapped as a UTF-8 entity. Returns null if
	 * UnsupportedCharsetException is thrown.
	 */
	private StringEntity buildRequestEntity(String flag, String date) {

		JSONObject json = new JSONObject();
		JSONObject headJson = new JSONObject();
		JSONObject bodyJson = new JSONObject();
		try {
			headJson.put("action", "queryNewsListAction");
			// The digest encrypts fixed text, so it is the same for every category.
			headJson.put(
					"digest",
					DesBase64Tool.encrypt(
							"queryNewsListActionmobile_headlines",
							com.cmcc.wificity.plus.core.utils.des.Base64.KEY));
			headJson.put("userId", "");
			headJson.put("tokenId", "");
			bodyJson.put("category", category);
			bodyJson.put("flag", flag);
			bodyJson.put("date", date);
			bodyJson.put("code", "3");
			json.put("body", bodyJson);
			json.put("head", headJson);
			json.put("currentPage", "");
			json.put("pageSize", "");

		} catch (JSONException e) {
			e.printStackTrace();
		}
		StringEntity entity = null;
		try {
			String paramsStr = DesBase64Tool.encrypt(json.toString(),
					com.cmcc.wificity.plus.core.utils.des.Base64.KEY);
			entity = new StringEntity(paramsStr, "UTF-8");
		} catch (java.nio.charset.UnsupportedCharsetException e) {
			e.printStackTrace();

		}
		return entity;
	}

	/**
	 * An empty, null or literal "null" detail opens the browser activity with url plus
	 * "&analysis=" and the encrypted user info. If url is also unusable, nothing happens. Any
	 * other detail is treated as a launch rule.
	 */
	void handleAdvClick(String url, String analysisUrl, String detail,
			String advName) {
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		if (detail == null || detail.equals("") || detail.equalsIgnoreCase("null")) {
			if (url != null && !url.equals("") && !url.equalsIgnoreCase("null")) {
				intent.setClassName(context,
						"com.cmcc.wificity.activity.BrowserWapActivity");
				intent.putExtra("StartWidgetUUID", url + "&analysis="
						+ buildUserInfo(context));
				intent.putExtra("TITLE", advName);
				context.startActivity(intent);
			}
		} else {
			// A statistics request goes out only when analysisUrl is usable. Its result goes to
			// AnalysisListener.
			if (analysisUrl != null && !analysisUrl.equals("") && !analysisUrl.equalsIgnoreCase("null")) {

				com.cylalix.afinal.a.a request = new AnalysisRequestManager(context, analysisUrl
						+ "&analysis=" + buildUserInfo(context));
				request.b = new AnalysisListener(this);
				String requestUrl = request.a;
				// 地址只含空白时不发送统计请求
				if (requestUrl == null || requestUrl.trim().length() != 0) {
					request.c.a(request.a, request.f);
				}

			}

			try {
				// Parts: 0 app id, 1 app key, 2 business name, 3 package, 4 class, and an optional
				// 5th holding JSON parameters. Example: "id∮∮key∮∮name∮∮pkg∮∮.Main" launches class
				// "pkg.Main". With fewer than five parts, the exception is caught below and the
				// click does nothing.
				String ruleParts[] = detail.split("∮∮");

				String pluginPackageName = ruleParts[3];
				pluginPackageName = pluginPackageName.replace(
						"com.cylalix.wicity.chongqing", "com.cmcc.wificity");
				String pluginName = ruleParts[4];
				pluginName = pluginName.replace("com.cylalix.wicity.chongqing",
						"com.cmcc.wificity");
				// A leading dot means the class name is relative to the package.
				if (pluginName.startsWith(".")) {

					intent.setClassName(pluginPackageName, pluginPackageName
							+ pluginName);
				} else {
					intent.setClassName(pluginPackageName, pluginName);
				}
				intent.putExtra("businessname", ruleParts[2]);
				intent.putExtra("PAPPID", ruleParts[0]);
				intent.putExtra("PAPPKEY", ruleParts[1]);
				Map<String, String> params = new HashMap<String, String>();
				// Parameters are read only when there are exactly six parts.
				if (ruleParts.length == 6) {

					String callParams = ruleParts[5];

					// Backslashes are removed so that escaped JSON can be parsed.
					if (callParams.contains("\\")) {
						callParams = callParams.replace("\\", "");
					}
					JSONObject callParamsObj = parseJson(callParams);
					if (callParamsObj != null) {

						Iterator<String> it = callParamsObj.keys();
						if (it != null) {
							while (it.hasNext()) {
								String key = it.next();
								// Every key goes both into the intent and into params, with values
								// read as strings through optString.
								intent.putExtra(key, callParamsObj.optString(key));
								params.put(key, callParamsObj.optString(key));
							}

						}
					}
					// appisplugin "1" launches through LauncherLoader. If the app is not
					// installed, the asset "plugin/app_<appid>.apk" is extracted first, then it is
					// launched with the same bundle.
					if (params.containsKey("appisplugin")
							&& "1".equals(params.get("appisplugin"))) {
						// Re-reads parts 3 and 4 with the same replacements, which gives the same
						// names as above. Here the relative name is made absolute before launch.
						String appid = ruleParts[0];
						pluginPackageName = ruleParts[3];
						pluginPackageName = pluginPackageName.replace(
								"com.cylalix.wicity.chongqing",
								"com.cmcc.wificity");
						pluginName = ruleParts[4];
						pluginName = pluginName.replace(
								"com.cylalix.wicity.chongqing",
								"com.cmcc.wificity");
						if (pluginName.startsWith(".")) {

							pluginName = pluginPackageName + pluginName;
						}

						if (Utility.isAppInstalled(appid)) {

							Bundle param = new Bundle();

							for (String key : params.keySet()) {
								param.putString(key, params.get(key));
							}

							param.putString("PAPPID", appid);
							LauncherLoader.startLauncherActivity(context,
									appid, pluginName, param);
							return;
						} else {

							unzipAssets(context, "plugin/app_" + appid + ".apk",
									appid);

						}

						Bundle param = new Bundle();
						for (String key : params.keySet()) {
							param.putString(key, params.get(key));
						}
						param.putString("PAPPID", appid);
						LauncherLoader.startLauncherActivity(context, appid,
								pluginName, param);
						return;
					} else if (params.containsKey("appisplugin")
							&& "14".equals(params.get("appisplugin"))) {
						String appid = ruleParts[0];
						String uniqueid = "app_" + appid;
						intent.putExtra("extra.appid", uniqueid);
						ProxyActivity.getInstance(context).startActivity(
								intent);
						return;
					}

				}

				// Every other rule starts the intent, with package and class from parts 3 and 4,
				// through ProxyActivity.
				ProxyActivity.getInstance(context).startActivity(intent);

			} catch (Exception e) {

			}
		}
	}

	/**
	 * Builds a new adapter on each call, which replaces whatever the list showed. Fewer than 20
	 * items marks no more data; 20 or more marks more.
	 */
	protected final void showShoujibaoList(List<ShoujibaoEntity> list) {
		ShoujibaoAdapter shoujibaoAdapter = new ShoujibaoAdapter(context, list,
				cityName);

		listView.setAdapter(shoujibaoAdapter); 
		if (list.size() < 20) {
			shoujibaoAdapter.setHasMoreData(false);
		} else {
			shoujibaoAdapter.setHasMoreData(true);
		}

		listView.setVisibility(View.VISIBLE);
		listView.setOnItemClickListener(new ShoujibaoItemClickListener(this));
		listView.setOnTouchListener(touchListener);
	}

	/**
	 * When newsList is null or empty, the adapter is left as it was and only the touch listener is
	 * set.
	 */
	void showNewsList(final NewsListEntity entity) {

		if (entity.newsList != null && entity.newsList.size() > 0) {
			if (newsAdapter != null) {
				List<NewsEntity> oldList = newsAdapter.getNewsList();
				// Appends old items to the new allList while it has fewer than 60 entries.
				// Example: 15 new and 50 old items gives 15 + 45 = 60.
				for (int i = 0; i < oldList.size(); i++) {
					if (entity.allList.size() < 60) {
						entity.allList.add(oldList.get(i));
					}
				}
				newsAdapter = new NewsListAdapter(context, entity.allList,
						category);
			} else {
				newsAdapter = new NewsListAdapter(context, entity.allList,
						category);
			}
			lastDisplayTime = entity.allList.get(0).DISPLAY_TIME;
			// Saves the merged entity under category + "_list", the key the first load reads back.
			PersistentHelper.getInstance().saveObject(entity, category + "_list");

			listView.setAdapter(newsAdapter);

			listView.setVisibility(View.VISIBLE);
			// News lists always report more data, unlike the shoujibao list.
			newsAdapter.setHasMoreData(true);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public final void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Items in these joke and image categories ignore clicks.
					if ("essay_joke".equals(category)
							|| "essay_saying".equals(category)
							|| "image_funny".equals(category)
							|| "image_ppmm".equals(category)
							|| "image_wonderful".equals(category)) {
						return;
					}
					// The click position indexes allList directly.
					NewsEntity clicked = entity.allList.get(position);
					if (clicked.isAdv) {
						handleAdvClick(clicked.advUrl, clicked.advUrl_log,
								clicked.advClientRule, clicked.advName);
					} else {
						// Marks the item read and greys its title at once, without rebuilding the
						// adapter.
						entity.allList
								.get(position).isRead = true;
						TextView textView = (TextView) view
								.findViewById(R.id.newstitle);
						textView.setTextColor(h().getColor(
								R.color.gray666));
						Intent intent = new Intent(
								context,
								NewCqNewsDetailActivity.class);
						intent.putExtra("newsId",
								entity.allList.get(position).ID);
						intent.putExtra("category", category);
						activity.startActivity(intent);
					}

				}
			});
		}
		listView.setOnTouchListener(touchListener);

	}

	private ProgressDialog progressDialog;

	@Override
	public final void c() {
		super.c();
	}

	@Override
	public final void a(boolean isVisibleToUser) {

	}

	/**
	 * Dismisses only a dialog that exists and is showing.
	 */
	protected final void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Receives the result of the order request sent to orderUrl on the shoujibao path.
	 */
	AbstractWebLoadManager.OnWebLoadListener<ShoujibaoIsbook> shoujibaoListener = new ShoujibaoLoadListener(
			this);

	AbstractWebLoadManager.OnWebLoadListener<List<ShoujibaoEntity>> shoujibaoListListener = new ShoujibaoListLoadListener(this);

	/**
	 * Receives the result of every NewsListManager request started in loadListData.
	 */
	AbstractWebLoadManager.OnWebLoadListener<NewsListEntity> newsListListener = new NewsListLoadListener(this);

	
}
