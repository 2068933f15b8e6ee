/*
 * Drives the home-page advert carousel: each page is an inflated image view loaded from an
 * AdvertisSchema, cached by position and wired to an AdClickListener. openAdvertSchema turns a
 * schema into navigation, either a web page in BrowserWapActivity or a native, launcher or plugin
 * activity described by a "∮∮"-separated android URL. The adapter shares state with its listener
 * classes. AccountInfoListener feeds showAccountInfo. PhoneCheckListener stores currentPhone and
 * sends the body from buildAccountCheckEntity. ValidationListener uses progressDialog and
 * currentPhone to route to login or registration.
 */
package com.cmcc.wificity.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.BrowserWapActivity;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.entity.AdvertisSchema;
import com.cmcc.wificity.entity.CollectionResp;
import com.cmcc.wificity.login.api.CryptoHelper;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.RegexUtils;
import com.cmcc.wificity.plus.core.views.MarqueeTextView;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.useraccount.model.AccountInfoResp;
import com.cmcc.wificity.utils.AppUtils;
import com.cmcc.wificity.views.WebImageViewTwo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.pelvirex.plugin.core.PluginManager;
import com.cylalix.wicity.core.StringUtil;
import com.cylalix.wicity.core.api.LauncherLoader;
import com.cylalix.wicity.core.api.Utility;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 轮播图适配器
 *
 */
public final class AdvertPagerAdapter extends PagerAdapter {

  /**
   * context
   */
  Context context;
  
  /**
   * 广告图片列表
   * */
  private List<AdvertisSchema> adverts;

  /**
   * 系统服务
   * */
  private LayoutInflater inflater;
  
  /**
   * 广告图片的 ImageViewOptions
   * */
  private DisplayImageOptions imageOptions;
  
  /**
   * 广告的View缓存
   * key为广告位置
   * */
  private WeakHashMap<Integer, View> viewCache = new WeakHashMap<Integer, View>();
  
  @SuppressWarnings("unused")
  private boolean firstLoad = true;
  
  /**
   * 广告图的控件
   * */
  private TextView nameView ;
  
  /**
   * These text views are looked up again from the cached page on each showAccountInfo call and
   * hold only the latest lookup.
   */
  private TextView balanceView ;
  
  private TextView integralView ;
  
  private MarqueeTextView ringtoneView ;
  
  private TextView trafficView ;
  
  /**
   * Account name read from preferences on each showAccountInfo call; it is the first candidate for
   * the phone shown in the greeting.
   */
  private String loginPhone;
  
  /**
   * 获取个人信息
   * */
  private String userInfoUrl = "http://203.0.113.11:8090/cqCityAppFM/userInfoQuery/userInfoQueryAction.action?" +
			"accessType=01&phone=%s";
  
  /**
   * Listener for account-info requests; its success path calls back into showAccountInfo of this
   * adapter.
   */
  private AbstractWebLoadManager.OnWebLoadListener<AccountInfoResp> accountInfoListener = new AccountInfoListener(
			  this);
  
  /**
   * Created by ValidationListener.OnStart and dismissed by its complete, error and cancel
   * callbacks; null until an account check starts.
   */
  ProgressDialog progressDialog;
  
  /**
   * 待校验的手机号
   * */
  String currentPhone;
  
  /**
   * 登录前校验号码是否注册
   * */
  private AbstractWebLoadManager.OnWebLoadListener<String> phoneCheckListener = new PhoneCheckListener(
      this);
  
  /**
   * 登录前检查账号
   * */
  AbstractWebLoadManager.OnWebLoadListener<CollectionResp> validationListener = new ValidationListener(
      this);
  
  
  /**
   * 构造函数
   * @param context
   * @param adverts
   * @param imageOptions
   */
  public AdvertPagerAdapter(Context context, List<AdvertisSchema> adverts, DisplayImageOptions imageOptions) {
    // The list is stored as given, so a change to it needs notifyDataSetChanged before the pager
    // sees a new count.
    inflater = LayoutInflater.from(context);
    this.context = context;
    this.adverts = adverts;
    this.imageOptions = imageOptions;
  }

  /**
   * Only detaches the page; the view stays in viewCache so instantiateItem can add it again for
   * the same position.
   */
  @Override
  public void destroyItem(View container, int position, Object object) {
    ((ViewPager) container).removeView((View) object);
  }

  @Override
  public void finishUpdate(View container) {}

  @Override
  public int getCount() {    
    return adverts.size();
  }

  @Override
  public Object instantiateItem(View container, int position) {
    // A cached page for this position is added again as is, so its image is not reloaded;
    // otherwise the advert layout is inflated, the click listener bound and the async image load
    // started.
    View imageLayout = viewCache.get(position);
    final AdvertisSchema schema = adverts.get(position);
    if (imageLayout == null) {
      imageLayout = inflater.inflate(R.layout.advert, null);
      WebImageViewTwo imageView = (WebImageViewTwo)imageLayout
          .findViewById(R.id.adimage);         
      imageView.setOnClickListener(new AdClickListener(this, schema));
      try{
    	  // If loading runs out of memory, the default banner image is shown and all cached pages
    	  // are dropped; the new page is still cached afterwards.
    	  imageView.setURLAsync(schema.getImageUrl());
      } catch (OutOfMemoryError e) {
    	
    	  imageView.setImageResource(R.drawable.predetermine_image_default_454_225);
    	  viewCache.clear();
      }
      ((ViewPager) container).addView(imageLayout, 0);
      viewCache.put(position, imageLayout);
    } else {
      ((ViewPager) container).addView(imageLayout, 0);
    }
    // The returned view itself is the page key, which isViewFromObject compares by identity.
    return imageLayout;
  }

  /**
   * 解析json
   * @param jsonData
   * @return
   */
  public static JSONObject parseJson(String jsonData) {
    // Returns null for a null or empty string and for text that is not a JSON object, so callers
    // must check for null.
    JSONObject json = null;
    if (!TextUtils.isEmpty(jsonData)) {
      try {
        json = new JSONObject(jsonData);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return json;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == ((View) object);
  }

  @Override
  public void restoreState(Parcelable state, ClassLoader loader) {}

  /**
   * Nothing is saved or restored, so after recreation the pager rebuilds its pages from the list.
   */
  @Override
  public Parcelable saveState() {
    return null;
  }

  @Override
  public void startUpdate(View container) {}
  
  public static void openAdvertSchema(AdvertisSchema schema, Context context) {
    // NEW_TASK lets this start activities from a context that is not an activity.
    Intent subintent = new Intent();
    subintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // An android URL that is null, empty or the literal text "null" means the advert is a web page
    // given by its action URL.
    if (schema.getAndroidUrl() == null || schema.getAndroidUrl().equals("") 
        || schema.getAndroidUrl().equalsIgnoreCase("null")) {
      String url = schema.getActionurl();
      // Links under this promotion prefix need a logged-in user: without login the login page
      // opens and nothing else happens; with login the stored user id is appended, e.g. ".../cj/a"
      // becomes ".../cj/a?userid=42" and ".../cj/a?x=1" becomes ".../cj/a?x=1&userid=42".
      if (url.startsWith("http://promo.example/cj/")) {
        boolean isLogin = PreferenceUtils.getInstance().getSettingBool(
            "is_login", false);
        if (!isLogin) {
          NewToast.makeToast(context, "您没有登录无法使用该业务，请登录！", NewToast.SHOWTIME).show();
          context.startActivity(new Intent(context, WicityValidationLoginActivity.class));
          return;
        } else {
          String userid = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
          if (url.lastIndexOf("?") == -1) {
            url = url+"?userid="+userid;
          } else {            
            url = url+"&userid="+userid;
          }            
        }        
      }
      // The URL travels in the StartWidgetUUID extra, with the advert title as TITLE.
      subintent.setClass(context, BrowserWapActivity.class);
      subintent.putExtra("StartWidgetUUID", url);
      subintent.putExtra("TITLE", schema.getTitle());
      context.startActivity(subintent);  
      return;
    }
    try {
      // Fields by index: 0 app id, 1 app key, 2 business name, 3 package, 4 class, 5 optional JSON
      // of extras; fewer than five fields throws an index error that ends in the parameter-error
      // toast below.
      String[] pramstr = schema.getAndroidUrl().split("∮∮");
      // The old package prefix is mapped onto this app's package in both the package and the class
      // name.
      String pkg = pramstr[3].replace("com.cylalix.wicity.chongqing", 
    "com.cmcc.wificity");
      String cls = pramstr[4].replace("com.cylalix.wicity.chongqing",
    "com.cmcc.wificity");
      // A class starting with "." is relative to the package, e.g. package "com.cmcc.wificity" and
      // ".Main" give "com.cmcc.wificity.Main".
      if (cls.startsWith(".")) {
        subintent.setClassName(pkg, pkg + cls);
      } else {
        subintent.setClassName(pkg, cls);
      }
      subintent.putExtra("businessname",
              pramstr[2]);
      subintent.putExtra("PAPPID", pramstr[0]);
      subintent.putExtra("PAPPKEY",
    		  pramstr[1]);

      Map<String, String> paramMap = new HashMap<String, String>();
      // Extras and the plugin branches apply only when there are exactly six fields; with five the
      // plain activity start is used.
      if (pramstr.length == 6) {
        String json = pramstr[5];
        // Backslashes are removed before parsing, e.g. {\"a\":\"1\"} becomes {"a":"1"}.
        if (json.contains("\\")) {
          json = json.replace("\\", "");
        }
        JSONObject jsonObject = parseJson(json);
        if (jsonObject != null) {
          Iterator<String> iterator = jsonObject.keys();
          if (iterator != null) {
            while (iterator.hasNext()) {
              String key = iterator.next();
              // Each JSON key is copied both as a string extra on the intent and into paramMap,
              // which later fills the plugin bundle.
              subintent.putExtra(key, jsonObject.optString(key));
              paramMap.put(key, jsonObject.optString(key));
            }
          }
        }
        // appisplugin "1" starts the app through LauncherLoader, "12" goes through PluginManager,
        // and any other value falls through to a plain startActivity.
        if (paramMap.containsKey("appisplugin")
            && "1".equals(paramMap.get("appisplugin"))) {
          // While AppUtils.pluginBusy is set the tap is ignored without any message.
          if (AppUtils.pluginBusy) {
            return;
          }
          String appId = pramstr[0];
          String classPkg = pramstr[3].replace("com.cylalix.wicity.chongqing",
                  "com.cmcc.wificity");
          String classCls = pramstr[4].replace("com.cylalix.wicity.chongqing",
                  "com.cmcc.wificity");
          if (classCls.startsWith(".")) {            
            classCls = classPkg + classCls;
          }
          boolean isInstall = Utility.isAppInstalled(appId);
          if (isInstall) {
            // The bundle carries every parsed extra plus PAPPID; the business name and app key
            // extras set on subintent are not part of it.
            Bundle bundle = new Bundle();
            String launchClass = classCls;
            Set<String> keySet = paramMap.keySet();
            Iterator<String> it = keySet.iterator();
            while (it.hasNext()) {
              String key = it.next();
              bundle.putString(key, paramMap.get(key));
            }
            bundle.putString("PAPPID", 
                appId);
            LauncherLoader.startLauncherActivity(context, appId, launchClass,
                    bundle);
          } else {
            // unzip asset plugin apk cache
            String assetPath = "plugin/app_" + appId + ".apk";
            // A plugin that is not installed yet is first unpacked from the asset
            // plugin/app_<appId>.apk, then launched with the same bundle as in the installed case.
            AppUtils.unzipAsset(context,
                    assetPath, appId);
            Bundle bundle = new Bundle();
            String launchClass = classCls;
            Set<String> keySet = paramMap.keySet();
            Iterator<String> it = keySet.iterator();
            while (it.hasNext()) {
              String key = it.next();
              bundle.putString(key, paramMap.get(key));
            }
            bundle.putString("PAPPID",
          		  appId);
            LauncherLoader.startLauncherActivity(context, appId, launchClass,
                    bundle);
          }
          return;
        } else if (paramMap.containsKey("appisplugin")
            && "12".equals(paramMap.get("appisplugin"))) {
          if (AppUtils.pluginBusy) {
            return;
          }
          // The resolved class goes in as extra.class, and the plugin is addressed as "app_" plus
          // the app id.
          subintent.putExtra("extra.class", cls);
          PluginManager.getInstance().startPlugin("app_"
                  + pramstr[0], subintent);
          return;
        }
      }
      // Plain case: the explicit component built above is started with all extras.
      context.startActivity(subintent);
    }catch(Exception e) {
      // Any exception in this branch, including a missing activity or a short field list, ends in
      // the parameter-error toast.
      NewToast.makeToast(context, "参数有误，无法进入应用", NewToast.SHOWTIME).show();
    }
  }

  /**
   * Builds the body {"method":"account.checkAccount","params":{"phoneoremail":<encrypted phone>}}
   * that PhoneCheckListener sends; returns null if building the JSON or the entity fails.
   */
  static HttpEntity buildAccountCheckEntity(String phone) {
    JSONObject mainJson = new JSONObject();
    
    try {
			mainJson.put("method", "account.checkAccount");
			JSONObject params = new JSONObject();
			params.put("phoneoremail", 
					CryptoHelper.getInstance().
					encrypt(phone, CryptoHelper.key));
			mainJson.put("params", params);
			return new StringEntity(mainJson.toString(), "UTF-8"); 
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (java.nio.charset.UnsupportedCharsetException e) {
			e.printStackTrace();
		}

		return null;
  }

  /**
   * 显示用户信息数据
   * @param accountInfo
   */
  protected final void showAccountInfo(AccountInfoResp accountInfo) {
	  // The account panel is read from the cached page at position 1 when the list is non-empty,
	  // else position 0; if that page is not cached nothing is updated.
	  View view = viewCache.get(adverts.size() > 0 ?
			  1 : 0);
	  // The shown number falls back from the saved login name to the saved phone, then to a masked
	  // placeholder when neither is a valid phone number.
	  loginPhone = PreferenceUtils.getInstance().
		getSettingStr("useraccount", "");
	  String phone = loginPhone;
	  if (!StringUtil.isPhoneNOValid(phone)) {
		  phone = PreferenceUtils.getInstance().
			getSettingStr("phone", "");
	  }
	  if (!StringUtil.isPhoneNOValid(phone)) {
		  phone = "139********";
	  }
	  if (view != null) {
		nameView = (TextView) view.findViewById(R.id.ad_user_account_name);
		ringtoneView = (MarqueeTextView) view.
			findViewById(R.id.ad_user_account_ringtone);
		balanceView = (TextView) view.
			findViewById(R.id.ad_user_account_balance);
		integralView = (TextView) view.
			findViewById(R.id.ad_user_account_integral);
		trafficView = (TextView) view.
			findViewById(R.id.ad_user_account_traffic);
		nameView.setText(Html.fromHtml("<font color='#EEF73D'>"+phone +"</font>,您好！"));
		// An empty balance or integral shows the "暂无" text instead of a value.
		if (!"".equals(accountInfo.balance)) {
			balanceView.setText(Html.fromHtml("余额：<font color='#EEF73D'>"
				+accountInfo.balance+"</font>元"));
		} else {
			balanceView.setText(Html.fromHtml("余额："
				+"<font color='#EEF73D'>暂无</font>"));
		}			
		if (!"".equals(accountInfo.integral)) {
			integralView.setText(Html.fromHtml("积分：<font color='#EEF73D'>"
				+accountInfo.integral+"</font>分"));
		} else {
			integralView.setText(Html.fromHtml("积分："
				+"<font color='#EEF73D'>暂无</font>"));
		}
		// Ringtone names are joined with two trailing spaces each into one marquee line.
		if (accountInfo.ringtones != null && accountInfo.ringtones.size() > 0) {
			StringBuffer buf = new StringBuffer();
			for (int i = 0 ; i < accountInfo.ringtones.size(); i++) {
				buf.append(accountInfo.ringtones.get(i).name+"  ");
			}
			ringtoneView.setText(Html.fromHtml("<font color='#EEF73D'>"+buf.toString()+"</font>"));
		} else {
			ringtoneView.setText(Html.fromHtml("<font color='#EEF73D'>"
				+"暂无</font>"));
		}
		// Only type "1" entries with a positive-integer amount are summed, then integer-divided by
		// 1000 for the M display, e.g. amounts 1500 and 2700 give 4200 / 1000 = 4M.
		int traffic = 0;
		if (accountInfo.traffic != null && accountInfo.traffic.size() > 0) {
			for (int i = 0; i < accountInfo.traffic.size(); i++) {
				if ("1".equals(accountInfo.traffic.get(i).type) && 
					!"".equals(accountInfo.traffic.get(i).amount) 
					&& RegexUtils.isPositiveInteger(accountInfo.traffic.get(i).amount)) {
					traffic += Integer.parseInt(accountInfo.traffic.get(i).amount);
				}
			}
			traffic /= 1000;
			trafficView.setText(Html.fromHtml("已用流量：<font color='#EEF73D'>"
				+traffic+"</font>M"));
		} else {
			trafficView.setText(Html.fromHtml("已用流量："
				+"<font color='#EEF73D'>暂无</font>"));
		}			
      }
  }
}
