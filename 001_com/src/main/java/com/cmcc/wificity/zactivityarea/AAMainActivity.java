/*
 * Lists activities from a server, filtered by state, category and app, and opens the chosen one in
 * a web page. onCreate resets the static load flag and wires the views. onResume then requests the
 * first page only while that flag is set, and showActivities clears the flag once a successful,
 * non-empty page arrives. The three filter ids are fields that buildRequestJson reads on every
 * call, so changing an id before loadActivities changes the next request. Loads report back
 * through listener objects that receive this activity, and the static show and dismiss helpers
 * share the progress dialog field.
 */
package com.cmcc.wificity.zactivityarea;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cmcc.wificity.HomeBaseActivity;
import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.BrowserWapActivity;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.plus.core.views.AutoLoadPostListView;
import com.cmcc.wificity.views.AAListPopWindow;
import com.cmcc.wificity.views.PopWindowShow;
import com.cmcc.wificity.views.RefreshableView;
import com.cmcc.wificity.zactivityarea.adapter.ActivityListAdapter;
import com.cmcc.wificity.zactivityarea.bean.ActivityBean;
import com.cmcc.wificity.zactivityarea.bean.AppsBean;
import com.cmcc.wificity.zactivityarea.parser.ActivityListLoadManager;
import com.cmcc.wificity.zactivityarea.parser.AppsListLoader;
import com.cylalix.wicity.core.DisplayUtils;

import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class AAMainActivity extends HomeBaseActivity implements View.OnClickListener,RefreshableView.RefreshListener {
	/**
	 * Static, so it is shared by every instance. While it is true, each onResume reloads the list,
	 * which means an empty or failed result is requested again on every return to the screen.
	 */
	public static boolean isAANeedLoad = true;

	/**
	 * 头部标题
	 */
	private TextView titleView;
	/**
	 * 状态按钮
	 */
	TextView stateView;
	/**
	 * 类型按钮
	 */
	TextView typeView;
	/**
	 * 应用按钮
	 */
	TextView appsView;
	/**
	 * 请求的状态id，默认0，代表全部
	 */
	String stateId = "0";
	/**
	 * 请求的分类id，默认0，代表全部
	 */
	String categoryId = "0";
	/**
	 * 请求的应用id，默认0，代表全部
	 */
	String appId = "0";
	
	int stateIndex = 0;
	int categoryIndex = 0;
	int appIndex = 0;

	/**
	 * 应用列表
	 */
	List<AppsBean> appList = new ArrayList<>();
	/**
	 * 刷新控制
	 */
	RefreshableView refreshView;
	/**
	 * 显示列表
	 */
	private AutoLoadPostListView listView;

	Context context;
	ProgressDialog progressDialog;

	/**
	 * 打开活动详情页面
	 */
	static void openActivityDetail(AAMainActivity activity, ActivityBean activityBean) {
		// The detail URL appends the stored user id, token and encrypted phone to the activity's
		// request URL. Each value is an empty string when nothing is stored.
		String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
		String phone = PreferenceUtils.getInstance().getSettingStr("phone", "");
		String tokenId = PreferenceUtils.getInstance().getSettingStr("usertokenId", "");
		Intent intent = new Intent(activity.context, BrowserWapActivity.class);
		try {
			intent.putExtra("StartWidgetUUID", activityBean.getRequestUrl() + "&userId=" + userId + "&tokenId=" + tokenId
					+ "&mobile=" + Des.encrypt(phone, Base64.key));
		} catch (Exception e) {
			// If encryption throws, the same URL is built with an empty mobile value so the page
			// still opens.
			e.printStackTrace();
			intent.putExtra("StartWidgetUUID", activityBean.getRequestUrl() + "&userId=" + userId + "&tokenId=" + tokenId + "&mobile=");
		}
		intent.putExtra("TITLE", activityBean.getActName());
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}

	static void showProgress(AAMainActivity activity) {
		// A dialog is created only when none is showing, so repeated loads don't stack dialogs.
		if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
			activity.progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.loading_message));
			activity.progressDialog.setCancelable(true);
			activity.progressDialog.show();
		}
	}

	/**
	 * 请求活动列表
	 */
	final void loadActivities() {
		// 请求
		final ActivityListLoadManager manager = new ActivityListLoadManager(context,ProxyRequestHelper.proxyUrl);
		manager.setManagerListener(new MainListLoadListener(this));
		// buildRequestJson leaves currentPage as the placeholder ***. This first-page request
		// substitutes 1, so "currentPage":"***" becomes "currentPage":"1".
		manager.startManager(ProxyRequestHelper.buildParamsEntity("ams_act_list_req", buildRequestJson().replace("***", "1")));
	}

	static void dismissProgress(AAMainActivity activity) {
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
	}

	/**
	 * 构造请求活动列表的json串
	 */
	private String buildRequestJson() {
		// Returns null if a put throws JSONException. With the default filters and no stored city,
		// the JSON holds actStateId, actCategoryId and actAppId set to 0, areaId 500000, pageSize
		// 10 and currentPage ***. The placeholder is left for callers to replace.
		String jsonString = null;
		final JSONObject requestJson = new JSONObject();
		try {
			requestJson.put("actStateId", stateId);
			requestJson.put("actCategoryId", categoryId);
			requestJson.put("actAppId", appId);
			requestJson.put("sysVer", getAppVersion(context));
			requestJson.put("areaId", PreferenceUtils.getInstance().getSettingStr("curr_citycode", "500000"));
			requestJson.put("pageSize", "10");
			requestJson.put("currentPage", "***");
			jsonString = requestJson.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonString;
	}

	/**
	 * 获取客户端的版本信息
	 * 
	 * @param context
	 * @return
	 */
	private static String getAppVersion(Context context) {
		// Yields an empty string if the package lookup fails, so sysVer is then sent empty.
		String versionName = "";
		try {
			// ---get the package info---
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return versionName;
	}

	/**
	 * 构造请求应用列表的json串
	 */
	private static HttpEntity buildAppListEntity() {
		// Fetches all apps in one request by asking for page 1 with a page size of 10000. Returns
		// null when building the JSON or the entity fails.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("serviceName",  "ams_app_list_req");
			jsonObject.put("callType", "001");

			JSONObject paramsObject = new JSONObject();
			paramsObject.put("pageSize", "10000");
			paramsObject.put("currentPage", "1");

			jsonObject.put("params", paramsObject);

			return new StringEntity(jsonObject.toString(), "UTF-8");
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		return null;
	}



	/**
	 * 设置活动列表数据
	 */
	protected final void showActivities(List<ActivityBean> activityList) {
		// The first bean carries the response status. The list counts as loaded only when its
		// returnCode is 000000 and totalResults is above zero, and only then is isAANeedLoad
		// cleared.
		if (activityList != null && activityList.size() > 0 && "000000".equals(activityList.get(0).getReturnCode())
				&& activityList.get(0).getTotalResults() > 0) {
			findViewById(R.id.nodata).setVisibility(View.GONE);
			refreshView.setVisibility(View.VISIBLE);
			isAANeedLoad = false;
		} else {
			// Any other result, including null, is replaced by an empty list so the adapter never
			// gets null. The no-data view then takes the place of the refreshable list.
			activityList = new ArrayList<ActivityBean>();
			findViewById(R.id.nodata).setVisibility(View.VISIBLE);
			refreshView.setVisibility(View.GONE);
		}
		// A new adapter is set on every load, and it receives the request JSON with the ***
		// placeholder still in place.
		final ActivityListAdapter adapter = new ActivityListAdapter(context, activityList,buildRequestJson());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MainActivityItemClickListener(this));
	}

	/**
	 * 显示应用弹出窗口
	 */
	protected final void showAppsPopup() {
		// Does nothing when appList is null or empty. Otherwise the popup rows are the app names
		// in appList order.
		if (appList != null && appList.size() > 0) {
			// 初始化popwindow
			List<String> lianArray = new ArrayList<String>();
			for (int i = 0; i < appList.size(); i++) {
				lianArray.add(appList.get(i).getAppName());
			}
			final AAListPopWindow save_type_popwindow = new AAListPopWindow();
			save_type_popwindow.initSortPop(this, R.layout.activity_area_apps_pop, R.id.lv_aa_apps_pop, lianArray);
			save_type_popwindow.showAsDrop(appsView);
			// The selected background and the 5dp/20dp padding mark the filter button as open
			// while its popup shows. Setting a background resource can reset padding, so padding
			// is applied after it.
			appsView.setBackgroundResource(R.drawable.aa_search_item_bg_selected);
			appsView.setPadding( DisplayUtils.dipToPixel(5),0,DisplayUtils.dipToPixel(20),0);
			
			save_type_popwindow.setListeners(new MainAppPopItemListener(this));
			save_type_popwindow.setPopDismissListeners(new MainAppPopDismissListener(this));
		}
	}

	/**
	 * 初始化主界面
	 */
	public void initView() {
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("活动");
		
		findViewById(R.id.btn_back).setOnClickListener(new MainActionClickListener(this));
		stateView = (TextView) findViewById(R.id.tv_state);
		typeView = (TextView) findViewById(R.id.tv_type);
		appsView = (TextView) findViewById(R.id.tv_apps);
		stateView.setOnClickListener(this);
		typeView.setOnClickListener(this);
		appsView.setOnClickListener(this);

		refreshView = (RefreshableView) findViewById(R.id.refreshView);
		refreshView.setRefreshEnabled(true);
		refreshView.setRefreshListener(this);
		listView = (AutoLoadPostListView) findViewById(R.id.aa_list);
		
		// Seeds the app list with an all-apps entry whose id 0 matches the appId default that
		// means all.
		final AppsBean appsBean = new AppsBean();
		appsBean.setAppName("全部应用");
		appsBean.setAppId("0");
		appList.add(0, appsBean);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// State and type use fixed four-option popups. The apps button first requests the app list
		// from the server, and MainAppsLoadListener receives the result.
		case R.id.tv_state:
			final PopWindowShow popWindowShow = new PopWindowShow();
			popWindowShow.initSortPop(this, R.layout.activity_area_state_pop, R.id.tv_aa_state_pop_all, R.id.tv_aa_state_pop_pre, R.id.tv_aa_state_pop_ing,
					R.id.tv_aa_state_pop_over);
			popWindowShow.showAsDrop(stateView);
			stateView.setBackgroundResource(R.drawable.aa_search_item_bg_selected);
			stateView.setPadding( DisplayUtils.dipToPixel(5),0,DisplayUtils.dipToPixel(20),0);

			popWindowShow.setListeners(new MainStatePopListener(this));
			popWindowShow.setPopDismissListeners(new MainStatePopDismissListener(this));
			break;
		case R.id.tv_type:
			final PopWindowShow popWindowTypeShow = new PopWindowShow();
			popWindowTypeShow.initSortPop(this, R.layout.activity_area_type_pop, R.id.tv_aa_type_pop_all, R.id.tv_aa_type_pop_vote, R.id.tv_aa_type_pop_offer,
					R.id.tv_aa_type_pop_preview);
			popWindowTypeShow.showAsDrop(typeView);
			typeView.setBackgroundResource(R.drawable.aa_search_item_bg_selected);
			typeView.setPadding( DisplayUtils.dipToPixel(5),0,DisplayUtils.dipToPixel(20),0);

			popWindowTypeShow.setListeners(new MainTypePopListener(this));
			popWindowTypeShow.setPopDismissListeners(new MainSearchPopDismissListener(this));
			break;
		case R.id.tv_apps:
			// 请求应用列表
			final AppsListLoader appListManager = new AppsListLoader(context,ProxyRequestHelper.proxyUrl);
			appListManager.setManagerListener(new MainAppsLoadListener(this));
			appListManager.startManager(buildAppListEntity());
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_area_main);
		Intent intent = getIntent();
		// The isback value is saved to preferences only when the extra is present and non-null.
		// Otherwise the value stored earlier is kept.
		if(intent.hasExtra("isback") && intent.getStringExtra("isback") != null){
			PreferenceUtils.getInstance().SetSettingString("isback", intent.getStringExtra("isback"));
		}
		context = this;
		// Reset so a newly created screen loads on its first onResume even if an earlier instance
		// cleared the shared flag.
		isAANeedLoad = true;
		initView();
	}
	
    @Override
    protected void onStart() {
        super.onStart();
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (isAANeedLoad) {
            loadActivities();
        }        
    }
    @Override
    protected void onRestart() {
        super.onRestart();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

	@Override
	public void onRefresh(RefreshableView view) {
		// Pull-to-refresh reloads page 1 whether or not isAANeedLoad is set.
		loadActivities();
	}

}
