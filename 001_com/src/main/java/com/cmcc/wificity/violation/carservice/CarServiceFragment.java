/*
 * Car owner services screen: an ad banner, three record shortcuts and a grid of services loaded
 * from the server. When the view is created it builds an encrypted JSON request for the service
 * list and starts a load manager whose listener, CarServiceLoadListener, receives the reply.
 * Clicking a record shortcut opens a browser activity for that record list. Clicking a grid item
 * opens a two-sided web page, starts a native activity, or opens the item's own URL, chosen by the
 * item's url field. User and device ids are encrypted with DesBase64Tool before they go into any
 * URL or request body.
 */
package com.cmcc.wificity.violation.carservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.cmcc.wificity.R;
import com.cmcc.wificity.newad.NewAdvertLoopView;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.violation.activity.ViolationBaseNewTitleWapActivity;
import com.cmcc.wificity.violation.activity.ViolationBrowserWapActivity;
import com.cmcc.wificity.violation.activity.ViolationWindowActivity;
import com.cmcc.wificity.violation.adapter.CarServiceAdapter;
import com.cmcc.wificity.violation.bean.ViolationCarServiceItem;
import com.cmcc.wificity.violation.notice.VioCMSListActivity;
import com.cmcc.wificity.violation.rank.ViolationRankActivity;
import com.cmcc.wificity.violation.top.TopMapModelActivity;
import com.cmcc.wificity.violation.views.MyGridView;
import com.cmcc.wificity.violation.views.ViolationTitleNew;
import com.cmcc.wificity.weizhangchaxun.manager.ViolationCarServiceLoadManager;
import com.pelvirex.plugin.ProxyActivity;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车主服务
 * 
 *
 */
public class CarServiceFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener{
	private LinearLayout handlingLayout;
	private LinearLayout insuranceLayout;
	private LinearLayout annualLayout;
	private LinearLayout bridgeLayout;
	private View rootView;
	/**
	 * The host activity, set when the view is created. onClick and onItemClick use it to start
	 * activities and to read the device id.
	 */
	Activity activity;
	MyGridView gridView;
	CarServiceAdapter adapter;
	
	private final String TAG = "ViolationCarServiceFragment";

	public CarServiceFragment() {
	}
	
	/**
	 * 打开h5页面
	 * @param title
	 * @param leftUrl
	 * @param rightUrl
	 * @param leftTitle
	 * @param rightTitle
	 * @param hasTopButton
	 */
	private void openWebPage(String title, String leftUrl, String rightUrl,
			String leftTitle, String rightTitle, boolean hasTopButton) {
		// Puts the title, both URL and title pairs, and hasTopButton into a bundle for
		// ViolationBaseNewTitleWapActivity. isCanKeyBack is always false. The plain single-page
		// case passes null for the right URL and for both titles.
		Intent intent = new Intent(j(),ViolationBaseNewTitleWapActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("leftUrl", leftUrl);
		bundle.putString("rightUrl", rightUrl);
		bundle.putString("leftTitle", leftTitle);
		bundle.putString("rightTitle", rightTitle);
		bundle.putBoolean("isCanKeyBack", false);
		bundle.putBoolean("hasTopButton", hasTopButton);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtras(bundle);
		// The intent is started through ProxyActivity.getRemoteActivity instead of this fragment,
		// with the new-task flag set above.
		ProxyActivity.getRemoteActivity(j()).startActivity(intent);
	}

	@Override
	public final View a(LayoutInflater inflater) {
		// Inflating with a null parent means the layout_ attributes of the root element are not
		// applied.
		return inflater.inflate(R.layout.violation_fragment_car_service, null);
	}
	
	@Override
    public final void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        activity=j();
        rootView = view;
        ViolationTitleNew violationTitle = (ViolationTitleNew) rootView
                .findViewById(R.id.violation_title);
        // INVISIBLE hides the right button but keeps its space in the title bar.
        violationTitle.setTopText("车主服务");
        violationTitle.getRightBtn().setVisibility(View.INVISIBLE);
        NewAdvertLoopView ad_view_loop = (NewAdvertLoopView) rootView.findViewById(R.id.ad_view_loop);
        ad_view_loop.requestAds("ADLAP50000000000001066119", 100);//车主服务广告

        handlingLayout = (LinearLayout)rootView.findViewById(R.id.weizhangchuli_layout);
		// The violation handling shortcut is hidden and gets no click listener. Only the
		// insurance, annual audit and road-bridge layouts reach onClick.
		handlingLayout.setVisibility(View.GONE);
        insuranceLayout=(LinearLayout) rootView.findViewById(R.id.baoxianjilu_layout);
        annualLayout=(LinearLayout) rootView.findViewById(R.id.nianshenjilu_layout);
        bridgeLayout=(LinearLayout) rootView.findViewById(R.id.luqiaojilu_layout);
        gridView = (MyGridView) rootView.findViewById(R.id.car_service_gridview);
        
        gridView.setOnItemClickListener(this);
        insuranceLayout.setOnClickListener(this);
        annualLayout.setOnClickListener(this);
        bridgeLayout.setOnClickListener(this);
        
        // 查询车主服务列表
		String userId = PreferenceUtils.getInstance().getSettingStr("user_userId","");
		TelephonyManager tm = (TelephonyManager) activity
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Reading the device id needs the phone state permission. The id is sent as ucode in the
		// request.
		String ucode = tm.getDeviceId();
		
		
		JSONObject paramsRoot = new JSONObject();
		JSONObject params = new JSONObject();
		StringEntity stringEntity = null;
		// The body is {serviceName, callType "001", params{userId, ucode}}, serialized and
		// encrypted as one string. If building the JSON or finding the charset fails, stringEntity
		// stays null and is still passed to startManager.
		try {
			paramsRoot.put("serviceName",
					"cos_get_wz_expand_list");
			paramsRoot.put("callType", "001");
			
			params.put("userId", userId);
			params.put("ucode", ucode);
			paramsRoot.put("params", params);
			// 请求参数加密
			stringEntity = new StringEntity(DesBase64Tool.encryptWithKey(
					paramsRoot.toString(), "CHANGEME"), "utf-8");
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (java.nio.charset.UnsupportedCharsetException e) {
			 e.printStackTrace();
		}
        // The service address carries the token and version query built by buildRequestUrl.
        String businessUrl = buildRequestUrl(activity);
		ViolationCarServiceLoadManager violationLoadManager = new ViolationCarServiceLoadManager(activity, businessUrl);
		// The listener holds this fragment, so the reply can reach the grid and adapter fields.
		violationLoadManager.setManagerListener(new CarServiceLoadListener(this));
		violationLoadManager.startManager(stringEntity);
       
    }
	
	@Override
	public void onClick(View v) {
		 
		// The stored user id is read fresh on each click and encrypted separately for each record
		// URL.
		String userId = PreferenceUtils.getInstance().getSettingStr("user_userId","");
		String leftUrl = "";
		String title = "";
		switch (v.getId()) {
		
		// Each shortcut sets a title and a list URL with the encrypted user id. Both feed the same
		// browser activity launch below.
		case R.id.baoxianjilu_layout:
			title = "保险记录";
			leftUrl = "http://203.0.113.10:8899/cos/service/insurance/insuranceList?userId="
					+ DesBase64Tool.encryptWithKey(userId, "CHANGEME");

			break;
		case R.id.nianshenjilu_layout:
			title = "年审记录";
			leftUrl = "http://203.0.113.10:8899/cos/service/annualaudit/annualauditList?userId="
					+ DesBase64Tool.encryptWithKey(userId, "CHANGEME");

			break;
		case R.id.luqiaojilu_layout:
			title = "路桥记录";
			leftUrl = "http://203.0.113.10:8899/cos/service/roadBridge/roadBridgeList?userId="
					+ DesBase64Tool.encryptWithKey(userId, "CHANGEME");
			
			break;
		
		default:
			break;
		}
		
		// The URL goes in the StartWidgetUUID extra and the title in TITLE for
		// ViolationBrowserWapActivity.
		Intent intent = new Intent();
		intent.setClass(activity, ViolationBrowserWapActivity.class);
		intent.putExtra("StartWidgetUUID", leftUrl);
		intent.putExtra("TITLE", title);
		activity.startActivity(intent);
		
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long id) {
		
		// Each null check along the chain of view, adapter, list and item simply ends the click.
		// position is used directly as an index into the adapter's service list.
		if (arg0 != null) {
			CarServiceAdapter adapter = (CarServiceAdapter) arg0
					.getAdapter();
			if (adapter != null) {
				List<ViolationCarServiceItem> services = adapter
						.getServices();
				if (services != null) {
					ViolationCarServiceItem service = services.get(position);
					if (service != null) {
						// Both ids are encrypted once here and reused in every web URL built
						// below. The native activities below do not receive them.
						String userId = DesBase64Tool.encryptWithKey(
								PreferenceUtils.getInstance().getSettingStr("user_userId", ""), "CHANGEME");
						TelephonyManager tm = (TelephonyManager) activity
								.getSystemService(Context.TELEPHONY_SERVICE);
						String ucode = DesBase64Tool.encryptWithKey(
								tm.getDeviceId(), "CHANGEME");			
						
						
						String name = "";
						String url = "";
						String leftNavTitle ="";
						String rightNavTitle = "";
						
						// The item's url field serves as a routing key. Eight fixed labels select
						// a built-in web page or native screen, and any other value is opened as a
						// URL.
						if("违章处理".equals(service.getUrl())) {
							//违章处理
							name = service.getName();

							url = "http://203.0.113.10:8899/cos/service/traffic/queryWzDealList?userId=" + userId;

							leftNavTitle = "违章处理";
							rightNavTitle = "违章代缴";
							// Here the second side is a fixed external page. In the other
							// two-sided cases it is the matching record list for the user.
							openWebPage(name, url, "https://tts.example/tts/",leftNavTitle,rightNavTitle,true);
						} else if("办保险".equals(service.getUrl())) {
							name = service.getName();

							String rightUrl = "http://203.0.113.10:8899/cos/service/insurance/insuranceList?userId=" + userId;
							// The insurance calculator page gets both the encrypted user id and
							// the encrypted device id, plus an orderStatus parameter with no
							// value.
							url = "http://203.0.113.10:8899/cos/service/insurance/insuranceCal?userId=" + userId
									+ "&ucode=" + ucode + "&orderStatus=";

							leftNavTitle = "保险计算";
							rightNavTitle = "我的保单";
							openWebPage(name, url, rightUrl,leftNavTitle,rightNavTitle,true);
						} else if("办年审".equals(service.getUrl())) {
							name = service.getName();

							// The type parameter is encrypted the same way as the ids. This branch
							// sends "4" and the road-bridge branch sends "3".
							String type = DesBase64Tool.encryptWithKey("4", "CHANGEME");
							String rightUrl = "http://203.0.113.10:8899/cos/service/annualaudit/annualauditList?userId=" + userId;
							url = "http://203.0.113.10:8899/cos/service/annualaudit/annualauditDeal?userId=" + userId
									+ "&type=" + type;

							leftNavTitle = "年审办理";
							rightNavTitle = "年审记录";
							openWebPage(name, url, rightUrl,leftNavTitle,rightNavTitle,true);
						} else if("办路桥".equals(service.getUrl())) {
							name = service.getName();

							String type = DesBase64Tool.encryptWithKey("3", "CHANGEME");
							String rightUrl = "http://203.0.113.10:8899/cos/service/roadBridge/roadBridgeList?userId=" + userId;
							url = "http://203.0.113.10:8899/cos/service/roadBridge/roadBridgeDeal?userId=" + userId
									+ "&type=" + type;

							leftNavTitle = "办理路桥";
							rightNavTitle = "路桥记录";
							openWebPage(name, url, rightUrl,leftNavTitle,rightNavTitle,true);
						} else if("违章路段排行".equals(service.getUrl())) {
							//违章路段排行
							Intent fjgfdIntent = new Intent(activity,
									ViolationRankActivity.class);
							a(fjgfdIntent);
						} else if("附近违章高发地".equals(service.getUrl())) {
							//违章高发地图标注
							Intent fjgfdIntent = new Intent(activity,
									TopMapModelActivity.class);
							a(fjgfdIntent);
						} else if("违章处理窗口".equals(service.getUrl())){
							//违章处理窗口
							Intent mapIntent = new Intent(activity,
									ViolationWindowActivity.class);
							a(mapIntent);
						} else if("办事指南".equals(service.getUrl())){
							Intent banshiIntent = new Intent(activity,
									VioCMSListActivity.class);
							a(banshiIntent);
						} else {
							//其他服务打开h5页面
							name = service.getName();
							url = service.getUrl();
							
							// An unknown entry opens only when both name and url are non-empty.
							// Otherwise the click does nothing.
							if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(url)) {
								openWebPage(name, url, null, null, null, false);
							}
						}
					}
				}

			}
		}
		
	}
	
	
}
