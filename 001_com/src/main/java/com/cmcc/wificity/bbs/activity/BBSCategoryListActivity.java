/*
 * Shows one forum's post list with a rotating advertisement banner above it. onCreate reads the
 * forum id and name from the launching intent, wires the views and listeners, then starts two
 * asynchronous requests: one for the ad list and one for the first page of posts, whose URL is
 * requestUrl plus the page number. The banner auto-scrolls through a Timer; onPause cancels only
 * its task and onResume schedules a fresh one. Static helpers that take the activity as an
 * argument (showing ads, moving the dot, opening an ad, loading the forum list) are not called
 * inside this class itself. Tapping an ad reports it to the ad servers and then opens an app, a
 * plugin or a web page, according to the ad's client rule.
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
import com.cmcc.wificity.bbs.net.CategoryRequest;
import com.cmcc.wificity.bbs.net.TopicListParser;
import com.cmcc.wificity.bbs.views.CategoryPopup;
import com.cmcc.wificity.bbs.widget.BBSTabBar;
import com.cmcc.wificity.bbs.widget.WebImageView;
import com.cmcc.wificity.newad.AdPrefs;
import com.cmcc.wificity.newad.EmptyAdParser;
import com.cmcc.wificity.newad.DeviceInfo;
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

import java.nio.charset.UnsupportedCharsetException;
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

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class BBSCategoryListActivity extends Activity {
    static final String TAG = BBSCategoryListActivity.class.getSimpleName();
    String forumId;
    String forumName;
    TextView titleView;
    private ImageButton backButton;
    private ImageButton searchButton;
    private ImageButton writeButton;
    PullToRefreshListView refreshView;
    ListView listView;
    FrameLayout adContainer;
    ViewPager adPager;
    private LinearLayout dotLayout;
    private IntentFilter filter;
    int adCount;
    int currentIndex;
    List<AdvNewBean> adList;
    /**
     * URL prefix for the post list, ending in "&page=". It is built once in onCreate, and
     * loadPosts appends the page number to it.
     */
    String requestUrl;
    /**
     * Non-null only after showAdvertisements received more than one ad. onResume checks this field
     * to decide whether to restart auto-scrolling.
     */
    Timer adTimer = null;
    TimerTask adTimerTask = null;
    BBSTabBar tabBar;
    /**
     * Labels for the tab bar. onCreate passes them with index 0 selected.
     */
    private String[] tabNames = { "全部", "推荐", "精华", "活动", "最新" };
    /**
     * page is 1-based. pageSize is written into requestUrl once in onCreate, so changing it later
     * does not affect the URL already built.
     */
    int page = 1;
    int pageSize = 15;
    CategoryPopup categoryPopup;
    
    PostListAdapter postAdapter = null;
    List<PostBean> postList = null;
    List<CategoryBean> categoryList = null;
    
    /**
     * Registered in onCreate for the "refresh_item" action and unregistered in onDestroy.
     */
    BroadcastReceiver receiver = new RefreshItemReceiver(this);
    
    /**
     * 标签栏点击监听
     */
    private BBSTabBar.OnBBSFloatItemClickListener floatItemClickListener = new FloatItemClickListener(this);
    
    Handler handler = new PagerSwitchHandler(this);

    /**
     * JSON字符串转换成JSONObject，空串返回null
     */
    private static JSONObject parseJson(String str) {
        JSONObject jsb = null;
        
        if ( !TextUtils.isEmpty( str ) )
        {
            try {
                // A malformed string is logged and leaves jsb null, so callers get null for both
                // empty and invalid input.
                jsb = new JSONObject( str );
            } catch ( JSONException e ) {
                e.printStackTrace();
            }
        } else {
            jsb = null;
        }
        
        return jsb;
    }
    
    void loadAdvertisements() {
        // The ad query carries forumId, the stored user id and the city code. Each value is
        // concatenated as text, so a null value appears as the word null.
        String userId = AdPrefs.getInstance( this ).getString( "user_userId" );
        String areaCode = AdPrefs.getInstance( this ).getCityCode();
        String url = "http://203.0.113.10:8787/bbs_cms/front/ad/clientAdInfo.action?"
                + "accessType=01" + "&forumId=" + forumId + "&userId=" + userId + "&area_code=" + areaCode;
        AdInfoRequest adRequest = new AdInfoRequest(this, url);
        // The request runs asynchronously. The ad list is delivered to AdListCallback, not
        // returned here.
        adRequest.callback = new AdListCallback(this);
        adRequest.execute();
    }
    
    private void updateDots( int position ) {
        // All dots are discarded and rebuilt on each call, one per entry in adList, and only the
        // dot at position is drawn dark. For example, 3 ads with position 1 give light, dark,
        // light.
        dotLayout.removeAllViews();
        
        // 添加新的图标
        for ( int i = 0; i < adList.size(); i++ )
        {
            LinearLayout dot = new LinearLayout( this );
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layout.leftMargin = 2;
            layout.rightMargin = 2;
            dot.setLayoutParams(layout);
            if ( i == position )
            {
                dot.setBackgroundResource(R.drawable.dot_dark);
            } else {
                dot.setBackgroundResource(R.drawable.dot_light);
            }
            dotLayout.addView(dot);
        }
    }
    
    /**
     * 点击广告：上报广告同步与日志，再按客户端规则打开应用/插件，或在浏览器中打开链接
     */
    static void openAdvertisement( BBSCategoryListActivity activity, AdvNewBean bean ) {
        String adCode = bean.getAd_code();
        String locationNo = bean.getLocation_no();
        // First step is the ad sync report. Its outcome does not affect the rest of this method,
        // which goes on even if building the JSON or the entity fails.
        EmptyAdParser syncRequest = new EmptyAdParser(activity, "http://203.0.113.20:7091/ads/api");
        JSONObject object = new JSONObject();
        try {
            object.put("service_name", "ad_syn_req");
            object.put("ad_code", adCode);
            object.put("area_code", AdPrefs.getInstance( activity ).getCityCode());
            object.put("user_id", AdPrefs.getInstance( activity ).getString( "user_userId" ));
            object.put("platform", "3");
            object.put("ucode", DeviceInfo.getUcode(activity));
            object.put("operation", DeviceInfo.getOperation(activity));
            object.put("client_version", "android");
            object.put("location_no", locationNo);
            // The body is sent as a UTF-8 string entity with content type application/json. The
            // reply goes to the AdEmptyCallback listener.
            StringEntity entity = new StringEntity(object.toString(), "UTF-8");
            syncRequest.setListener(new AdEmptyCallback(activity));
            syncRequest.post(entity, "application/json");
        } catch ( UnsupportedCharsetException e ) {
            e.printStackTrace();
        } catch ( JSONException e ) {
            e.printStackTrace();
        }
        // The view log URL is requested only when it is present, non-empty and not the literal
        // string null. The encrypted analysis token is appended as a parameter.
        if ( bean.getUrl_log() != null && !bean.getUrl_log().equals("") && !bean.getUrl_log().equalsIgnoreCase("null") )
        {
            AdLogRequest logRequest = new AdLogRequest(activity,
                    bean.getUrl_log() + "&analysis=" + activity.getAnalysis(activity.getApplicationContext()));
            logRequest.callback = new EmptyCallback(activity);
            logRequest.execute();
        }
        // FLAG_ACTIVITY_NEW_TASK is set up front, so the same intent serves both the client-rule
        // branch and the browser branch.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if ( bean.getClient_rule() != null && !bean.getClient_rule().equals("")
                && !bean.getClient_rule().equalsIgnoreCase("null") )
        {
            try {
                // 规则格式：appId∮∮appKey∮∮业务名∮∮包名∮∮类名[∮∮JSON参数]
                String[] rules = bean.getClient_rule().split("\u222e\u222e");
                // A fixed package prefix inside the rule is rewritten to this app's own prefix, in
                // both the package name and the class name.
                String packageName = rules[3].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
                String className = rules[4].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
                // A class name that starts with a dot is relative, so the package name is put in
                // front of it.
                if ( className.startsWith(".") )
                {
                    intent.setClassName(packageName, packageName + className);
                } else {
                    intent.setClassName(packageName, className);
                }
                // Rule parts 2, 0 and 1 reach the target as the businessname, PAPPID and PAPPKEY
                // extras.
                intent.putExtra("businessname", rules[2]);
                intent.putExtra("PAPPID", rules[0]);
                intent.putExtra("PAPPKEY", rules[1]);
                Map<String, String> map = new HashMap<String, String>();
                // Extra parameters are read only when there are exactly six parts. Backslashes are
                // stripped before parsing. Each JSON key becomes both an intent extra and a map
                // entry, and the map is used for the plugin checks below.
                if ( rules.length == 6 )
                {
                    String params = rules[5];
                    JSONObject paramsJson = parseJson(params.contains("\\") ? params.replace("\\", "") : params);
                    if ( paramsJson != null )
                    {
                        Iterator<String> iterator = paramsJson.keys();
                        if ( iterator != null )
                        {
                            while ( iterator.hasNext() )
                            {
                                String key = iterator.next();
                                intent.putExtra(key, paramsJson.optString(key));
                                map.put(key, paramsJson.optString(key));
                            }
                        }
                    }
                    // When appisplugin is "1", the ad launches through LauncherLoader. While
                    // PluginUtils.loading is true, the tap is dropped silently by the return
                    // below.
                    if ( map.containsKey("appisplugin") && "1".equals(map.get("appisplugin")) )
                    {
                        if ( !PluginUtils.loading )
                        {
                            String appId = rules[0];
                            String pluginPackage = rules[3].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
                            String pluginClass = rules[4].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
                            if ( pluginClass.startsWith(".") )
                            {
                                pluginClass = pluginPackage + pluginClass;
                            }
                            // Already installed: every JSON parameter, plus PAPPID, goes into the
                            // launch bundle.
                            if ( Utility.isAppInstalled(appId) )
                            {
                                Bundle bundle = new Bundle();
                                String launchClass = String.valueOf(pluginClass);
                                for ( String key : map.keySet() )
                                {
                                    bundle.putString(key, map.get(key));
                                }
                                bundle.putString("PAPPID", appId);
                                LauncherLoader.startLauncherActivity(activity, appId, launchClass, bundle);
                                return;
                            }
                            // Not installed: the APK is taken from assets at
                            // plugin/app_<appId>.apk (appId 42 gives plugin/app_42.apk), and then
                            // it is launched the same way.
                            PluginUtils.installFromAssets(activity, "plugin/app_" + appId + ".apk", appId);
                            Bundle bundle = new Bundle();
                            String launchClass = String.valueOf(pluginClass);
                            for ( String key : map.keySet() )
                            {
                                bundle.putString(key, map.get(key));
                            }
                            bundle.putString("PAPPID", appId);
                            LauncherLoader.startLauncherActivity(activity, appId, launchClass, bundle);
                            return;
                        }
                        return;
                    }
                    // When appisplugin is "12", the class name travels in the extra.class extra
                    // and the plugin id is "app_" plus appId. This launch is also skipped while
                    // loading.
                    if ( map.containsKey("appisplugin") && "12".equals(map.get("appisplugin")) )
                    {
                        if ( !PluginUtils.loading )
                        {
                            intent.putExtra("extra.class", className);
                            PluginManager.getInstance().startPluginActivity("app_" + rules[0], intent);
                        }
                        return;
                    }
                }
                // Reached when the rule has other than six parts, or when appisplugin is absent or
                // has another value. Starts the activity named by the rule.
                activity.startActivity(intent);
            } catch ( Exception e ) {
                // Any failure in rule handling shows a parameter-error toast instead of crashing.
                // This includes missing parts and a target activity that cannot be found.
                NewToast.makeToast(activity.getApplicationContext(), "参数有误，无法进入应用", NewToast.SHOWTIME).show();
            }
        } else if ( bean.getUrl() != null && !bean.getUrl().equals("") && !bean.getUrl().equalsIgnoreCase("null") )
        {
            String url = bean.getUrl();
            intent.setClass(activity, BrowserWapActivity.class);
            intent.putExtra("StartWidgetUUID",
                    url + "&analysis=" + activity.getAnalysis(activity.getApplicationContext()));
            intent.putExtra("TITLE", bean.getName());
            activity.startActivity(intent);
        }
    }
    
    void loadPosts( final String nextUrl, final int page ) {
        // The page number is appended as text, so nextUrl must end with a parameter name. For
        // example, requestUrl with page 2 gives "...&page=2". Results arrive asynchronously in
        // TopicListCallback.
        TopicListParser postListRequest = new TopicListParser(this, nextUrl + page);
        postListRequest.callback = new TopicListCallback(this);
        postListRequest.execute();
    }
    
    static void selectDot( BBSCategoryListActivity activity, int position ) {
        // Static entry point, so code that holds only the activity reference can move the
        // highlighted dot.
        activity.updateDots(position);
    }
    
    /**
     * 生成广告图片并开始轮播
     */
    static void showAdvertisements( BBSCategoryListActivity activity, List<AdvNewBean> list ) {
        // One full-size image view is built per ad. Its image loads asynchronously, and tapping
        // the view opens that same ad.
        List<WebImageView> imageList = new ArrayList<WebImageView>();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        for ( int i = 0; i < list.size(); i++ )
        {
            AdvNewBean banner = list.get(i);
            WebImageView imageView = new WebImageView(activity);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Log.d(TAG, banner.getImg());
            imageView.setURLAsync(banner.getImg());
            imageView.setClickable(true);
            imageView.setOnClickListener(new AdClickListener(activity, banner));
            imageList.add(imageView);
        }
        // The adapter is an inner class, so creating it needs the outer instance; hence
        // activity.new.
        PagerImageAdapter adapter = activity.new PagerImageAdapter( imageList );
        activity.adPager.setAdapter( adapter );
        // With zero or one ad, no dots are drawn and no timer is made, so adTimer stays null and
        // onResume starts nothing. Otherwise the first dot is highlighted and the auto-scroll task
        // first fires after 5 s, then every 5 s.
        if ( list.size() > 1 )
        {
            activity.updateDots(0);
            activity.adTimer = new Timer();
            activity.adTimerTask = new AutoScrollTask(activity);
            activity.adTimer.schedule(activity.adTimerTask, 5000L, 5000L );
        }
    }
    
    static void loadForumList( BBSCategoryListActivity activity ) {
        // Requests the forum list asynchronously. PostListCallback receives the result.
        CategoryRequest forumListRequest = new CategoryRequest(activity,
                "http://203.0.113.10:8787/bbs_cms/client/forum/queryForumList.action");
        forumListRequest.callback = new PostListCallback(activity);
        forumListRequest.execute();
    }
    
    public String getAnalysis( Context context ) {
        String analysis;
        try {
            // Joins seven tilde-separated fields: user id, device id, model, "android" plus the OS
            // release, an empty fifth field, local IP and phone number. The result is
            // DES-encrypted with a fixed key. Missing preferences become empty fields.
            analysis = Des.encrypt(             
                    PreferenceUtils.getInstance().getSettingStr("user_userId", "") + "~"       //会员号
                    + PhoneUtils.getDeviceId(context) + "~"     //设备号
                    + android.os.Build.MODEL + "~"      //设备型号
                    + "android" + android.os.Build.VERSION.RELEASE + "~"        //操作系统
                    + "" + "~"      //上网方式
                    + getLocalIpAddress() + "~"     //IP地址
                    + PreferenceUtils.getInstance().getSettingStr("phone", "")      //手机号码
                    , "20120401");
        } catch (Exception e) {
            // On any failure the token is empty, so callers still append "&analysis=" with no
            // value.
            analysis = "";
            e.printStackTrace();
        }
        
        return analysis;
    }
    
    public String getLocalIpAddress() {
        try {
            // Walks every interface and address in enumeration order and returns the first
            // non-loopback address, which may be IPv4 or IPv6. Returns an empty string when none
            // is found or when enumeration fails.
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if ( !inetAddress.isLoopbackAddress() )
                    {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch ( SocketException e ) {
            e.printStackTrace();
        }
        return "";
    }
    
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbs_categorylist);

        filter = new IntentFilter();
        filter.addAction( "refresh_item" );
        // Registered here and unregistered in onDestroy. The two calls must stay paired, because
        // unregisterReceiver throws for a receiver that is not registered.
        registerReceiver( receiver, filter );
        
        // Extras are read with the keys "formid" and "formname". If the name is missing, the page
        // counter call is skipped and the title shows empty.
        forumId = getIntent().getStringExtra("formid");
        forumName = getIntent().getStringExtra("formname");
        
        if ( !TextUtils.isEmpty(forumName) )
        {
            LocalPageCountUtil.sendLocalPage(getApplicationContext(), "AP500000000000011018",
                    LocalPageCountUtil.getUrlData(getClass().getName(), "", forumName));
        }
        
        // CategoryPopup is a shared instance, so each new activity re-initialises it and rebinds
        // its listener to itself.
        categoryPopup = CategoryPopup.getInstance();
        categoryPopup.init(BBSCategoryListActivity.this);
        categoryPopup.setListener(new CategorySelectListener(this));
        
        adContainer = (FrameLayout)findViewById(R.id.advview);
        backButton = (ImageButton)findViewById( R.id.back );
        titleView = (TextView)findViewById(R.id.titlename);
        Drawable  drawable= getResources().getDrawable(R.drawable.icon_bbs_down);
        // Bounds are set by hand because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws nothing without them.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        titleView.setCompoundDrawables(null, null, drawable, null);
        titleView.setCompoundDrawablePadding(10);
        titleView.setText( forumName );
        titleView.setClickable(true);
        
        titleView.setOnClickListener(new SearchSubmitListener(this));
        
        backButton.setOnClickListener(new BackClickListener(this));
        
        searchButton = (ImageButton)findViewById(R.id.search);
        writeButton = (ImageButton)findViewById(R.id.write);
        
        searchButton.setOnClickListener(new SearchClickListener(this));
        
        writeButton.setOnClickListener(new LoginPostClickListener(this));

        refreshView = (PullToRefreshListView)findViewById( R.id.pull_refresh_list );
        // Mode.BOTH allows pulling at both the top and the bottom of the list.
        refreshView.setMode( PullToRefreshBase.Mode.BOTH );
        listView = refreshView.getRefreshableView();
        refreshView.setOnRefreshListener( new CategoryRefreshListener(this) );
        
        dotLayout = (LinearLayout)findViewById( R.id.dotview );
        
        adPager = (ViewPager)findViewById(R.id.pager);
        
        tabBar = (BBSTabBar)findViewById(R.id.tabbar);
        // The first tab starts selected, and taps go to floatItemClickListener.
        tabBar.setTabContent(tabNames, 0, floatItemClickListener);
        
        adPager.setOnPageChangeListener( new PagerChangeListener(this) );
        
        listView.setOnItemClickListener( new PostItemClickListener(this) );

        // Ads and posts load in parallel. requestUrl must be assembled before loadPosts, since it
        // supplies the URL prefix.
        loadAdvertisements();
        requestUrl = "http://203.0.113.10:8787/bbs_cms/client/topic/findPageInfo.action?"
                + "forumId="
                + forumId
                + "&pageSize="
                + pageSize
                + "&page=";
        loadPosts(requestUrl, page);
    }
    
    
    /*
     * 移除广播
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver( receiver );
        if ( adTimer != null )
        {
            // Cancelling the Timer stops its thread and every scheduled task. Clearing the field
            // then keeps onResume from scheduling on a cancelled timer.
            adTimer.cancel();
            adTimer = null;
        }
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        if ( adTimerTask != null )
        {
            // Only the task is cancelled, and the timer is kept so onResume can schedule again. A
            // cancelled TimerTask can never be rescheduled.
            adTimerTask.cancel();
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        if ( adTimer != null  )
        {
            // A new task object is needed for the same reason. Auto-scroll resumes 5 s after the
            // activity comes back.
            adTimerTask = new AutoScrollTimerTask(this);
            adTimer.schedule(adTimerTask, 5000L, 5000L );
        }    
    }
    
    /**
     * Serves the prebuilt ad image views to the ViewPager by position. The views are created once
     * in showAdvertisements and reused, so the pager adds and removes the same objects as pages
     * come and go.
     */
    final class PagerImageAdapter extends PagerAdapter {

        public List<WebImageView> images;
        
        public PagerImageAdapter( List<WebImageView> images ) {
            this.images = images;
        }
        
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // The view is inserted at index 0 of the pager. The view object itself is the page key
            // that isViewFromObject compares by identity.
            View view = images.get(position);
            ((ViewPager) container).addView(view, 0);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((View) object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // No pager state is saved or restored. Pages are always served again from the image
            // list.
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }
        
    }
    
    /**
     * Binds PostBean rows into the bbs_category_listitem layout. Resource 0 is passed to super
     * because getView inflates the rows itself.
     */
    final class PostListAdapter extends ArrayAdapter<PostBean> {
        public PostListAdapter( Context context, List<PostBean> list ) {
            super( context, 0, list );
        }
        
        final class PostViewHolder {
            ImageView iconType;//帖子类型
            ImageView topIcon;//是否置顶
            ImageView essenceIcon;//是否精华
            ImageView newIcon;//是否最新
            TextView titleView;//标题
            TextView nicknameView;//用户名
            TextView viewsView;//点击量
            TextView repliesView;//回复量
            TextView timeView;//时间
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every flag below sets its view explicitly in both branches, because a recycled row
            // otherwise keeps whatever the previous post set.
            PostBean postBean = getItem(position);
            PostViewHolder holder;
            
            // On first use a row is inflated and its child views are cached in a holder stored as
            // the tag. Recycled rows read the holder back from the tag.
            if ( convertView == null )
            {
                holder = new PostViewHolder();
                convertView = LayoutInflater.from(BBSCategoryListActivity.this).inflate(R.layout.bbs_category_listitem, null);
                holder.iconType = (ImageView)convertView.findViewById(R.id.posttype);
                holder.topIcon = (ImageView)convertView.findViewById(R.id.img_ding);
                holder.essenceIcon = (ImageView)convertView.findViewById(R.id.img_jing);
                holder.newIcon = (ImageView)convertView.findViewById(R.id.img_new);
                holder.titleView = (TextView)convertView.findViewById(R.id.title);
                holder.nicknameView = (TextView)convertView.findViewById(R.id.text0);
                holder.viewsView = (TextView)convertView.findViewById(R.id.text1);
                holder.repliesView = (TextView)convertView.findViewById(R.id.text2);
                holder.timeView = (TextView)convertView.findViewById(R.id.text3);
                
                convertView.setTag(holder);
            } else {
                holder = (PostViewHolder)convertView.getTag();
            }
            //显示帖子类型
            String iconType = postBean.getTopicCategoryId();
            //是否置顶
            String topIcon = postBean.getTopicIsTop();
            //是否精华
            String essenceIcon = postBean.getTopicIsEssence();
            //是否高亮
            String highLightTopic = postBean.getTopicIsHighlight();
            //是否最新
            String newIcon = postBean.getTopicIsNew();
            //显示帖子类型（1文本或图文 2投票 3活动）
            if ( "1".equals( iconType ) )
            {
                // For type 1, the picture icon is used when getIsImg is 1 and the discussion icon
                // otherwise. Types other than 1 to 3, including null, hide the icon.
                if ( postBean.getIsImg() == 1 )
                {
                    holder.iconType.setImageResource(R.drawable.icon_bbs_tupian);//图文
                    holder.iconType.setVisibility(View.VISIBLE);
                } else {
                    holder.iconType.setImageResource(R.drawable.icon_bbs_taolun);//文本
                    holder.iconType.setVisibility(View.VISIBLE);
                }
            } else if ( "2".equals( iconType ) )
            {
                holder.iconType.setImageResource(R.drawable.icon_bbs_toupiao);//投票
                holder.iconType.setVisibility(View.VISIBLE);
            } else if ( "3".equals( iconType ) )
            {
                holder.iconType.setImageResource(R.drawable.icon_bbs_qizi);//活动
                holder.iconType.setVisibility(View.VISIBLE);
            } else {
                holder.iconType.setVisibility(View.GONE);
            }
            //显示置顶标识
            if ( "1".equals( topIcon ) )
            {
                holder.topIcon.setImageResource(R.drawable.icon_bbs_ding);
                holder.topIcon.setVisibility(View.VISIBLE);
            } else {
                holder.topIcon.setVisibility(View.GONE);
            }
            
            //是否高亮显示
            if ( "1".equals( highLightTopic ) )
            {
                // A highlighted post uses its own colour when one is given. Every other case
                // resets the title to the default grey.
                if ( !TextUtils.isEmpty( postBean.getTopicColor() ) )
                {
                    holder.titleView.setTextColor(Color.parseColor( postBean.getTopicColor() ));//颜色须为"#RRGGBB"格式
                } else {
                    holder.titleView.setTextColor(Color.parseColor( "#4D4D4D" ));
                }
            } else {
                holder.titleView.setTextColor(Color.parseColor( "#4D4D4D" ));
            }
            
            if ( "1".equals( essenceIcon ) )
            {
                holder.essenceIcon.setImageResource(R.drawable.icon_bbs_jing);//精华
                holder.essenceIcon.setVisibility(View.VISIBLE);
            } else {
                holder.essenceIcon.setVisibility(View.GONE);
            }
            if ( "1".equals( newIcon ) )
            {
                holder.newIcon.setImageResource(R.drawable.icon_bbs_new);//new
                holder.newIcon.setVisibility(View.VISIBLE);
            } else {
                holder.newIcon.setVisibility(View.GONE);
            }
            
            String admin_level = postBean.getAdmin_level();//用户权限等级
            // Levels 2 and 3 share one badge and level 4 gets another. Any other value clears the
            // badge left by a previous row.
            if ( "2".equals( admin_level ) || "3".equals( admin_level ))
            {
                Drawable  drawable= getResources().getDrawable(R.drawable.icon_banzhu);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                holder.nicknameView.setCompoundDrawables(drawable,null,null,null);
            } else if ( "4".equals( admin_level ))
            {
                Drawable  drawable= getResources().getDrawable(R.drawable.icon_bbs_zuoze);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                holder.nicknameView.setCompoundDrawables(drawable,null,null,null);
            } else {
                holder.nicknameView.setCompoundDrawables(null,null,null,null);
            }
            
            holder.titleView.setText(postBean.getTopicTitle());//标题
            holder.nicknameView.setText(postBean.getNickname());//呢称
            holder.viewsView.setText(postBean.getTopicViews());//点击量
            holder.repliesView.setText(postBean.getTopicReplies());//回复量
            // The post time string is shown as a relative age computed by formatTime.
            holder.timeView.setText(formatTime( postBean.getBpostTime() ));//发帖时间
            
            return convertView;
        }
        
        private String formatTime(String value) {
            String formated = "";
            try {
                // Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone. The age in
                // seconds then becomes a label using integer division: 45 s gives "45秒钟前", 125 s
                // gives "2分钟前", 7200 s gives "2小时前", and 86400 s or more shows only the date.
                long time = ( new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).parse(value).getTime();
                long ftime = System.currentTimeMillis() - time ;
                ftime /= 1000;
                // A time in the future gives a negative age and leaves the label empty.
                if ( ftime < 0 )
                {
                    
                } else if ( ftime < 60 )
                {
                    formated = ftime + "秒钟前" ;
                } else if ( ftime < 60 * 60 )
                {
                    formated = ( ftime / 60 ) + "分钟前";
                } else if ( ftime < 60 * 60 * 24 )
                {
                    formated = ( ftime / 3600 ) + "小时前";
                } else
                {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");              
                    formated = sdf.format(new Date(time));
                }
            } catch (Exception e) {
                // Null or unparseable input also yields an empty label rather than an error.
                formated = "";
            }
            
            return formated;
        }
    }

}
