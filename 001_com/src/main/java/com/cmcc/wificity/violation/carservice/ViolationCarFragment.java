/*
 * Shows traffic-violation lookup in either a vehicle view or a driver-license view, chosen by the
 * top tab and by the stored "is_login" preference. Logged-out users fill in simple-query forms;
 * once the input passes validation it is wrapped in a single BasicInfoBean and handed to a details
 * activity. Logged-in users see a drag-sortable list of saved records fetched from the server.
 * Each server request builds a JSON envelope (serviceName, callType, params), encrypts it with
 * DesBase64Tool, and passes it as a StringEntity to a manager object whose listener receives the
 * reply. The field mode (1 vehicle, 2 driver) is shared state read almost everywhere;
 * onViewCreated binds the views that switchMode later shows.
 */
package com.cmcc.wificity.violation.carservice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zentezo.xxt.json.JSONException;
import com.zentezo.xxt.json.JsonObjectWrapper;
import com.cmcc.wificity.R;
import com.cmcc.wificity.newad.NewAdvertLoopView;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.AppUtils;
import com.cmcc.wificity.violation.BookFlagListener;
import com.cmcc.wificity.violation.ViolationConfig;
import com.cmcc.wificity.violation.ViolationMainActivity;
import com.cmcc.wificity.violation.activity.CarAddActivity;
import com.cmcc.wificity.violation.activity.CarEasyQueryActivity;
import com.cmcc.wificity.violation.activity.CarListDetailsActivity;
import com.cmcc.wificity.violation.activity.CarManagerActivity;
import com.cmcc.wificity.violation.activity.LicenseAddActivity;
import com.cmcc.wificity.violation.activity.LicenseEasyQueryActivity;
import com.cmcc.wificity.violation.activity.LicenseListDetailsActivity;
import com.cmcc.wificity.violation.activity.LicenseManagerActivity;
import com.cmcc.wificity.violation.views.CarTypeAdapter;
import com.cmcc.wificity.violation.views.DragSortListView;
import com.cmcc.wificity.violation.views.ViolationDialog;
import com.cmcc.wificity.violation.views.ViolationTitleNew;
import com.cmcc.wificity.weizhangchaxun.AppConfig;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;
import com.cmcc.wificity.launch.JumpUtils;
import com.cmcc.wificity.weizhangchaxun.manager.ResultStatusManager;
import com.cmcc.wificity.weizhangchaxun.manager.ViolationStatusManager;
import com.cmcc.wificity.weizhangchaxun.manager.ViolationListManager;
import com.pelvirex.plugin.proxy.ProxyManager2;
import com.cylalix.wicity.core.DisplayUtils;
import com.cylalix.wicity.core.StringUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.entity.StringEntity;

/**
 * One onClick handles every clickable view the fragment registers, telling them apart by comparing
 * the clicked view reference against the stored fields.
 */
public class ViolationCarFragment extends BaseFragment implements View.OnClickListener {

	TextView carTypeText;
	private EditText plateNumberInput;  //车牌号码
	private EditText engineCodeInput;  //识别代码
	private Button carQueryButton;  //车辆简易查询按钮
	private Button carSubmitButton;  //车辆提交按钮
	private ImageView archiveHelpIcon;
	private EditText simpleLicenseNameInput;  //驾驶人记录中姓名输入框
	private EditText simpleLicenseIdInput;  //驾驶人记录中身份证号输入框
	private Button licenseQueryButton;  //驾驶证简易查询按钮
	private Button licenseSubmitButton;  //驾驶证提交按钮
	private Button carManagerButton;  //车辆管理按钮
	private Button licenseManagerButton;  //驾驶证管理按钮
	LinearLayout simpleCarLayout;  //车辆简单查询界面
	LinearLayout simpleLicenseLayout;  //驾驶人简单查询界面
	LinearLayout myCarLayout;  //记录车辆时显示已记录车辆
	private ImageView plateCodeHelpIcon;
	LinearLayout myLicenseLayout;  //记录驾驶人时显示已记录驾驶人
	private ViolationTitleNew titleView;
	Activity hostActivity;
	private View rootView;
	public List<BasicInfoBean> basicInfoList;
	
	//车型编码
	String defaultCarType = "02";
	/**
	 * carTypeNames and carTypeCodes are loaded from two parallel resource arrays in onViewCreated;
	 * only the names are used here, to fill the car-type dialog.
	 */
	String[]carTypeNames;
	String[] carTypeCodes ;
	
	DragSortListView myCarListView;
	DragSortListView myLicenseListView;
	BasicInfoAdapter basicInfoAdapter;
	TextView myCarEmptyText;
	TextView myLicenseEmptyText;
	ImageView refreshButton;
	/**
	 * Set only by switchMode and 0 before it runs; list rows built while mode is 0 skip the width
	 * change and count as complete.
	 */
	int mode;  //1-车辆，2-驾驶人
	
	BookFlagListener fragmentListener;  //主界面监听
	Activity attachedActivity;
	/**
	 * Captured from the input boxes when a submit button is clicked and read later by
	 * openSimpleDetails.
	 */
	private String plateNumber, engineCode, driverName, driverIdCard;
	/**
	 * Sent as params.type by queryList; refreshList and the refresh click set it to "1" or "2" to
	 * match mode.
	 */
	private String queryType = "1";
	/**
	 * Set true when startRefreshRequest begins a status request.
	 */
	boolean refreshing = false;

	/* 列表拖动排序的监听 */
	private DragSortListView.DropListener dropListener = new DragMoveListener(this);
	
	/* 显示某一组，隐藏其他的布局 */
	void showOnlyLayout(LinearLayout vw) {
		// All four layouts are hidden first so exactly one stays visible, even if vw was already
		// showing.
		simpleCarLayout.setVisibility(View.GONE);
		myCarLayout.setVisibility(View.GONE);
		simpleLicenseLayout.setVisibility(View.GONE);
		myLicenseLayout.setVisibility(View.GONE);
		vw.setVisibility(View.VISIBLE);
	}

	/**
	 * Static forwarder to showOnlyLayout for callers that hold a fragment reference.
	 */
	static void showLayout(ViolationCarFragment fragment, LinearLayout layout) {
		fragment.showOnlyLayout(layout);
	}

	//提交列表项的排序序号
	void updateSortOrder(BasicInfoBean bean, int seq) {
		// Forwards to saveSequence, which sends the new position of a dragged row to the server.
		saveSequence(this, bean, seq);
	}

	/**
	 * Builds a "cos_info_seq1" request carrying the user id, the device id as ucode, the bean's
	 * plate, car type and code under hphm, hpzl and clsbdh, the list type and the new seq, then
	 * encrypts it. If the JSON or charset step throws, se is set to null and the manager is still
	 * started with it. The reply goes to PaymentResultListener.
	 */
	static void saveSequence(ViolationCarFragment fragment, BasicInfoBean bean, int seq) {
		String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
		// The TelephonyManager device id serves as the ucode value in both request builders.
		String deviceID = ((TelephonyManager) fragment.attachedActivity.getSystemService("phone")).getDeviceId();
		JsonObjectWrapper jsObjWrapper = new JsonObjectWrapper();
		JsonObjectWrapper jso = new JsonObjectWrapper();
		StringEntity se;
		try {
			jsObjWrapper.put("serviceName", "cos_info_seq1");
			jsObjWrapper.put("callType", "001");
			jso.put("userId", userId);
			jso.put("ucode", deviceID);
			jso.put("hphm", bean.getPLATENUMBER());
			jso.put("hpzl", bean.getCARTYPE());
			jso.put("clsbdh", bean.getCODE());
			// mode 1 gives "1"; any other mode, including 0, gives "2".
			jso.put("type", fragment.mode == 1 ? "1" : "2");
			jso.put("seq", seq);
			jsObjWrapper.put("params", jso);
			//对数据进行加密
			se = new StringEntity(DesBase64Tool.encryptWithKey(jsObjWrapper.toString(), "DES_KEY_PLACEHOLDER"), "utf-8");
		} catch (JSONException e) {
			e.printStackTrace();
			se = null;
		} catch (java.nio.charset.UnsupportedCharsetException e) {
			e.printStackTrace();
			se = null;
		}
		ViolationStatusManager manager = new ViolationStatusManager(fragment.hostActivity, buildRequestUrl(fragment.attachedActivity));
		manager.setManagerListener(new PaymentResultListener(fragment));
		manager.startManager(se);
	}

	//提示用户完善信息
	static void showIncompleteDialog(ViolationCarFragment fragment, BasicInfoBean bean, ArrayList list, int position) {
		// Asks the user to complete the record. "去完善" goes to DeleteConfirmListener with the bean;
		// "继续" goes to IncompleteInfoListener, which also carries the list and position so the
		// chosen row can still be opened.
		String infoName = fragment.mode == 1 ? "车辆信息" : "驾证资料";
		ViolationDialog.Builder builder = new ViolationDialog.Builder(fragment.attachedActivity);
		builder.title = "提示";
		builder.message = "为了您的信息安全，请完善" + infoName + "！";
		builder.setPositiveButton("去完善", ViolationDialog.DEFAULT_BUTTON_STYLE, new DeleteConfirmListener(fragment, bean));
		builder.setNegativeButton("继续", ViolationDialog.DEFAULT_BUTTON_STYLE, new IncompleteInfoListener(fragment, bean, list, position));
		builder.create().show();
	}

	//打开车辆或驾驶人的编辑界面
	void openBasicInfo(BasicInfoBean bean, boolean msgComplete) {
		openAddActivity(this, bean, msgComplete);
	}

	/**
	 * Opens CarAddActivity in vehicle mode or LicenseAddActivity in driver mode, passing the bean,
	 * flag "0" and msgComplete so the editor knows whether the record is complete.
	 */
	static void openAddActivity(ViolationCarFragment fragment, BasicInfoBean bean, boolean msgComplete) {
		Intent localIntent = null;
		if (fragment.mode == 1) {
			localIntent = new Intent(fragment.attachedActivity, CarAddActivity.class);
		} else if (fragment.mode == 2) {
			localIntent = new Intent(fragment.attachedActivity, LicenseAddActivity.class);
		}
		localIntent.putExtra("bean", bean);
		localIntent.putExtra("flag", "0");
		localIntent.putExtra("msgComplete", msgComplete);
		fragment.attachedActivity.startActivity(localIntent);
	}

	//打开违章详情列表
	void removeBasicInfo(ArrayList list, int position) {
		queryInfoItem(this, list, position);
	}

	/**
	 * Mode picks CarListDetailsActivity or LicenseListDetailsActivity; the whole list and the
	 * index are passed so the details screen can start at position. This launch uses hostActivity,
	 * not attachedActivity; both hold the same activity.
	 */
	static void queryInfoItem(ViolationCarFragment fragment, ArrayList list, int position) {
		Intent localIntent = null;
		if (fragment.mode == 1) {
			localIntent = new Intent(fragment.attachedActivity, CarListDetailsActivity.class);
		} else if (fragment.mode == 2) {
			localIntent = new Intent(fragment.attachedActivity, LicenseListDetailsActivity.class);
		}
		localIntent.putExtra("list", list);
		localIntent.putExtra("position", position);
		fragment.hostActivity.startActivity(localIntent);
	}
	
	//查询已记录的车辆或驾驶人列表
	private void queryList(String urlString, String flagType) {
		// Builds a "cos_query_list" request asking for page 1 with up to 99 records of queryType.
		// typeFlag is "0" when called from refreshList and "1" from the refresh click. A
		// JSONException is only logged, so whatever was put before the failure is still encrypted
		// and sent.
		JsonObjectWrapper jsObjWrapper = new JsonObjectWrapper();
		try {
			jsObjWrapper.put("serviceName", "cos_query_list");
			jsObjWrapper.put("callType", "001");
			JsonObjectWrapper jso = new JsonObjectWrapper();
			jso.put("userId",PreferenceUtils.getInstance().getSettingStr("user_userId", ""));
			String deviceID = ((TelephonyManager) attachedActivity.getSystemService("phone")).getDeviceId();
			jso.put("ucode",deviceID);
			jso.put("type",queryType);
			jso.put("pageSize","99");
			jso.put("currentPage","1");
			jso.put("typeFlag",flagType);
			jsObjWrapper.put("params", jso);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		//对数据进行加密
		StringEntity se = null;
		try {
			// A charset failure leaves se null; the manager is started either way and its result
			// goes to ViolationListListener.
			se = new StringEntity(DesBase64Tool.encryptWithKey(jsObjWrapper.toString(),"DES_KEY_PLACEHOLDER"),"utf-8");
		} catch (java.nio.charset.UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		ViolationListManager manager = new ViolationListManager(hostActivity,urlString);
		manager.setManagerListener(new ViolationListListener(this));
		manager.startManager(se);
	}
	
	//简单查询
	private void openSimpleDetails(boolean flagType) {
		{
			// Builds a one-entry list describing the typed query so the details activity can treat
			// it like a saved record; flagType is not read.
			BasicInfoBean ret = null;
			Intent localIntent = null;
			ArrayList<BasicInfoBean> tmpList = null;
			tmpList = new ArrayList<BasicInfoBean>();

			ret = new BasicInfoBean();
			if(mode==1){
				// Vehicle queries send defaultCarType ("02" unless changed); driver queries always
				// send "00".
				ret.setCARTYPE(defaultCarType);
				localIntent = new Intent(hostActivity, CarListDetailsActivity.class);
				localIntent.putExtra("fromwhere", "simplesearchcar");   //车辆简单查询
			}else if(mode==2){
				ret.setCARTYPE("00");
				localIntent = new Intent(hostActivity, LicenseListDetailsActivity.class);
				localIntent.putExtra("fromwhere", "simplesearchlicense");   //驾驶人简单查询
			}
			
			// In driver mode plateNumber and engineCode may never have been set; turning null or
			// the text "null" into "" keeps the toUpperCase calls below from failing.
			if(TextUtils.isEmpty(plateNumber) || "null".equalsIgnoreCase(plateNumber)){
				plateNumber="";
			}
			if(TextUtils.isEmpty(engineCode) || "null".equalsIgnoreCase(engineCode)){
				engineCode="";
			}
			ret.setPLATENUMBER(plateNumber.toUpperCase());
			ret.setCODE(engineCode.toUpperCase());
			
			// Driver name and id go on the bean as typed, even in vehicle mode where they may
			// still be null.
			ret.setXm(driverName);
			ret.setIdcard(driverIdCard);

			tmpList.add(ret);
			localIntent.putExtra("list", tmpList);
			localIntent.putExtra("position", 0);
			// The list and position extras match the ones queryInfoItem sends; isRelayTrue is the
			// extra only this path adds.
			localIntent.putExtra("isRelayTrue", true);
			if (mode==1) {
				// Each mode uses its own request code; onActivityResult here does not check it.
				startActivityForResult(localIntent,134);
			}else if(mode==2){
				startActivityForResult(localIntent,11314);
			}
		}
	}
	
	/**
	 * 判断信息是否完整。
	 * 车辆需要6位识别代码，驾驶人需要姓名。
	 */
	public static boolean isBasicInfoComplete(int modeFlag,BasicInfoBean ret){
		// Vehicle records need a CODE of exactly 6 characters, so "12345" counts as incomplete.
		// Any other mode needs a name that is neither empty nor the text "null".
		if(modeFlag == 1){
			return ret.getCODE().length()==6;
		}else{
			return !(TextUtils.isEmpty(ret.getXm()) || "null".equalsIgnoreCase(ret.getXm()));
		}
	}
	
	//车牌号码验证
	private static boolean isPlateValid(String cphm, boolean isPolice) {
		// Null or all-space input fails at once.
		boolean blnMatch=false;
		if(cphm==null || "".equals(cphm.replace(" ", ""))){
			return false;
		}
		// Default pattern: one letter and then five letters or digits across the whole string, so
		// "A12345" passes and "A1234" fails.
		String pattern = "[A-Za-z]{1}[A-Za-z0-9]{5}$";
		if (isPolice) {
			pattern = "[A-Za-z][A-Za-z0-9]{4}[\u4e00-\u9fa5]$";
		}
		Pattern stringPattern = Pattern.compile(pattern);
		Matcher m = stringPattern.matcher(cphm);
		blnMatch = m.matches();	
		return blnMatch;
	}
	
	/**
	 * Reloads the saved list for the current mode with typeFlag "0"; switchMode calls it only when
	 * the page's static refresh flag is set.
	 */
	void refreshList() {
        if (mode == 1)
            queryType = "1";
        else if(mode==2){
        	queryType = "2";
        }
		String urlString = buildRequestUrl(attachedActivity);        
		queryList(urlString, "0");
	}

	Context getHostContext() {
		return hostActivity;
	}

	void startLoading() {
		startRefreshAnimation(this);
	}

	void stopLoading() {
		stopRefreshAnimation(this);
	}

	//刷新请求
	static void startRefreshRequest(ViolationCarFragment fragment) {
		// Marks refreshing, then asks JumpUtils.searchUrl for status without a request body;
		// StatusCheckListener handles the reply.
		fragment.refreshing = true;
		ResultStatusManager manager = new ResultStatusManager(fragment.hostActivity, JumpUtils.searchUrl);
		manager.setManagerListener(new StatusCheckListener(fragment));
		manager.startManager();
	}

	//刷新图标开始转动
	static void startRefreshAnimation(ViolationCarFragment fragment) {
		// Swaps in the spinning icon and starts the rotation loaded from resources;
		// stopRefreshAnimation swaps back to the still icon and clears the animation.
		fragment.refreshButton.setBackgroundResource(R.drawable.violation_top_view_refresh);
		Animation animation = AnimationUtils.loadAnimation(fragment.attachedActivity,
				R.anim.violation_loading_dialog_progressbar);
		fragment.refreshButton.startAnimation(animation);
	}

	//刷新图标停止转动
	static void stopRefreshAnimation(ViolationCarFragment fragment) {
		fragment.refreshButton.setBackgroundResource(R.drawable.violation_refresh);
		fragment.refreshButton.clearAnimation();
	}
	
	/**
	 * Inflates the main layout without a parent; onViewCreated then finds every view inside it.
	 */
	@Override
	public final View a(LayoutInflater inflater) {
		return inflater.inflate(R.layout.violation_fragment_car_main, null);
	}
	
	
	/**
	 * Request and result codes are ignored; any return clears ViolationConfig.needLogin once
	 * "is_login" is true, and nothing here sets it back to true.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(PreferenceUtils.getInstance().getSettingBool("is_login", false)){  //用户已经登录
			ViolationConfig.needLogin = false;
		}
	}

	/**
	 * By now onViewCreated has bound the title and layouts, so switchMode can read the tab state
	 * and show a layout.
	 */
	@Override
	public final void onActivityCreated(Bundle state) {
		super.onActivityCreated(state);
		switchMode();  //初始化界面当前显示项目
	}
	
	@Override
	public final void onViewCreated(View view, Bundle state) {
		super.onViewCreated(view, state);
		attachedActivity = getActivity();
		hostActivity = getActivity();
		rootView = view;
		
		
		simpleCarLayout = (LinearLayout) rootView.findViewById(R.id.layout_simple_car);
		myCarLayout = (LinearLayout) rootView.findViewById(R.id.layout_my_car);
		simpleLicenseLayout = (LinearLayout) rootView.findViewById(R.id.layout_simple_license);
		myLicenseLayout = (LinearLayout) rootView.findViewById(R.id.layout_my_license);
		titleView = (ViolationTitleNew)rootView.findViewById(R.id.violation_title);
		titleView.setTopButtonVisable(View.VISIBLE);
		titleView.setRefreshImageVisiable(View.VISIBLE);
		// The fragment is the refresh listener, and refreshButton is that same image, so onClick
		// catches it with v==refreshButton.
		titleView.setOnRefreshImageListener(ViolationCarFragment.this);  //刷新按钮的点击监听
		refreshButton = titleView.getRefreshImage();

		carTypeText = (TextView)rootView.findViewById(R.id.car_type);
		plateNumberInput = (EditText) rootView.findViewById(R.id.cphm);
		engineCodeInput = (EditText) rootView.findViewById(R.id.sbdm);
		plateCodeHelpIcon = (ImageView) rootView.findViewById(R.id.sbdm_image);
		plateCodeHelpIcon.setOnClickListener(this);
		carSubmitButton = (Button) rootView.findViewById(R.id.simple_submit);
		carTypeNames = getResources().getStringArray(R.array.violate_car);
		carTypeCodes = getResources().getStringArray(R.array.violate_car_code);
		carTypeText.setOnClickListener(this);
		carSubmitButton.setOnClickListener(this);
		myCarListView = (DragSortListView)rootView.findViewById(R.id.my_car_listview);  //车辆已记录列表
		myCarListView.setDropListener(dropListener);
		myCarEmptyText = (TextView)rootView.findViewById(R.id.my_car_layout_nodata);
		carQueryButton = (Button) rootView.findViewById(R.id.violation_easy_query);
		carManagerButton = (Button) rootView.findViewById(R.id.violation_manager);
		carManagerButton.setOnClickListener(this);
		carQueryButton.setOnClickListener(this);
		
		simpleLicenseNameInput = (EditText) rootView.findViewById(R.id.simple_license_xm);
		simpleLicenseIdInput = (EditText) rootView.findViewById(R.id.simple_licese_idcard);
		archiveHelpIcon = (ImageView) rootView.findViewById(R.id.dabh_image);
		archiveHelpIcon.setOnClickListener(this);
		licenseSubmitButton = (Button) rootView.findViewById(R.id.license_simple_submit);
		licenseSubmitButton.setOnClickListener(this);
		
		
		myLicenseListView = (DragSortListView)rootView.findViewById(R.id.my_license_listview); //列表
		myLicenseListView.setDropListener(dropListener);
		myLicenseEmptyText = (TextView)rootView.findViewById(R.id.my_license_layout_nodata);
		licenseQueryButton = (Button) rootView.findViewById(R.id.easy_query);
		licenseManagerButton = (Button) rootView.findViewById(R.id.license_manager);
		licenseQueryButton.setOnClickListener(this);
		licenseManagerButton.setOnClickListener(this);
		NewAdvertLoopView newAdvertLoopView = (NewAdvertLoopView) rootView.findViewById(R.id.ad_view_loop);
		newAdvertLoopView.requestAds("AD_POSITION_ID_PLACEHOLDER",100);

	}
	
	
	//传入父界面
	public final void setFragmentListener(BookFlagListener listener){
		fragmentListener = listener;
	}
	
	
	/**
	 * 切换显示的界面（车辆或驾驶人）
	 */
	public final void switchMode(){
		// The vehicle view is chosen only when the left tab is checked and the right one is not;
		// every other state, including both unchecked, gives the driver view. Logged-in users get
		// the saved-record layout and a page-count event, and the list reloads only when the
		// page's static refresh flag is set. Logged-out users get the simple form and nothing is
		// sent.
		if(PreferenceUtils.getInstance().getSettingBool("is_login", false)){  //用户已经登录
			
			if (titleView.getLeftButton().isChecked()&& !titleView.getRightButton().isChecked()) //车牌
			{
				mode=1;  //类型为车辆/车辆记录页面
				this.showOnlyLayout(myCarLayout);
				LocalPageCountUtil.sendLocalPage(hostActivity, AppConfig.appId,
						LocalPageCountUtil.getUrlData("com.cmcc.wificity.violation.fragment.ViolationCarFragment", "",
								"我的违章"));
				if(ViolationMainActivity.IsRefreshPage1){
					refreshList();
				}
				
			}
			else { //驾驶证
				mode=2;
				this.showOnlyLayout(myLicenseLayout);
				LocalPageCountUtil.sendLocalPage(hostActivity, AppConfig.appId,
						LocalPageCountUtil.getUrlData("com.cmcc.wificity.violation.fragment.ViolationCarFragment", "",
								"我的驾证"));
				if(ViolationMainActivity.IsRefreshPage2){
					refreshList();
				}
			}
			
		}else{  //用户未登录
			if (titleView.getLeftButton().isChecked()&& !titleView.getRightButton().isChecked()) //车牌
			{
				mode=1;
				this.showOnlyLayout(simpleCarLayout);
			}
			else{ //驾驶证
				mode=2;
				this.showOnlyLayout(simpleLicenseLayout);
			}
		}
		// A new tab listener is installed on every call, replacing the one before.
		titleView.setRadioGroupListener(new TopTabCheckListener(this)); // 设置切换截面的监听
	}


	//通过插件打开交通违章查询
	protected final void openTrafficQuery() {
		// Does nothing while AppUtils.isLoggingOut is set. Otherwise it registers
		// ProxyLoadListener and asks the plugin proxy to open the target class named in
		// "extra.class", using a NEW_TASK intent.
		if(!AppUtils.isLoggingOut){
			ProxyManager2.getInstance().setListener(new ProxyLoadListener(this));
			Intent mIntent = new Intent();
			mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mIntent.putExtra("name", "交通违章查询");
			mIntent.putExtra("extra.class", "com.cmcc.wificity.police.home.violate.ViolateMainActivity");
			ProxyManager2.getInstance().loadApp("PLUGIN_APP_ID_PLACEHOLDER", mIntent);
		}
	}

	@Override
	public void onClick(View v) {
		// The car-type picker lists every entry of carTypeNames; OptionSelectListener receives the
		// dialog as well, so it can close it once a choice is made.
		if(v==carTypeText){
			List<String> data = new ArrayList<String>();
			data.clear();
			for (int i = 0; i < carTypeNames.length; i++) {
				data.add(carTypeNames[i]);
			}

			View contentView = LayoutInflater.from(hostActivity).inflate(R.layout.violation_cartype_list_main, null);
			ViolationDialog dialog;
			ViolationDialog.Builder builder = new ViolationDialog.Builder(hostActivity);
			builder.customView = contentView;
			builder.title = "车辆类型";
			dialog = builder.create();
			
			ListView listview = (ListView)contentView.findViewById(R.id.listview);
			final CarTypeAdapter adapter = new CarTypeAdapter(hostActivity, data);
			adapter.setItemListener(new OptionSelectListener(ViolationCarFragment.this,dialog));
			listview.setAdapter(adapter);
			
			dialog.show();
		}else if(v==carSubmitButton){
			// The plate is uppercased here; the engine code is only uppercased later, in
			// openSimpleDetails.
			plateNumber = plateNumberInput.getText().toString().toUpperCase();
			engineCode = engineCodeInput.getText().toString();
			
			if(TextUtils.isEmpty(plateNumber)){
				NewToast.makeText(hostActivity, "请输入车牌号", 3000).show();
			}else{
				// When the chosen type text is "教练车", the plate must match the pattern that ends
				// in a Chinese character.
				if("教练车".equals(carTypeText.getText().toString())){
					if(!isPlateValid(plateNumber,true)){
						NewToast.makeText(hostActivity, "请输入正确的车牌号", 3000).show();
						return;
					}					
				}else{
					if(!isPlateValid(plateNumber, false)){
						NewToast.makeText(hostActivity, "请输入正确的车牌号", 3000).show();
						return;
					}
				}
				// The code must be exactly 6 characters; StringUtil.StringFilter returning true
				// rejects it with the special-character message.
				if(TextUtils.isEmpty(engineCode) || engineCode.length()!=6){
					NewToast.makeText(hostActivity, "请输入6位识别代码", 3000).show();
				}else{
					if (StringUtil.StringFilter(engineCode)) {
						NewToast.makeText(hostActivity, "识别代码不能有特殊字符", 3000).show();
					}else{
						openSimpleDetails(true);
					}
				}
			}
		}
		else if(v==licenseSubmitButton){
			// Checks run in order: name present, id present, no special characters, then a length
			// of 15 or 18, so a 17-character id gets "您输入的身份证号有误".
			driverName = simpleLicenseNameInput.getText().toString();
			driverIdCard = simpleLicenseIdInput.getText().toString();
			
			if(driverName==null || "".equals(driverName)){
				NewToast.makeText(hostActivity, "请输入驾驶员姓名", 3000).show();
			}else{
				if(driverIdCard==null || "".equals(driverIdCard)){
					NewToast.makeText(hostActivity, "请输入驾驶员身份证号", 3000).show();
				}else{

					if (StringUtil.StringFilter(driverIdCard)) {
						NewToast.makeText(hostActivity, "不能有特殊字符", 3000).show();
					}else if(driverIdCard.length()==15 || driverIdCard.length()==18){
						openSimpleDetails(true);
					}else{
						NewToast.makeText(hostActivity, "您输入的身份证号有误", 3000).show();
					}
				}
			}
		}
		else if(v==carManagerButton){
			// Each of these four buttons opens its screen for a result; onActivityResult does not
			// tell the codes apart.
			Intent intent = new Intent(hostActivity, CarManagerActivity.class);
			this.startActivityForResult(intent, 1506);   //车辆管理界面
		}else if(v==licenseManagerButton){
			Intent intent = new Intent(hostActivity, LicenseManagerActivity.class);
			this.startActivityForResult(intent, 1505);   //驾驶人管理
		}else if(v==carQueryButton){
			Intent intent = new Intent(hostActivity, CarEasyQueryActivity.class);
			this.startActivityForResult(intent, 1507);   //车辆简单查询 
		}
		else if(v==licenseQueryButton){
			Intent intent = new Intent(hostActivity, LicenseEasyQueryActivity.class);
			this.startActivityForResult(intent, 1508);   //驾驶人简单查询 
		}else if(v==refreshButton){  //刷新
			// The page-count event always reports "我的违章", even in driver mode. The reload then
			// uses typeFlag "1", and no refresh animation is started on this path.
			LocalPageCountUtil.sendLocalPage(hostActivity, AppConfig.appId,
					LocalPageCountUtil.getUrlData("com.cmcc.wificity.violation.fragment.ViolationCarFragment", "",
							"我的违章"));
			
			if(mode==1){
				queryType="1";
			}else if(mode==2){
				queryType="2";
			}
			String urlString = buildRequestUrl(attachedActivity);
			queryList(urlString, "1");
		}else if(v == plateCodeHelpIcon){
			// Shows the help layout as it is, with zero padding around it.
			AlertDialog.Builder builder = new AlertDialog.Builder(attachedActivity);
			View contentView = LayoutInflater.from(attachedActivity).inflate(R.layout.shibiedaima_dialog, null);
			builder.setCancelable(true);
			AlertDialog dialog = builder.create();
			dialog.setView(contentView, 0, 0, 0, 0);
			dialog.show();
		}else if(v == archiveHelpIcon){
			// Reuses the same help layout but replaces its text and bottom image.
			AlertDialog.Builder builder = new AlertDialog.Builder(attachedActivity);
			View contentView = LayoutInflater.from(attachedActivity).inflate(R.layout.shibiedaima_dialog, null);
			TextView dabhTextView = (TextView) contentView.findViewById(R.id.shibiedaima_text);
			dabhTextView.setText("怎样查找档案编号");
			dabhTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.danganbianhao));
			builder.setCancelable(true);
			AlertDialog dialog = builder.create();
			dialog.setView(contentView, 0, 0, 0, 0);
			dialog.show();
		}
	}
	
	
	/**
	 * 车辆和驾驶人两种列表共用的适配器
	 * 
	 */
	final class BasicInfoAdapter extends ArrayAdapter<BasicInfoBean>{
		/** The fragment this belongs to, as its listeners reach it. */
		final ViolationCarFragment fragment = ViolationCarFragment.this;
		private LayoutInflater inflater;
		ArrayList<BasicInfoBean> items;
		public BasicInfoAdapter(Context context, List<BasicInfoBean> objects){
			super(context, 0, objects);
			// The list is cast to ArrayList, so callers must pass an ArrayList or the constructor
			// throws ClassCastException.
			this.items=(ArrayList<BasicInfoBean>) objects;
			inflater = LayoutInflater.from(context);
		}
		
		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call and its views are looked up directly; the holder
			// is only stored as the row's tag.
			BasicInfoBean ret = this.getItem(position);
			
			final class ViewHolder {
				TextView plateText;
				TextView countText;
				TextView countTitleText;
				TextView timeText;
				TextView flagText;
				Button searchButton;
				FrameLayout itemFrame;
				ImageView completeImage;
			}
			
			ViewHolder holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.violation_basicinfo_list_item,
					null);
			
			holder.plateText = (TextView) convertView
					.findViewById(R.id.violation_item_text1);
			holder.countText = (TextView) convertView
					.findViewById(R.id.violation_item_text2);
			holder.countTitleText = (TextView) convertView
					.findViewById(R.id.violation_item_text2_title);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.violation_item_text3);
			holder.flagText = (TextView) convertView.findViewById(R.id.violation_item_flag);
			holder.itemFrame = (FrameLayout) convertView.findViewById(R.id.layout_frame);
			holder.searchButton = (Button)convertView.findViewById(R.id.violation_item_btn_search);
			holder.completeImage = (ImageView)convertView.findViewById(R.id.violation_complete_message);

			
			convertView.setTag(holder);
			
			// Tapping the row frame goes to BasicInfoClickListener with this adapter and the row's
			// bean.
			holder.itemFrame.setOnClickListener(new BasicInfoClickListener(this, ret));
			if (ret.getIsOrder()) {
				holder.flagText.setVisibility(View.VISIBLE);
			}else{
				holder.flagText.setVisibility(View.GONE);
			}
			MessageFragment.setIsOrdered(ret.getIsOrder());
			holder.flagText.setOnClickListener(new BookFlagClickListener(this));
			ViewGroup.LayoutParams layParams = holder.itemFrame.getLayoutParams();

			boolean isComplete;
			// The frame is 115dp wide for vehicles and 135dp for drivers; completeness decides
			// whether the "complete your info" marker shows.
			if (mode==1) {
				layParams.width = DisplayUtils.dipToPixel(115);
				isComplete = isBasicInfoComplete(1,ret);
			}
			else if(mode==2){
				layParams.width = DisplayUtils.dipToPixel(135);
				isComplete = isBasicInfoComplete(2,ret);
			}
			else{
				isComplete = true;
			}
			
			if(isComplete){
				holder.completeImage.setVisibility(View.GONE);
			}else{
				holder.completeImage.setVisibility(View.VISIBLE);
			}
			
			holder.itemFrame.setLayoutParams(layParams);
			
			
			// STATUS "1" shows "已绑定" with the pressed icon in orange; any other value shows "未绑定"
			// with the normal icon in grey.
			if(ret.getSTATUS().equals("1")){  //设置绑定状态的文字属性
				holder.flagText.setText("已绑定");
				Drawable img = ViolationCarFragment.this.getResources().getDrawable(R.drawable.violation_icon_clip19_pressed);
				// setCompoundDrawables draws only drawables that already have bounds, so the
				// bounds are set to the icon's minimum size first.
				img.setBounds(0,0,img.getMinimumWidth(),img.getMinimumHeight());
				holder.flagText.setCompoundDrawables(img, null, null, null);
				holder.flagText.setTextColor(Color.parseColor("#dc603e")); 
			}else{
				holder.flagText.setText("未绑定");
				Drawable img = ViolationCarFragment.this.getResources().getDrawable(R.drawable.violation_icon_clip19_normal);
				img.setBounds(0,0,img.getMinimumWidth(),img.getMinimumHeight());
				holder.flagText.setCompoundDrawables(img, null, null, null);
				holder.flagText.setTextColor(Color.parseColor("#FF8C8C8C")); 
			}
			
			// A non-empty alias other than "null" wins. Otherwise vehicles show "渝" before the
			// plate, and drivers show their name, or fall back to PLATENUMBER with 10dp left
			// padding when the name is missing.
			String anotherName = ret.getANOTHERNAME();
			if(!TextUtils.isEmpty(anotherName) && !"null".equalsIgnoreCase(anotherName)){  //显示别名
				holder.plateText.setText(ret.getANOTHERNAME());
			}else{  //显示默认名
				if(mode == 1){
					holder.plateText.setText("渝"+ret.getPLATENUMBER());
				}else if(ViolationCarFragment.this.mode==2){
					String driverName = ret.getXm();
					if(TextUtils.isEmpty(driverName) || "null".equalsIgnoreCase(driverName)){
						holder.plateText.setText(ret.getPLATENUMBER());
						holder.plateText.setPadding(DisplayUtils.dipToPixel(10), 0, 0, 0);
					}else{
						holder.plateText.setText(driverName);
					}
				}
			}
			
			// With COUNTS "3", a vehicle row shows "3条违章信息" and hides the title, while a driver
			// row shows "记分：" and "3分". With "0", the count is hidden and the title alone says
			// "暂无违章信息" or "记分：0分". The non-zero branch never needs to re-show countText because
			// every row is freshly inflated.
			if(!"0".equals(ret.getCOUNTS())){  //有违章记录
				if(mode==1){
					holder.countText.setText(ret.getCOUNTS()+"条违章信息");
					holder.countTitleText.setText("");
					holder.countTitleText.setVisibility(View.GONE);
				}else if(ViolationCarFragment.this.mode==2){
					holder.countText.setText(ret.getCOUNTS()+"分");
					holder.countTitleText.setText("记分：");
					holder.countTitleText.setVisibility(View.VISIBLE);
				}
			}else{
				holder.countText.setVisibility(View.GONE);
				holder.countTitleText.setVisibility(View.VISIBLE);
				if(mode==1){
					holder.countTitleText.setText("暂无违章信息");
				}else if(ViolationCarFragment.this.mode==2){
					holder.countTitleText.setText("记分：0分");
				}
			}
			
			holder.timeText.setText(ret.getQUERYTIME());  //时间
			// The search button passes the bean and its position to InfoClickListener.
			holder.searchButton.setOnClickListener(new InfoClickListener(this, ret, position));  //查询按钮
			
			return convertView;
		}
	}

}
