/*
 * Shows the lottery forum screen, with an ad banner carousel above a pull-to-refresh list of
 * topics. onCreate finds the views and attaches listener objects that each hold this activity. It
 * then requests the ads through reloadForum and the first page of topics through loadTopics; each
 * request reports back through a callback object. showAds, also reached through
 * updateMenuContainer, puts one image view per ad into ImagePagerAdapter and, for two or more ads,
 * starts a Timer that onPause and onResume stop and restart. openAd, also reached through
 * setAction, logs an ad tap and then opens an app, a plugin or a web page, while PostListAdapter
 * draws each topic row.
 */
package com.cmcc.wificity.bbs.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.BrowserWapActivity;
import com.cmcc.wificity.bbs.bean.AdvNewBean;
import com.cmcc.wificity.bbs.bean.CategoryBean;
import com.cmcc.wificity.bbs.bean.PostBean;
import com.cmcc.wificity.bbs.request.AdInfoRequest;
import com.cmcc.wificity.bbs.request.AdLogRequest;
import com.cmcc.wificity.bbs.net.TopicListParser;
import com.cmcc.wificity.bbs.views.CategoryPopup;
import com.cmcc.wificity.bbs.widget.BBSTabBar;
import com.cmcc.wificity.bbs.widget.WebImageView;
import com.cmcc.wificity.newad.AdPrefs;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.PluginUtils;
import com.pelvirex.plugin.core.PluginManager;
import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshBase;
import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshListView;
import com.cylalix.wicity.core.api.LauncherLoader;
import com.cylalix.wicity.core.api.Utility;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class BBSCategoryListActivityForLottery extends Activity {
	static final String TAG = BBSCategoryListActivityForLottery.class.getSimpleName();
	/**
	 * Returns null both for an empty string and for text that is not a valid JSON object, so
	 * callers must check for null before reading keys.
	 */
	private static JSONObject parseJson(String json) {
		JSONObject json_string = null;
		if (! TextUtils.isEmpty(json)) {
			try {
				json_string = new JSONObject(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json_string;
	}

	/**
	 * Matches only the "refresh_item" action; onCreate registers refreshReceiver with it and
	 * onDestroy unregisters it, so the two calls must stay paired.
	 */
	private IntentFilter refreshFilter;
	BroadcastReceiver refreshReceiver = new LotteryRefreshItemReceiver(this);

	private CategoryPopup viewManager;
	
	String forumId;
	String forumName;
	String listUrl;
    
	BBSTabBar tabBar;
    FrameLayout bannerLayout;
    ViewPager bannerPager;
    List<AdvNewBean> bannerList;
    LinearLayout bannerIndicators;
    /**
     * Stays null until showAds receives at least two ads; onResume uses that null to decide
     * whether to restart the carousel.
     */
    Timer adTimer = null;
    TimerTask adTimerTask = null;
    int bannerIndex;

    private ImageButton backButton;
    TextView titleView;
    private ImageButton searchButton;
    private ImageButton writeButton;
    PullToRefreshListView refreshListView;
    ListView listView;

    /**
     * The tab bar starts with index 0 of this array selected.
     */
    private String[] tabTitles = new String[]{"全部","推荐","精华","活动","最新"};
    /**
     * Pages are counted from 1, and the number is appended to listUrl as the value of "page".
     */
    int currentPage = 1;
    /**
     * Baked into listUrl in onCreate, so changing it after onCreate has no effect on requests.
     */
    int pageSize = 15;
    int tabIndex;
    
    PostListAdapter postAdapter = null;
    List<PostBean> postList = null;
	private List<CategoryBean> categoryList = null;

	private BBSTabBar.OnBBSFloatItemClickListener tabItemClickListener = new LotteryFloatItemClickListener(this);

    Handler bannerHandler = new BannerHandler(this);

    final void reloadForum() {
		String user_id = AdPrefs.getInstance(BBSCategoryListActivityForLottery.this).getString("user_userId");
		String area_code = AdPrefs.getInstance(BBSCategoryListActivityForLottery.this).getCityCode();
		// The user id and city code come from AdPrefs and are joined into the query string as they
		// are, with no encoding.
		AdInfoRequest request = new AdInfoRequest(BBSCategoryListActivityForLottery.this, "http://203.0.113.1:8787/bbs_cms/front/ad/clientAdInfo.action?accessType=01&forumId="+forumId+"&userId=" + user_id + "&area_code=" + area_code);
		request.callback = new BannerLoadCallback(this);
		request.execute();
    }

    /**
     * Rebuilds the dot row from scratch, one dot per entry in bannerList, with only the dot at
     * currentItem dark. For example, with 3 ads and currentItem 1 the row is light, dark, light.
     * bannerList must not be null here.
     */
    void startBannerHint(int currentItem) {
		bannerIndicators.removeAllViews();
		for (int i=0; i<bannerList.size(); i++) {
			LinearLayout view = new LinearLayout(BBSCategoryListActivityForLottery.this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = 2;
			params.rightMargin = 2;
			view.setLayoutParams(params);
	
			if (i == currentItem) {
				view.setBackgroundResource(R.drawable.dot_dark);
			}
			else {
				view.setBackgroundResource(R.drawable.dot_light);
			}
			bannerIndicators.addView(view);
		}
	}

	// Opens the target of a tapped ad: a client rule (app or plugin) or a web page
	static void openAd(BBSCategoryListActivityForLottery activity, AdvNewBean bean) {
		// A tap is logged only when url_log is set, not empty and not the literal text "null". The
		// analysis string is appended to the log URL.
		if (bean.getUrl_log() != null && !bean.getUrl_log().equals("") && !bean.getUrl_log().equalsIgnoreCase("null")) {
			AdLogRequest logRequest = new AdLogRequest(activity, bean.getUrl_log() + "&analysis=" + activity.getAnalysis(activity.getApplicationContext()));
			logRequest.callback = new LotteryEmptyCallback(activity);
			logRequest.execute();
		}
		Intent intent = new Intent();
		// NEW_TASK is added up front, so the flag applies to every launch below: the activity, the
		// plugin intent and the browser.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (bean.getClient_rule() != null && !bean.getClient_rule().equals("") && !bean.getClient_rule().equalsIgnoreCase("null")) {
			try {
				// rule: appId∮∮appKey∮∮businessName∮∮package∮∮class[∮∮json extras]
				String[] rule = bean.getClient_rule().split("\u222e\u222e");
				// The same prefix rewrite is applied to both the package and the class name, so a
				// rule written with the first prefix resolves inside this app.
				String packageName = rule[3].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
				String className = rule[4].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
				// A class name that starts with "." is relative to the package: package "a.b" with
				// class ".Main" becomes "a.b.Main".
				if (className.startsWith(".")) {
					intent.setClassName(packageName, packageName + className);
				} else {
					intent.setClassName(packageName, className);
				}
				intent.putExtra("businessname", rule[2]);
				intent.putExtra("PAPPID", rule[0]);
				intent.putExtra("PAPPKEY", rule[1]);
				Map<String, String> extras = new HashMap<String, String>();
				// Extras are read only when the rule has exactly six parts; a seventh part or more
				// is ignored.
				if (rule.length == 6) {
					String json = rule[5];
					// Backslashes are removed before parsing so that escaped quotes become plain
					// JSON. If parsing fails, the object is null and no extras are added.
					JSONObject object = parseJson(json.contains("\\") ? json.replace("\\", "") : json);
					if (object != null) {
						Iterator<String> keys = object.keys();
						if (keys != null) {
							while (keys.hasNext()) {
								String key = keys.next();
								intent.putExtra(key, object.optString(key));
								extras.put(key, object.optString(key));
							}
						}
					}
					// An "appisplugin" value of "1" starts the app through LauncherLoader. The app
					// is first installed from the bundled assets APK if it is missing.
					if (extras.containsKey("appisplugin") && "1".equals(extras.get("appisplugin"))) {
						if (!PluginUtils.loading) {
							String appId = rule[0];
							String launchClass = className.startsWith(".") ? packageName + className : className;
							if (!Utility.isAppInstalled(appId)) {
								PluginUtils.installFromAssets(activity, "plugin/app_" + appId + ".apk", appId);
							}
							Bundle bundle = new Bundle();
							for (String key : extras.keySet()) {
								bundle.putString(key, extras.get(key));
							}
							bundle.putString("PAPPID", appId);
							LauncherLoader.startLauncherActivity(activity, appId, launchClass, bundle);
						}
						// This returns even while PluginUtils.loading is true, so a tap during
						// plugin loading does nothing.
						return;
					}
					// An "appisplugin" value of "12" hands the intent to PluginManager instead;
					// "extra.class" carries the target class.
					if (extras.containsKey("appisplugin") && "12".equals(extras.get("appisplugin"))) {
						if (!PluginUtils.loading) {
							intent.putExtra("extra.class", className);
							PluginManager.getInstance().startPlugin("app_" + rule[0], intent);
						}
						return;
					}
				}
				activity.startActivity(intent);
			} catch (Exception e) {
				NewToast.makeToast(activity.getApplicationContext(), "参数有误，无法进入应用", NewToast.SHOWTIME).show();
			}
		} else if (bean.getUrl() != null && !bean.getUrl().equals("") && !bean.getUrl().equalsIgnoreCase("null")) {
			String url = bean.getUrl();
			intent.setClass(activity, BrowserWapActivity.class);
			// The browser receives the page URL with "&analysis=" appended, so the URL is expected
			// to already have a query string.
			intent.putExtra("StartWidgetUUID", url + "&analysis=" + activity.getAnalysis(activity.getApplicationContext()));
			intent.putExtra("TITLE", bean.getName());
			activity.startActivity(intent);
		}
	}

    /**
     * The URL must end with the page parameter name; for example, page 2 appends "2" after
     * "&page=".
     */
    final void loadTopics(String url, int page) {
		TopicListParser request = new TopicListParser(BBSCategoryListActivityForLottery.this, url + page);
		request.callback = new LotteryTopicListCallback(this);
		request.execute();
    }

	final void setAction(AdvNewBean bean) {
		openAd(this, bean);
	}

	final void updateMenuContainer(List<AdvNewBean> ads) {
		showAds(this, ads);
	}

	// Lets the listeners of this screen move the page indicator
	static void selectDot(BBSCategoryListActivityForLottery activity, int index) {
		activity.startBannerHint(index);
	}

	// Fills the ad pager and starts the carousel when there is more than one ad
	static void showAds(BBSCategoryListActivityForLottery activity, List<AdvNewBean> ads) {
		// All image views share one LayoutParams instance and each loads its image asynchronously
		// from the ad's img URL.
		List<WebImageView> views = new ArrayList<WebImageView>();
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		for (int i = 0; i < ads.size(); i++) {
			AdvNewBean bean = ads.get(i);
			WebImageView view = new WebImageView(activity);
			view.setLayoutParams(params);
			view.setScaleType(ImageView.ScaleType.FIT_XY);
			Log.d(TAG, bean.getImg());
			view.setURLAsync(bean.getImg());
			view.setClickable(true);
			view.setOnClickListener(new AdvClickListener(activity, bean));
			views.add(view);
		}
		ImagePagerAdapter adapter = activity.new ImagePagerAdapter(views);
		activity.bannerPager.setAdapter(adapter);
		// A single ad gets no dots and no timer. Two or more ads get the dots reset to the first
		// one and a scroll task every 5000 ms, starting after an initial 5000 ms delay.
		if (ads.size() > 1) {
			activity.startBannerHint(0);
			activity.adTimer = new Timer();
			activity.adTimerTask = new BannerScrollTask(activity);
			activity.adTimer.schedule(activity.adTimerTask, 5000L, 5000L);
		}
	}
    
    /**
     * Joins user id, device id, model, "android" plus the OS release, an empty field, the local IP
     * and the phone number with "~" separators. The result is DES-encrypted with a fixed key, and
     * any failure returns an empty string.
     */
    public String getAnalysis(Context context) {
		try {
			return Des.encrypt(PreferenceUtils.getInstance().getSettingStr(
					"user_userId", "")
					+ "~"
					+ PhoneUtils.getDeviceId(context)
					+ "~"
					+ Build.MODEL
					+ "~android"
					+ Build.VERSION.RELEASE
					+ "~~"
					+ getLocalIpAddress()
					+ "~"
					+ PreferenceUtils.getInstance().getSettingStr(
					"phone", ""), "20120401");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
    
    /**
     * Returns the first non-loopback address found over all interfaces, IPv4 or IPv6, whichever
     * comes first. It returns an empty string if there is none or if a SocketException occurs.
     */
    public String getLocalIpAddress() {
		String ipaddress = "";
		try {
			Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces();
			// 遍历所用的网络接口
			while (en.hasMoreElements()) {
				// 得到每一个网络接口绑定的所有ip
				NetworkInterface nif = en.nextElement();
				Enumeration<InetAddress> inet = nif.getInetAddresses();
				// 遍历每一个接口绑定的所有ip
				while (inet.hasMoreElements()) {
					InetAddress ip = inet.nextElement();
					if (!ip.isLoopbackAddress()) {
						ipaddress = ip.getHostAddress().toString();
						return ipaddress;
					}
				}
			}
		} catch (SocketException ex) {
			ex.printStackTrace();
		}
		return ipaddress;
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbs_categorylist_lottery);
        refreshFilter = new IntentFilter();
        refreshFilter.addAction("refresh_item");
        registerReceiver(refreshReceiver, refreshFilter);
        forumId = getIntent().getStringExtra("formid");
        forumName = getIntent().getStringExtra("formname");
        // The id and name read from the intent are replaced here, so the screen always shows this
        // forum.
        forumId = "6";
        forumName = "彩民沙龙";
        if (!TextUtils.isEmpty(forumName)) {
            LocalPageCountUtil.sendLocalPage(getApplicationContext(), "AP500000000000011018", LocalPageCountUtil.getUrlData(this.getClass().getName(), "",forumName));
        }	
		viewManager = CategoryPopup.getInstance();
		viewManager.init(BBSCategoryListActivityForLottery.this);
		
		LinearLayout llTabOne = (LinearLayout) findViewById(R.id.tab1);
		llTabOne.setOnClickListener(new LotteryTabZeroClickListener(this));	
		LinearLayout llTabTwo = (LinearLayout) findViewById(R.id.tab2);
		llTabTwo.setOnClickListener(new LotteryTabOneClickListener(this));
		
		viewManager.setListener(new LotteryCategorySelectListener(this));

    	//广告区域
        bannerLayout = (FrameLayout) findViewById(R.id.advview);
        //头部文字
        titleView = (TextView) findViewById(R.id.titlename);
		//头部"返回"按钮
        backButton = (ImageButton) findViewById(R.id.back);
		 //头部"搜索"按钮
		searchButton = (ImageButton) findViewById(R.id.search);
		//头部"发帖"按钮
        writeButton = (ImageButton) findViewById(R.id.write);
        searchButton.setOnClickListener(new ForumSearchClickListener(this));
        writeButton.setOnClickListener(new NewPostClickListener(this));
        //荧屏轮播
        bannerPager = (ViewPager) findViewById(R.id.pager);
        bannerIndicators = (LinearLayout) findViewById(R.id.dotview);
        //下拉刷新列表
        refreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // BOTH allows pulling down at the top and pulling up at the bottom of the list.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        // Item clicks are attached to the inner ListView, not to the pull-to-refresh wrapper.
        listView = refreshListView.getRefreshableView();
        //tabBar
        tabBar = (BBSTabBar) findViewById(R.id.tabbar);
        
        refreshListView.setOnRefreshListener(new LotteryRefreshListener(this));
        tabBar.setTabContent(tabTitles, 0, tabItemClickListener);
        bannerPager.setOnPageChangeListener(new BannerPageChangeListener(this));
        listView.setOnItemClickListener(new LotteryPostItemClickListener(this));
        
        //向服务器请求广告
		reloadForum();
		// Built only after forumId and pageSize are set. Every request appends a page number to
		// this URL.
		listUrl = "http://203.0.113.1:8787/bbs_cms/client/topic/findPageInfo.action?forumId=" + forumId + "&pageSize=" + pageSize + "&page=";
		loadTopics(listUrl, currentPage);
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(refreshReceiver);
		// Cancelling the Timer also drops any scheduled task and ends its thread. Nulling it keeps
		// a late onResume from scheduling on a cancelled Timer.
		if (adTimer != null) {
			adTimer.cancel();
			adTimer = null;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Only the task is cancelled, so adTimer stays non-null and onResume can schedule a new
		// task on it.
		if (adTimerTask != null) {
			adTimerTask.cancel();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adTimer != null) {
			// A new task is created because a cancelled TimerTask cannot be scheduled again.
			// Without the adTimer check, a screen with one ad or no ads would have no timer to
			// use.
			adTimerTask = new BannerScrollTimerTask(this);
			adTimer.schedule(adTimerTask, 5000, 5000);
		}
	}    

    /**
     * Serves the prebuilt ad image views by position; nothing is created or recycled here.
     */
    final class ImagePagerAdapter extends PagerAdapter {
		public List<WebImageView> images;

		public ImagePagerAdapter(List<WebImageView> views) {
			images = views;
		}

		@Override
		public final void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public final void finishUpdate(View container) {
		}

		@Override
		public final int getCount() {
			return images.size();
		}

		@Override
		public final Object instantiateItem(View container, int position) {
			// The same view object is returned as the page key, which is why isViewFromObject
			// compares identity.
			View view = images.get(position);
			((ViewPager) container).addView(view, 0);
			return view;
		}

		@Override
		public final boolean isViewFromObject(View view, Object object) {
			return view == (View) object;
		}

		@Override
		public final void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public final Parcelable saveState() {
			// Returning null means the pager keeps no adapter state to restore.
			return null;
		}

		@Override
		public final void startUpdate(View container) {
		}
	}

	/**
	 * The resource id 0 is never used, because getView inflates its own row layout.
	 */
	final class PostListAdapter extends ArrayAdapter<PostBean> {
		public PostListAdapter(Context context, List<PostBean> posts) {
			super(context, 0, posts);
		}

		/**
		 * Turns "yyyy-MM-dd HH:mm:ss" into an age. 45 s gives "45秒钟前", 7200 s gives "2小时前", and a
		 * day or more gives the date alone. A time in the future, or text that fails to parse,
		 * gives an empty string.
		 */
		private static String formatTime(String time) {
			String result = "";
			try {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				long postTime = format.parse(time).getTime();
				long t = (System.currentTimeMillis() - postTime) / 1000;
				if (t < 0) {
					result = "";
				}
				else if (t < 60) {
					result = t + "秒钟前";
				}
				else if (t < 3600) {
					result = t / 60 + "分钟前";
				}
				else if (t < 86400) {
					result = t / 3600 + "小时前";
				}
				else {
					format = new SimpleDateFormat("yyyy-MM-dd");
					result = format.format(new Date(postTime));
				}
			}
			catch (Exception e) {
			}
			return result;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			PostBean item = getItem(position);
			PostViewHolder holder = null;
			// Uses the holder pattern, so every icon, colour and drawable below must be set in
			// both branches to clear state left by a recycled row.
			if (convertView == null) {
				holder = new PostViewHolder();
				convertView = LayoutInflater.from(BBSCategoryListActivityForLottery.this).inflate(R.layout.bbs_category_listitem, null);
				holder.typeIcon = (ImageView) convertView.findViewById(R.id.posttype);
				holder.dingIcon = (ImageView) convertView.findViewById(R.id.img_ding);
				holder.jingIcon = (ImageView) convertView.findViewById(R.id.img_jing);
				holder.newIcon = (ImageView) convertView.findViewById(R.id.img_new);
				holder.titleView = (TextView) convertView.findViewById(R.id.title);
				holder.nicknameView = (TextView) convertView.findViewById(R.id.text0);
				holder.viewsView = (TextView) convertView.findViewById(R.id.text1);
				holder.repliesView = (TextView) convertView.findViewById(R.id.text2);
				holder.timeView = (TextView) convertView.findViewById(R.id.text3);
				convertView.setTag(holder);
			}
			else {
				holder = (PostViewHolder) convertView.getTag();
			}

			// 该主题的分类，1为讨论，2为投票
			String categoryType = item.getTopicCategoryId();

			// 是否置顶：1置顶
			String isTop = item.getTopicIsTop();
			String isjing = item.getTopicIsEssence();
			// 是否使用特殊颜色：1特殊颜色显示
			String isColor = item.getTopicIsHighlight();
			// 是否为新帖
			String isNew = item.getTopicIsNew();

			// Category "1" shows the picture icon when the post has an image and the topic icon
			// otherwise. "2" and "3" have their own icons, and any other value hides the icon.
			if ("1".equals(categoryType)) {
				// 讨论
				if (item.getIsImg() == 1) {
					// 图片
					holder.typeIcon.setImageResource(R.drawable.icon_bbs_tupian);
					holder.typeIcon.setVisibility(View.VISIBLE);
				}
				else {
					// 话题
					holder.typeIcon.setImageResource(R.drawable.icon_bbs_taolun);
					holder.typeIcon.setVisibility(View.VISIBLE);
				}
			} else if ("2".equals(categoryType)) {
				// 投票
				holder.typeIcon.setImageResource(R.drawable.icon_bbs_toupiao);
				holder.typeIcon.setVisibility(View.VISIBLE);
			} else if ("3".equals(categoryType)) {
				holder.typeIcon.setImageResource(R.drawable.icon_bbs_qizi);
				holder.typeIcon.setVisibility(View.VISIBLE);
			} else {
				holder.typeIcon.setVisibility(View.GONE);
			}

			// 是否置顶：1置顶
			if ("1".equals(isTop)) {
				holder.dingIcon.setImageResource(R.drawable.icon_bbs_ding);
				holder.dingIcon.setVisibility(View.VISIBLE);
			} else {
				holder.dingIcon.setVisibility(View.GONE);
			}
			// 是否使用特殊颜色：1特殊颜色显示
			if ("1".equals(isColor)) {
				String topicColor = item.getTopicColor();
				// The highlight colour is used only when it is non-empty; otherwise the default
				// grey is used.
				if (!TextUtils.isEmpty(item.getTopicColor())) {
					holder.titleView.setTextColor(Color.parseColor(topicColor));
				} else {
					holder.titleView.setTextColor(Color.parseColor("#4D4D4D"));
				}
			} else {
				holder.titleView.setTextColor(Color.parseColor("#4D4D4D"));
			}
			if ("1".equals(isjing)) {
				holder.jingIcon.setImageResource(R.drawable.icon_bbs_jing);
				holder.jingIcon.setVisibility(View.VISIBLE);
			} else {
				holder.jingIcon.setVisibility(View.GONE);
			}
			if ("1".equals(isNew)) {
				holder.newIcon.setImageResource(R.drawable.icon_bbs_new);
				holder.newIcon.setVisibility(View.VISIBLE);
			} else {
				holder.newIcon.setVisibility(View.GONE);
			}
			String level = item.getAdmin_level();
			// Cleared first so that a recycled row does not keep the previous poster's badge.
			// Levels "1" and any unlisted value leave it empty.
			holder.nicknameView.setCompoundDrawables(null, null, null, null);
			if ("2".equals(level)) {
				Drawable d = getResources().getDrawable(R.drawable.icon_banzhu);
				// 这一步必须要做,否则不会显示.
				d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
				holder.nicknameView.setCompoundDrawables(d, null, null, null);
			}else if ("3".equals(level)) {
				Drawable d = getResources().getDrawable(R.drawable.icon_banzhu);
				// 这一步必须要做,否则不会显示.
				d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
				holder.nicknameView.setCompoundDrawables(d, null, null, null);
			}else if ("1".equals(level)) {
				// 1: 无图标
			}else if ("4".equals(level)) {
				Drawable d = getResources().getDrawable(R.drawable.icon_bbs_zuoze);
				// 这一步必须要做,否则不会显示.
				d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
				holder.nicknameView.setCompoundDrawables(d, null, null, null);
			}

			holder.titleView.setText(item.getTopicTitle());
			holder.nicknameView.setText(item.getNickname());
			holder.viewsView.setText(item.getTopicViews());
			holder.repliesView.setText(item.getTopicReplies());
			// A missing or malformed post time shows as an empty string, because formatTime
			// catches the parse error.
			holder.timeView.setText(formatTime(item.getBpostTime()));

			return convertView;
		}

		final class PostViewHolder {
			ImageView typeIcon;
			ImageView dingIcon;
			ImageView jingIcon;
			ImageView newIcon;
			TextView titleView;
			TextView nicknameView;
			TextView viewsView;
			TextView repliesView;
			TextView timeView;

		}

	}
	

}
