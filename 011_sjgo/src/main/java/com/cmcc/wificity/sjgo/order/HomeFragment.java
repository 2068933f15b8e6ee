/*
 * A WebView-based shopping home page that turns special links from the page into native screens
 * and coupon actions. handleJumpUrl accepts URLs carrying a jump_type query parameter and
 * URL-decodes its "and" parameter into decodedParam. It parses that JSON into a bean, and
 * dispatchAdItem picks the target activity and extras by the bean's type. The coupon path clears
 * the coupons list, fetches coupons through httpClient, shows them in a reused BubbleTipDialog and
 * posts a receive request per coupon. onCreateView must run before onActivityCreated, which builds
 * httpClient and configures and loads the page; later HTTP-based jumps depend on that client.
 */
package com.cmcc.wificity.sjgo.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cmcc.wificity.newad.NewAdDetail;
import com.cmcc.wificity.newad.NewAdImageDetail;
import com.cmcc.wificity.newad.AdPrefs;
import com.cmcc.wificity.utils.Tools;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.activity.GoodsDetailActivity;
import com.cmcc.wificity.sjgo.activity.SJGOBrowserWapActivity;
import com.cmcc.wificity.sjgo.activity.SearchActivity;
import com.cmcc.wificity.sjgo.bean.Coupon;
import com.cmcc.wificity.sjgo.cate.CategoryActivity;
import com.cmcc.wificity.sjgo.coupons.MyCouponsActivity;
import com.cmcc.wificity.sjgo.goods.BigShowGoodsListActivity;
import com.cmcc.wificity.sjgo.goods.CateGoodsListActivity;
import com.cmcc.wificity.sjgo.goods.GoodsIndexActivity;
import com.cmcc.wificity.sjgo.goods.SmallShowGoodsGridActivity;
import com.cmcc.wificity.sjgo.utils.ApiConfig;
import com.cmcc.wificity.sjgo.utils.DeviceInfoUtils;
import com.cmcc.wificity.sjgo.utils.LoginManager;
import com.cmcc.wificity.sjgo.utils.NetworkUtils;
import com.cmcc.wificity.sjgo.utils.StringUtils;
import com.cmcc.wificity.sjgo.view.BubbleTipDialog;
import com.cmcc.wificity.sjgo.web.bean.BrandZoneBean;
import com.cmcc.wificity.sjgo.web.bean.FreeTradeZoneBean;
import com.cmcc.wificity.sjgo.web.bean.HotMarketBean;
import com.cmcc.wificity.sjgo.web.bean.HotRecommendBean;
import com.cmcc.wificity.sjgo.web.bean.OCPropagandaBean;
import com.cmcc.wificity.sjgo.web.bean.SaleAreaBean;
import com.cmcc.wificity.sjgo.web.bean.TagZoneBean;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.launcher.PluginLauncher;
import com.cylalix.wicity.core.afinal.FinalHttp;
import com.cylalix.wicity.core.api.Coreapi;
import com.cylalix.wicity.core.api.LauncherLoader;
import com.cylalix.wicity.core.api.Utility;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HTTP;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class HomeFragment extends BaseFragment implements View.OnClickListener{

	/**
	 * Configured and loaded in onActivityCreated; the chrome and view clients below are attached
	 * to it there.
	 */
	private WebView webView;
	/**
	 * Static, so every instance shares it; it stays empty until onActivityCreated builds the home
	 * page address from ApiConfig.wapBaseUrl.
	 */
	private static String homeUrl = "";
	private String userAgent = "android";

	/**
	 * Text size limits applied to the WebView settings in onActivityCreated.
	 */
	private static int minFontSize = 8;
	private static int minLogicalFontSize = 8;
	private static int defaultFontSize = 16;
	private static int defaultFixedFontSize = 13;

	/**
	 * Reset to true in onResume and in the dispatch branches that show a toast instead of opening
	 * a screen.
	 */
	private boolean canJump = true;

	private View rootView;
	/**
	 * Cleared only by stopFirstLoad.
	 */
	boolean firstLoad = true;
	/**
	 * -1 means no pending type; dispatchAdItem sets 3 for sale-area items and onResume resets it.
	 */
	int pendingType = -1;

	private TextView searchView;
	private ImageView categoryButton;
	private ImageView backButton;
	private RelativeLayout couponsLayout;
	private LinearLayout categoryLayout;
	/**
	 * Null until onActivityCreated creates it, so the jump types 22 and 28 and receiveCoupon need
	 * that lifecycle step first.
	 */
	FinalHttp httpClient ;
	/**
	 * Created lazily by showCouponDialog and set back to null by releaseCouponDialog, so the next
	 * show builds a fresh dialog.
	 */
	BubbleTipDialog couponDialog;
	/**
	 * Both handlers are built with a reference to this fragment when the instance is constructed,
	 * before any view exists.
	 */
	WebChromeHandler chromeClient = new WebChromeHandler(this);
	WebViewHandler webViewClient = new WebViewHandler(this);

	/**
	 * 生成包含用户与设备信息的 JSON 字符串
	 */
	final String buildRequestParams() {
		// Collects user ids from preferences plus device, screen, OS and network details; missing
		// preference values become empty strings.
		JSONObject params = new JSONObject();
		try {
			params.put("userId", PreferenceUtils.getInstance().getSettingStr("user_userId", "") );
			params.put("token", PreferenceUtils.getInstance().getSettingStr("usertokenId", "") );
			params.put("ucode",DeviceInfoUtils.getUcode(getActivity()));
			params.put("phone", PreferenceUtils.getInstance().getSettingStr( "phone", "" ));//用户手机号码
			params.put("cltPhone", PreferenceUtils.getInstance().getSettingStr("sim_phone", ""));//客户端手机号码
			params.put("cltVer", getVersionName(getActivity()));//客户端版本
			int[] screen = DeviceInfoUtils.getScreenSize(getActivity());
			// Width and height are joined with '*', so a 1080 by 1920 screen gives "1080*1920".
			String str = String.valueOf(screen[0]) + '*' +  String.valueOf(screen[1]);
			params.put("screen", str);//客户端屏幕宽（w )*高（h）
			params.put("phoneVer", android.os.Build.MODEL);//客户终端型号
			String version = Build.VERSION.RELEASE;
			// Adds the platform prefix only when the release string lacks it in any case, so "9"
			// becomes "android9" and a value already containing "Android" is kept.
			if(version.toUpperCase().indexOf("ANDROID") == -1){
				version = "android" + version;
			}
			params.put("sysVer", version);//客户端操作系统版本 如android2.1等
			// The device info is read twice; a null imsi is sent as an empty string so the key is
			// always present.
			params.put("imsi", (DeviceInfoUtils.getDeviceInfo(getActivity()).imsi == null ? ""
					: DeviceInfoUtils.getDeviceInfo(getActivity()).imsi));
			params.put("netType", NetworkUtils.getNetType(getActivity()));
		} catch (JSONException e) {
		}
		// If a put threw, the keys added before it remain and the partial object is still
		// returned.
		return params.toString();
	}

	/**
	 * Looks up this app's own package; if the package manager cannot find it, the result is an
	 * empty string.
	 */
	private static String getVersionName(Context context) {
		String versionName = "";
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			versionName = "";
		}
		return versionName;
	}

	/**
	 * Holds the decoded "and" parameter from the most recent handleJumpUrl call, overwritten on
	 * each matching URL.
	 */
	private String decodedParam = "";

	/**
	 * Chooses the target by the runtime type of the bean, checking the types in order; an object
	 * of any other type starts nothing.
	 */
	private void dispatchAdItem(Object bean){
		if(bean instanceof FreeTradeZoneBean){
			Intent intent = new Intent(getActivity(),SJGOBrowserWapActivity.class);
			intent.putExtra("StartWidgetUUID", ApiConfig.wapBaseUrl
					+ "cq/u002/touch/storeIndex.do?storeId="
					+ ((FreeTradeZoneBean)bean).getId());
			intent.putExtra("TITLE", ((FreeTradeZoneBean)bean).getTitle());
			intent.putExtra("isNeedControlLayout", true);
			intent.putExtra("isWap", true);

			// Only state "1" opens the store page; any other state shows a "coming soon" toast and
			// re-enables jumping.
			if("1".equals(((FreeTradeZoneBean)bean).getState())){
				ProxyActivity.from(getActivity()).startActivity(intent);
			} else {
				showToast("即将开通");
				canJump = true;
			}
		} else if(bean instanceof OCPropagandaBean){

			// A null or blank content URL opens nothing.
			if(((OCPropagandaBean)bean).getContenturl() != null && !StringUtils.isBlank(((OCPropagandaBean)bean).getContenturl())){
				Intent intent = new Intent(getActivity(),SJGOBrowserWapActivity.class);
				intent.putExtra("StartWidgetUUID", ((OCPropagandaBean)bean).getContenturl());
				intent.putExtra("TITLE", ((OCPropagandaBean)bean).getTitle());
				intent.putExtra("isWap", true);
				ProxyActivity.from(getActivity()).startActivity(intent);
			}

		} else if(bean instanceof SaleAreaBean){
			// Set before the actionId check, so it is 3 even when only the toast is shown.
			pendingType = 3;

			// An empty actionId means no running sale, so a toast is shown instead of the list
			// screen.
			if (!("".equalsIgnoreCase(((SaleAreaBean)bean).getActionId()))) {
			    Intent intent = new Intent(getActivity(),BigShowGoodsListActivity.class);
			    intent.putExtra("pageFlag", ((SaleAreaBean)bean).getPageFlag());
				intent.putExtra("actionId", ((SaleAreaBean)bean).getActionId());
				ProxyActivity.from(getActivity()).startActivity(intent);
			} else {
				showToast("亲,暂时没有活动哦,请继续关注");
			}

		} else if(bean instanceof BrandZoneBean){
			// Brand items open the category list filtered by vbrand_id, while hot-market items
			// below use cls_id.
			Intent intent=new Intent(getActivity(),CateGoodsListActivity.class);
			intent.putExtra("cate_title", ((BrandZoneBean)bean).getCate_title());
			intent.putExtra("vbrand_id", ((BrandZoneBean)bean).getVbrand_id());
			intent.putExtra("pageOptType", ((BrandZoneBean)bean).getPageOptType());
			intent.putExtra("cate_search", Boolean.getBoolean(((BrandZoneBean)bean).getCate_search()));
			ProxyActivity.from(getActivity()).startActivity(intent);
		} else if(bean instanceof HotMarketBean){
			Intent intent=new Intent(getActivity(),CateGoodsListActivity.class);
			intent.putExtra("cate_title", ((HotMarketBean)bean).getCate_title());
			intent.putExtra("pageOptType", ((HotMarketBean)bean).getPageOptType());
			intent.putExtra("cls_id", ((HotMarketBean)bean).getCls_id());
			intent.putExtra("cate_search", Boolean.getBoolean(((HotMarketBean)bean).getCate_search()));
			ProxyActivity.from(getActivity()).startActivity(intent);
		} else if(bean instanceof HotRecommendBean){
			// An empty goods id shows a toast and re-enables jumping instead of opening the goods
			// detail screen.
			if (!("".equalsIgnoreCase(((HotRecommendBean)bean).getGoodsId()))) {
				Intent intent = new Intent(getActivity(),GoodsDetailActivity.class);
				intent.putExtra("GOODSID",((HotRecommendBean)bean).getGoodsId());
				intent.putExtra("GOODSEXTID", ((HotRecommendBean)bean).getGoodsExtid());
				ProxyActivity.from(getActivity()).startActivity(intent);
			} else {
				showToast("亲,暂时没有活动哦,请继续关注");
				canJump = true;
			}
		} else if(bean instanceof TagZoneBean){
			Intent intent = new Intent();
			// Link type "1" opens a tag grid, "2" a normal second-level index with opt_type "2",
			// and "4" the special-price index with opt_type "1" and a fixed title.
			if("1".equals(((TagZoneBean)bean).getLinkType())){
				intent.setClass(getActivity(), SmallShowGoodsGridActivity.class);
				intent.putExtra("title", ((TagZoneBean)bean).getTargetName());
				intent.putExtra("tag_id", ((TagZoneBean)bean).getTargetId());
			} else if("2".equals(((TagZoneBean)bean).getLinkType())){
				// 普通二级页面
				intent.setClass(getActivity(), GoodsIndexActivity.class);
				intent.putExtra("title",((TagZoneBean)bean).getTargetName());
				intent.putExtra("id", ((TagZoneBean)bean).getTargetId());
				intent.putExtra("opt_type", "2");
			} else if("4".equals(((TagZoneBean)bean).getLinkType())){
				intent.setClass(getActivity(), GoodsIndexActivity.class);
				intent.putExtra("title", getString(R.string.tag_tejia));
				intent.putExtra("opt_type", "1");
			}
			ProxyActivity.from(getActivity()).startActivity(intent);
		} else if(bean instanceof NewAdDetail){
			// Ads are started with FLAG_ACTIVITY_NEW_TASK on the plain activity context, not
			// through ProxyActivity.
			NewAdDetail newAd = (NewAdDetail) bean;
			Context context = getActivity();
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				String android_jump_rule = newAd.android_jump_rule;
				String wap_jump_rule = newAd.wap_jump_rule;
				// The native jump rule wins over the wap rule; a literal "null" string counts as
				// absent, compared ignoring case here but exactly for the wap rule.
				if ((android_jump_rule != null && !android_jump_rule.equals(""))
						&& !android_jump_rule.equalsIgnoreCase("null")) {
					openRule(context, android_jump_rule);
				} else if ((wap_jump_rule != null)
						&& (!wap_jump_rule.equals(""))
						&& !(wap_jump_rule.equals("null"))) {
					String url = wap_jump_rule;
					// Pages under this prefix need a logged-in user; without one the intent from
					// AdPrefs.newIntent is started and the method returns without opening the
					// page.
					if (url.startsWith("http://events.example/cj/")) {
						AdPrefs helper = AdPrefs
								.getInstance(context);
						if (!helper.isLoggedIn()) {
							AdPrefs.getInstance(context);
							Intent loginIntent = AdPrefs.newIntent();
							intent.setClassName(context,
									"com.cmcc.wificity.activity.WicityValidationLoginActivity");
							context.startActivity(loginIntent);
							return;
						} else {
							String userId = AdPrefs.getInstance(
									context).getString("user_userId");
							// The user id is appended with '?' or '&' depending on whether a query
							// exists: ".../cj/a" becomes ".../cj/a?userid=42", ".../cj/a?x=1"
							// becomes ".../cj/a?x=1&userid=42".
							if (url.lastIndexOf("?") == -1) {
								url = url + "?userid=" + userId;
							} else {
								url = url + "&userid=" + userId;
							}
						}
					}
					// The browser activity is chosen by class name, so it only needs to exist in
					// the running app, not in this module.
					intent.setClassName(context,
							"com.cmcc.wificity.activity.BrowserWapActivity");
					intent.putExtra("StartWidgetUUID", url);
					intent.putExtra("TITLE", newAd.app_name);
					context.startActivity(intent);
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Only URLs containing the fixed jump prefix are acted on; others are ignored. Every path
	 * returns null, and the return value carries no information.
	 */
	final String handleJumpUrl(String contentUrl){
		Uri uri = Uri.parse(contentUrl);
		if(contentUrl.contains("http://www.123456.com/?jump_type=")){
			String jump_type = uri.getQueryParameter("jump_type");
			// The "and" parameter carries URL-encoded JSON describing the target; it stays null
			// when absent.
			decodedParam = uri.getQueryParameter("and");
			try {
				if (decodedParam != null) {
					decodedParam = URLDecoder.decode(decodedParam, "UTF-8");
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			// Types 1 to 8 parse decodedParam into a bean and pass it to dispatchAdItem only if
			// parsing yields an object; 6 and 7 share the hot-recommend bean.
			if("1".equalsIgnoreCase(jump_type)){
				// 自贸区
				FreeTradeZoneBean bean = JSON.parseObject(decodedParam, FreeTradeZoneBean.class);
				if(bean != null){
					dispatchAdItem(bean);
				}
			} else if("2".equalsIgnoreCase(jump_type)){
				// OC宣传
				OCPropagandaBean bean = JSON.parseObject(decodedParam, OCPropagandaBean.class);
				if(bean != null) dispatchAdItem(bean);
			} else if("3".equalsIgnoreCase(jump_type)){
				// 爆款特卖专区
				SaleAreaBean bean = JSON.parseObject(decodedParam, SaleAreaBean.class);
				if(bean != null) dispatchAdItem(bean);
			} else if("4".equalsIgnoreCase(jump_type)){
				// 品牌专区
				BrandZoneBean bean = JSON.parseObject(decodedParam, BrandZoneBean.class);
				if(bean != null) dispatchAdItem(bean);
			} else if("5".equalsIgnoreCase(jump_type)){
				// 热销市场
				HotMarketBean bean = JSON.parseObject(decodedParam, HotMarketBean.class);
				if(bean != null) dispatchAdItem(bean);
			} else if("6".equalsIgnoreCase(jump_type)
					|| "7".equalsIgnoreCase(jump_type)){
				// 热销推荐
				HotRecommendBean bean = JSON.parseObject(decodedParam, HotRecommendBean.class);
				if(bean != null) dispatchAdItem(bean);
			} else if("8".equalsIgnoreCase(jump_type)){
				TagZoneBean bean = JSON.parseObject(decodedParam, TagZoneBean.class);
				if(bean != null) dispatchAdItem(bean);
			} else if("17".equalsIgnoreCase(jump_type)){
				/*
				 * 17：热销推荐，直接跳到热销推荐页面
				*/
				Intent intent = new Intent(getActivity(),SJGOBrowserWapActivity.class);
				intent.putExtra("StartWidgetUUID", ApiConfig.wapBaseUrl
						+ "cq/u002/touch/hotSales.do");
				intent.putExtra("TITLE", "热卖推荐");
				intent.putExtra("isNeedControlLayout", true);
				intent.putExtra("isWap", true);
				ProxyActivity.from(getActivity()).startActivity(intent);
			} else if("20".equalsIgnoreCase(jump_type)){
				// 广告
				canJump = true;
				dispatchAdItem(parseAdDetail(decodedParam));
			} else if("22".equalsIgnoreCase(jump_type)){
				/*进入Mo生活  首页*/
				if(LoginManager.getInstance(getActivity()).isLogin()){
					// 已登录
					String url = "http://203.0.113.10:8082/ModernTaoPlugIn/area/moIndex?phone=" +
							LoginManager.getInstance(getActivity()).getPhone();
					httpClient.get(url, new TokenCallback(this));
				} else {
					Intent intent = new Intent(getActivity(),SJGOBrowserWapActivity.class);
					intent.putExtra("StartWidgetUUID",ApiConfig.moLifeUrl);
					intent.putExtra("TITLE", "Mo生活");
					intent.putExtra("isWap", true);
					ProxyActivity.from(getActivity()).startActivity(intent);
				}
			} else if("28".equalsIgnoreCase(jump_type)){
				/*首页代金券点击入口*/
				if(LoginManager.getInstance(getActivity()).isLogin()){
					// Emptied before the request so the coupon list starts clean for this fetch.
					coupons.clear();
					String url = "http://203.0.113.10:8082/ModernTaoPlugIn/newcoupon/getNewCouponByUser?userid=" +
							LoginManager.getInstance(getActivity()).getValue("user_userId");
					httpClient.get(url, new CouponListCallback2(this));
				} else {
					LoginManager.getInstance(getActivity());
					Intent intent = LoginManager.getLoginIntent();
					ProxyActivity.from(getActivity()).startActivity(intent);
				}
			} else if("99".equalsIgnoreCase(jump_type)){// 页面跳转入口
				// Type 99 opens an arbitrary page given in jump_url after URL-decoding it; an
				// empty result opens nothing.
				String url = uri.getQueryParameter("jump_url");
				try {
					url = URLDecoder.decode(url, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				if(!StringUtils.isEmpty(url)){
					Intent intent = new Intent(getActivity(),SJGOBrowserWapActivity.class);
					intent.putExtra("StartWidgetUUID",url);
					intent.putExtra("TITLE", "Mo生活");
					intent.putExtra("isWap", true);
					intent.putExtra("show", true);
					ProxyActivity.from(getActivity()).startActivity(intent);
				}

			}
		}
		return null;
	}

	/**
	 * Builds "url?key=value&key=value" from the user id and area code and returns true only for an
	 * HTTP 200 reply; the response body is never read.
	 */
	private Boolean pingUrl(String url) throws IOException {

		Map<String, String> params = new HashMap<String, String>();
   		params.put("userId", AdPrefs.getInstance(getActivity()).getValue("user_userId"));
   		params.put("area_code", AdPrefs.getInstance(getActivity()).getAreaCode());

   		StringBuilder urlstr = new StringBuilder();
   		urlstr.append(url).append("?");
   		Set<Map.Entry<String, String>> entrySet = params.entrySet();
   		// HashMap iteration order is not fixed, so the two parameters may appear in either order,
   		// e.g. "?userId=7&area_code=023" or the reverse.
   		for (Map.Entry<String, String> e : entrySet) {
   			urlstr.append(e.getKey()).append("=").append(e.getValue());
   			urlstr.append("&");
		}
   		// Removes the '&' left after the last pair.
   		urlstr.deleteCharAt(urlstr.length() - 1);

   		String str = urlstr.toString();
   		System.out.println(str);
   		URL urlEnd = new URL(str);
   		HttpURLConnection connection = (HttpURLConnection) urlEnd.openConnection();
   		connection.setRequestMethod("GET");
   		// Only the read timeout is set; the connect timeout keeps the connection's default.
   		connection.setReadTimeout(5000);
   		if (connection.getResponseCode() == 200) {
   			return true;
   		} else {
   			return false;
   		}
	}

	/**
	 * Returns null for an empty string or malformed JSON, so callers must check before use.
	 */
	private static JSONObject parseJson(String json) {
		JSONObject jsonObject = null;
		if (!TextUtils.isEmpty(json)) {
			try {
				jsonObject = new JSONObject(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return jsonObject;
	}

	/**
	 * 解析NewAdDetail
	 */
	private static NewAdDetail parseAdDetail(String body){
		// Missing string keys come back from optString as empty strings, and on_next_time defaults
		// to 3 when absent or not a number.
		JSONObject jObj = null;
		try {
			jObj = new JSONObject(body);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		NewAdDetail detail = new NewAdDetail();
		detail.ad_code = jObj.optString("ad_code");
		detail.ad_desc = jObj.optString("ad_desc");
		detail.ad_name = jObj.optString("ad_name");
		detail.adr_content = jObj.optString("adr_content");
		detail.adr_name = jObj.optString("adr_name");
		detail.adr_type = jObj.optString("adr_type");
		detail.android_jump_rule = jObj.optString("android_jump_rule");
		detail.app_code = jObj.optString("app_code");
		detail.app_name = jObj.optString("app_name");
		detail.area_list = jObj.optString("area_list");
		detail.create_date = jObj.optString("create_date");
		detail.end_date = jObj.optString("end_date");
		detail.ios_jump_rule = jObj.optString("ios_jump_rule");
		detail.jump_direct = jObj.optString("jump_direct");
		detail.location_name = jObj.optString("location_name");
		detail.location_no = jObj.optString("location_no");
		detail.location_type = jObj.optString("location_type");
		detail.on_next_time = jObj.optInt("on_next_time", 3);
		detail.order_no = jObj.optString("order_no");
		detail.platform = jObj.optString("platform");
		detail.sp_account = jObj.optString("sp_account");
		detail.start_date = jObj.optString("start_date");
		detail.status = jObj.optString("status");
		detail.user_group_name = jObj.optString("user_group_name");
		detail.wap_jump_rule = jObj.optString("wap_jump_rule");
		detail.web_jump_rule = jObj.optString("web_jump_rule");
		// An absent image array leaves the list empty, never null.
		List<NewAdImageDetail> adImageDetails = new ArrayList<NewAdImageDetail>();
		JSONArray adImageDetailJson = jObj.optJSONArray("imageInfoResponseList");
		if(adImageDetailJson != null){
			for(int i=0;i<adImageDetailJson.length();i++){
				NewAdImageDetail adImageDetail = new NewAdImageDetail();
				JSONObject jobj = adImageDetailJson.optJSONObject(i);
				adImageDetail.img_resolutiom = jobj.optString("img_resolutiom");
				adImageDetail.img_source_url = jobj.optString("img_source_url");
				adImageDetails.add(adImageDetail);
			}
		}
		detail.imageInfoResponseList = adImageDetails;
		return detail;
	}

	/**
	 * Cleared before each coupon fetch in handleJumpUrl.
	 */
	List<Coupon> coupons = new ArrayList<Coupon>();

	/**
	 * Produces a UTF-8 JSON body {"userid": ..., "couponcode": ...}; returns null if the entity
	 * cannot be created.
	 */
	final StringEntity buildCouponBody(String couponCode){
		JSONObject jo = new JSONObject();
		try {
			jo.put("userid", LoginManager.getInstance(getActivity()).getValue("user_userId"));
			jo.put("couponcode", couponCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		StringEntity se = null;
		try {
			Log.d("SJG", "params.toString() " + jo.toString());
			se = new StringEntity(jo.toString(), HTTP.UTF_8);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return se;
	}

	/**
	 * 领取代金券
	 */
	void receiveCoupon(View view, String couponCode, TextView receiveView) {
		// Posts the coupon body as JSON; CouponReceiveCallback is given receiveView so the
		// response can refer to the row that was tapped.
		httpClient.post("http://203.0.113.10:8082/ModernTaoPlugIn/newcoupon/receiveNewCoupon",
				buildCouponBody(couponCode), "application/json;charset=utf-8",
				new CouponReceiveCallback(this, receiveView));
	}

	/**
	 * Dropping the reference makes the next showCouponDialog create a new dialog and listener.
	 */
	void releaseCouponDialog(BubbleTipDialog dialog) {
		couponDialog = null;
	}

	/**
	 * 显示代金券列表弹窗
	 */
	void showCouponDialog(List<Coupon> list) {
		// An existing dialog is reused, and its key listener is attached only when the dialog is
		// first built.
		if (couponDialog == null) {
			couponDialog = new BubbleTipDialog(getActivity(), 2131296265, 2130903040);
			couponDialog.setOnKeyListener(new DialogDismissKeyListener(this));
		}
		LinearLayout couponContainer = (LinearLayout) couponDialog.findViewById(2131034129);
		// A null or empty list adds no rows, but the dialog is still shown.
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				View itemView = LayoutInflater.from(getActivity()).inflate(2130903042, null);
				TextView nameView = (TextView) itemView.findViewById(2131034147);
				TextView instructionView = (TextView) itemView.findViewById(2131034148);
				TextView receiveView = (TextView) itemView.findViewById(2131034149);
				nameView.setText(list.get(i).getCouponname());
				instructionView.setText(list.get(i).getInstractions());
				String couponCode = list.get(i).getCouponcode();
				// Each row's receive button is bound to its own coupon code, captured per
				// iteration.
				receiveView.setOnClickListener(new CouponReceiveClickListener(this, receiveView, couponCode));
				couponContainer.addView(itemView);
			}
		}
		((TextView) couponDialog.findViewById(2131034130)).setOnClickListener(new DialogDismissClickListener(this));
		// initLayout is called after all rows are added and before show.
		couponDialog.initLayout();
		couponDialog.show();
	}

	/**
	 * Only clears firstLoad; there is no way here to set it back to true.
	 */
	void stopFirstLoad(boolean flag) {
		firstLoad = false;
	}

	/**
	 * The rule is split on "∮∮" into app id, app key, business name, package, class and an
	 * optional sixth JSON field; with fewer than five fields the index error is caught and nothing
	 * starts.
	 */
	public final void openRule(Context context, String open_rule) {
		Intent intent = new Intent();
		try {
			String[] open_items = open_rule.split("∮∮");
			String packageName = open_items[3].replace(
					"com.cylalix.wicity.chongqing", "com.cmcc.wificity");
			String className = open_items[4].replace(
					"com.cylalix.wicity.chongqing", "com.cmcc.wificity");
			// A class beginning with '.' is relative to the package, so package "a.b" with ".Main"
			// gives "a.b.Main".
			if (className.startsWith(".")) {
				intent.setClassName(packageName, packageName + className);
			} else {
				intent.setClassName(packageName, className);
			}
			intent.putExtra("businessname", open_items[2]);
			// 二级入口需要的参数
			intent.putExtra("PAPPID", open_items[0]);
			intent.putExtra("PAPPKEY", open_items[1]);

			Map<String, String> params = new HashMap<String, String>();
			// Extra parameters and plugin modes apply only when there are exactly six fields;
			// otherwise the plain intent is started.
			if (open_items.length == 6) {
				String parameters = open_items[5];
				// Backslashes are stripped before parsing, so escaped JSON such as {\"k\":\"v\"}
				// becomes readable.
				if (parameters.contains("\\")) {
					parameters = parameters.replace("\\", "");
				}
				JSONObject jObj = parseJson(parameters);
				if (jObj != null) {
					Iterator<String> iterator = jObj.keys();
					if (iterator != null) {
						// Each JSON key is copied as a string both into the intent extras and into
						// params, which decides the launch mode below.
						while (iterator.hasNext()) {
							String key = iterator.next();
							String str = jObj.optString(key);
							intent.putExtra(key, str);
							params.put(key, str);
						}
					}
				}

				// Mode "1" launches a plugin activity with params and PAPPID in a bundle,
				// installing the plugin from the bundled asset "plugin/app_<id>.apk" first when it
				// is not installed.
				if (params.containsKey("appisplugin") && "1".equals(params.get("appisplugin"))) {
		    		String pluginID = open_items[0];
					String pluginPackageName = open_items[3].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
					String pluginClassName = open_items[4].replace("com.cylalix.wicity.chongqing", "com.cmcc.wificity");
					if(pluginClassName.startsWith(".")){
						pluginClassName = pluginPackageName + pluginClassName;
					}
					Context mContext = context.getApplicationContext();
					Coreapi.init(mContext);
					if(Utility.isAppInstalled(pluginID)){// 如果已安装
						Bundle bundle = new Bundle();
						String launcherClass = pluginClassName;
						for(String key : params.keySet()) {
							bundle.putString(key, params.get(key));
						}
						bundle.putString("PAPPID", pluginID);
						LauncherLoader.startLauncherActivity(mContext, pluginID, launcherClass, bundle);
					}  else {// 执行静默安装的过程
						Tools.installPluginFromAssert(mContext, "plugin/app_" + pluginID + ".apk",pluginID);
						Bundle bundle = new Bundle();
						String launcherClass = pluginClassName;
						for(String key : params.keySet()) {
							bundle.putString(key, params.get(key));
						}
						bundle.putString("PAPPID", pluginID);
						LauncherLoader.startLauncherActivity(mContext, pluginID, launcherClass, bundle);
					}
					// Each plugin mode returns so the plain startActivity at the end is not also
					// run.
					return;
				} else if (params.containsKey("appisplugin") && "12".equals(params.get("appisplugin"))) {
					// Mode "12" hands the resolved class name to the plugin launcher under the id
					// "app_" plus the app id.
					intent.putExtra("extra.class", className);

					PluginLauncher.getInstance().startPlugin("app_"+open_items[0] , intent);
					return;
				} else if (params.containsKey("appisplugin") && "14".equals(params.get("appisplugin"))) {
					// 通过 ProxyActivity 启动，extra.appid 为 "app_" + 应用id
					intent.putExtra("extra.appid", "app_" + open_items[0]);
					ProxyActivity.from(context).startActivity(intent);
					return;
				}

			}
			// Used when there is no sixth field or no recognised appisplugin value; any exception,
			// such as an unknown activity, is swallowed.
			context.startActivity(intent);
		} catch (Exception e) {
		}
	}

	/**
	 * Needs rootView from onCreateView; it sets up the HTTP client, header listeners and WebView
	 * settings, then loads the home page.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		httpClient = new FinalHttp();
		// Thirty-second timeout and no retries, so a failed request reports at once.
		httpClient.configTimeout(30000);// 设置访问超时为30秒
		httpClient.configRequestExecutionRetryCount(0); // 设置失败不重试

		webView = (WebView) rootView.findViewById(R.id.webView);

		couponsLayout = (RelativeLayout) rootView.findViewById(R.id.head_coupon);
		categoryLayout = (LinearLayout) rootView.findViewById(R.id.category_layout);
		categoryLayout.setOnClickListener(this);
		categoryButton = (ImageView) rootView.findViewById(R.id.header_category);
		categoryButton.setOnClickListener(this);
		searchView = (TextView) rootView.findViewById(R.id.header_search);
		searchView.setOnClickListener(this);
		backButton = (ImageView) rootView.findViewById(R.id.icon_back);
		backButton.setOnClickListener(this);
		homeUrl = ApiConfig.wapBaseUrl + "cq/u002/touch/homeIndex.do";

		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		WebSettings settings = webView.getSettings();
		settings.setBuiltInZoomControls(true);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings.setDefaultFontSize(defaultFontSize);
		settings.setDefaultFixedFontSize(defaultFixedFontSize);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		settings.setLightTouchEnabled(true);
		settings.setMinimumFontSize(minFontSize);
		settings.setMinimumLogicalFontSize(minLogicalFontSize);
		settings.setJavaScriptEnabled(true);
		settings.setUseWideViewPort(true);
		// Replaces the whole default user agent with the plain value "android".
		settings.setUserAgentString(userAgent);
		settings.setAllowFileAccess(true);
		settings.setNeedInitialFocus(false);
		settings.setSupportMultipleWindows(true);
		settings.setLoadWithOverviewMode(true);
		settings.setSupportZoom( false );

		webView.setWebChromeClient(chromeClient);
		webView.setWebViewClient(webViewClient);

		// setDisplayZoomControls exists only from API 11, so older devices skip it.
		if(android.os.Build.VERSION.SDK_INT>=11){
			webView.getSettings().setDisplayZoomControls( false );
		}

		webView.loadUrl(homeUrl);

		try {
			// Runs after the load call; any exception is printed and ignored, so the page still
			// loads.
			pingUrl(homeUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Search box and category icon both open the search screen; the separate category_layout row
	 * opens the category screen.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_search:
		case R.id.header_category:
			InputMethodManager imm = (InputMethodManager) searchView
			.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			View focusView = getActivity().getCurrentFocus();
			if (focusView != null) {
				// Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS; the keyboard is hidden only when a
				// view has focus, since the window token comes from it.
				imm.hideSoftInputFromWindow(focusView.getWindowToken(), 2);
			}

			Intent intent2 = new Intent(getActivity(), SearchActivity.class);
			ProxyActivity.from(getActivity()).startActivity(intent2);
			break;
		case R.id.category_layout:
			Intent intent = new Intent(getActivity(), CategoryActivity.class);
			ProxyActivity.from(getActivity()).startActivity(intent);
			break;
		case R.id.icon_back:
			getActivity().finish();
			break;
		case R.id.head_coupon:
			// The coupon header opens the user's coupons when logged in, otherwise the login
			// screen.
			if(LoginManager.getInstance(getActivity()).isLogin()){
				Intent intent3 = new Intent(getActivity(), MyCouponsActivity.class);
				ProxyActivity.from(getActivity()).startActivity(intent3);
			} else {
				LoginManager.getInstance(getActivity());
				Intent intent4 = LoginManager.getLoginIntent();
				ProxyActivity.from(getActivity()).startActivity(intent4);
			}
			break;
		}
	}

	/**
	 * The view is inflated once and kept; before returning it is removed from any previous parent,
	 * because a view with a parent cannot be added to a new container.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		if (rootView == null) {
			rootView = inflater.inflate(R.layout.activity_home_page, null);
		}
		ViewGroup vg = (ViewGroup) rootView.getParent();
		if (vg != null) {
			vg.removeView(rootView);
		}
		return rootView;
	}

	/**
	 * Returning to this screen allows jumps again and clears the pending type.
	 */
	@Override
	public void onResume() {
		super.onResume();
		canJump = true;
		pendingType = -1;
	}

}
