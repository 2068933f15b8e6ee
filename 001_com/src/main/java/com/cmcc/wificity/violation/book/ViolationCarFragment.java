/*
 * Hosts a two-mode violation page: a server-loaded list of the user's cars, and a simple query
 * form for one plate plus a four-character code. onViewCreated binds views and click listeners,
 * and refreshMode must run after it because it touches those views. refreshMode picks the layout
 * from PageTrackingState.isSimpleMode, reloads the list while ViolationMainActivity.IsRefreshPage1
 * is set, and installs TopSwitchListener. Request results arrive through the package-private
 * listener classes, which write this fragment's fields directly. onClick routes the car-type
 * picker, the validated form submit, the manager screen and manual refresh.
 */
package com.cmcc.wificity.violation.book;

import android.app.Activity;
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.newad.NewAdvertLoopView;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.AppUtils;
import com.cmcc.wificity.violation.MainActivityListener;
import com.cmcc.wificity.violation.PageTrackingState;
import com.cmcc.wificity.violation.ViolationMainActivity;
import com.cmcc.wificity.violation.activity.CarListDetailsActivity;
import com.cmcc.wificity.violation.activity.CarManagerActivity;
import com.cmcc.wificity.violation.views.CarTypeAdapter;
import com.cmcc.wificity.violation.views.DragSortListView;
import com.cmcc.wificity.violation.views.ViolationDialog;
import com.cmcc.wificity.violation.views.ViolationTitleNew;
import com.cmcc.wificity.weizhangchaxun.PageCodes;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;
import com.cmcc.wificity.weizhangchaxun.manager.MixInfoManager;
import com.cmcc.wificity.weizhangchaxun.manager.ViolationListManager;
import com.pelvirex.plugin.manager.PluginManager;
import com.cylalix.wicity.core.DisplayUtils;
import com.cylalix.wicity.core.StringUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

public class ViolationCarFragment extends ProgressFragment implements
		View.OnClickListener {
	/**我的车辆 简单 */
	LinearLayout simpleLayout;
	LinearLayout myCarLayout;
	ViolationTitleNew titleBar;
	TextView carTypeText;
	private EditText plateInput;
	private EditText codeInput;
	private Button submitButton;
	/** 车辆类型 */
	String[] carTypeNames;
	/** 车辆类型代码 */
	String[] carTypeCodes;
	/**
	 * Sent as hpzl by the simple query and stored in the detail bean; CarTypeSelectListener
	 * replaces it with the code of the picked type.
	 */
	String carTypeCode = "02";
	/**车辆信息 */
	public List<BasicInfoBean> carList;
	/**车牌号 */
	String plateNumber;
	/**车辆识别码 */
	String vinCode;
	DragSortListView listView;
	CarInfoAdapter adapter;
	TextView noDataText;
	/** 车辆列表的type */
	String type = "1";
	/** 简单查询 */
	private Button simpleSearchButton;
	private Button managerButton;
	private View rootView;
	/** 触发刷新 */
	ImageView refreshButton;
	/** 回调 */
	MainActivityListener callback;
	/** 宿主Activity */
	Activity hostActivity;
	/**
	 * Assigned the same getActivity() result as hostActivity in onViewCreated.
	 */
	Activity activity;
	/**
	 * Request code for the car manager screen; onActivityResult does not inspect request codes and
	 * only re-reads the login flag.
	 */
	private final int REQ_SEARCH_ACTIVITY = 1506;
	/**
	 * Guard read and set by TopSwitchListener so its status request is sent once per fragment
	 * instance.
	 */
	boolean dataLoaded = false;
	/**
	 * List endpoint used when refreshMode reloads; violationUrl below is used by the refresh and
	 * simple-search buttons, and both receive the same userId and type body.
	 */
	private String carListUrl = "http://203.0.113.1:8080/cqflyingCityHTTPServer/"
			+ "externalAction!external.action?phoneNumber=13800000000"
			+ "&serverName=weizhangTicket" + "&methodName=getWzList";
	private String violationUrl = "http://203.0.113.1:8080/cqflyingCityHTTPServer/"
			+ "externalAction!external.action?phoneNumber=13800000000"
			+ "&serverName=weizhangTicket"
			+ "&methodName=getViolationInfoInTime";

	@Override
	public final View a(final LayoutInflater inflater) {
		final View v = inflater.inflate(R.layout.violation_fragment_car_main,
				null);
		return v;
	}

	@Override
	public final void onActivityResult(final int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only leaves simple mode when the login flag is now true, for any request code; views are
		// not switched here but on the next refreshMode call.
		if (PreferenceUtils.getInstance().getSettingBool("is_login", false)) {
			PageTrackingState.isSimpleMode = false;
		}
	}

	@Override
	public final void a(Bundle savedInstanceState) {
		super.a(savedInstanceState);
		refreshMode();
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		this.hostActivity = getActivity();
		this.activity = getActivity();
		this.rootView = view;
		this.simpleLayout = (LinearLayout) view
				.findViewById(R.id.layout_simple_car);
		this.myCarLayout = (LinearLayout) view
				.findViewById(R.id.layout_my_car);
		this.titleBar = (ViolationTitleNew) view
				.findViewById(R.id.violation_title);
		this.titleBar.setTopButtonVisable(View.VISIBLE);
		this.titleBar.setTopTexts("我的违章", "违章查询");
		
		this.carTypeText = (TextView) view.findViewById(R.id.car_type);
		this.plateInput = (EditText) view.findViewById(R.id.cphm);
		this.codeInput = (EditText) view.findViewById(R.id.sbdm);
		this.submitButton = (Button) view.findViewById(R.id.simple_submit);
		this.carTypeNames = getResources()
				.getStringArray(R.array.violate_car);
		this.carTypeCodes = getResources().getStringArray(
				R.array.violate_car_code);
		this.carTypeText.setOnClickListener(this);
		this.submitButton.setOnClickListener(this);
		this.listView = (DragSortListView) view.findViewById(R.id.listview);
		// dropListener is a field initializer, so it already holds a CarSortDropListener when this
		// runs.
		listView.setDropListener(this.dropListener);
		this.noDataText = (TextView) view.findViewById(R.id.layout_nodata);
		this.simpleSearchButton = (Button) view
				.findViewById(R.id.violation_simple_search);
		this.managerButton = (Button) view.findViewById(R.id.violation_manager);
		this.refreshButton = (ImageView) view
				.findViewById(R.id.violation_btn_refresh_anim);
		this.refreshButton.setOnClickListener(this);
		this.managerButton.setOnClickListener(this);
		this.simpleSearchButton.setOnClickListener(this);
		
		
		//广告部分
		NewAdvertLoopView newAdvertLoopView = (NewAdvertLoopView) view
				.findViewById(R.id.ad_view_loop);
		newAdvertLoopView.loadAdvert("ADLAP50000000000001066119", 100);

	}

	public final void setCallback(MainActivityListener callback) {
		this.callback = callback;
	}

	public final void refreshMode() {
		if (!PageTrackingState.isSimpleMode) {
			this.simpleLayout.setVisibility(View.GONE);
			this.myCarLayout.setVisibility(View.VISIBLE);
			this.titleBar.getRightButton().setChecked(false);
			this.titleBar.getLeftButton().setChecked(true);
			
			LocalPageCountUtil.sendLocalPage(this.activity, PageCodes.carPage,
					LocalPageCountUtil.getUrlData("com.cmcc.wificity.violation.fragment.ViolationCarFragment", "", "我的违章"));
			// Reloads only while the flag is set; CarQueryListener clears it after a parsed
			// response, so later refreshMode calls reuse the shown list.
			if (ViolationMainActivity.IsRefreshPage1) {
				type = "1";
				loadCarList(carListUrl);
			}
		} else {
			this.myCarLayout.setVisibility(View.GONE);
			this.simpleLayout.setVisibility(View.VISIBLE);
			
			LocalPageCountUtil.sendLocalPage(this.activity, PageCodes.carPage,
					LocalPageCountUtil.getUrlData("com.cmcc.wificity.violation.fragment.ViolationCarFragment", "", "违章查询"));
			this.titleBar.getRightButton().setChecked(true);
			this.titleBar.getLeftButton().setChecked(false);
		}
		// Registered after the toggle buttons are set above, and replaced with a new instance on
		// every call.
		this.titleBar.setRadioGroupListener(new TopSwitchListener(this));
	}

	/** 进行车辆列表的加载 */
	private void loadCarList(String url) {
		// Form body: userId from preferences, empty when none is stored, plus the current list
		// type.
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		params.add(new BasicNameValuePair("userId", PreferenceUtils
				.getInstance().getSettingStr("user_userId", "")));
		params.add(new BasicNameValuePair("type", type));

		ViolationListManager mRequestTask = new ViolationListManager(
				activity, url);
		mRequestTask.setManagerListener(new CarQueryListener(this));
		// If UTF-8 encoding is rejected the request never starts, so CarQueryListener receives no
		// callback.
		try {
			mRequestTask.startManager(new UrlEncodedFormEntity(params, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns false for null or all-space input, otherwise full-string match. Normal rule: a
	 * letter then five letters or digits, e.g. "A12345" passes. Larger rule: a letter, four
	 * letters or digits, then one character from U+4E00 to U+9FA5, e.g. "A1234" followed by one
	 * such character.
	 */
	private static boolean isValidPlate(String strPlate, boolean larger) {
		boolean result = false;
		if ((strPlate != null) && !"".equals(strPlate.replace(" ", ""))) {
			String rule = "[A-Za-z]{1}[A-Za-z0-9]{5}$";
			if (larger) {
				rule = "[A-Za-z][A-Za-z0-9]{4}[\u4e00-\u9fa5]$";
			}
			Pattern pattern = Pattern.compile(rule);
			Matcher matcher = pattern.matcher(strPlate);
			result = matcher.matches();
		}
		return result;
	}

	/** 以简单查询输入的车辆打开详情页面 */
	void showCarDetails(boolean isRelayTrue) {
		ArrayList<BasicInfoBean> list = new ArrayList<BasicInfoBean>();
		BasicInfoBean bean = new BasicInfoBean();
		bean.setCARTYPE(this.carTypeCode);
		bean.setPLATENUMBER(this.plateNumber.toUpperCase());
		bean.setCODE(this.vinCode.toUpperCase());
		list.add(bean);
		Intent intent = new Intent(this.activity, CarListDetailsActivity.class);
		intent.putExtra("list", list);
		intent.putExtra("position", 0);
		intent.putExtra("fromwhere", "simplesearchcar");
		intent.putExtra("isRelayTrue", isRelayTrue);
		startActivityForResult(intent, 134);
	}

	protected final void openViolateQuery() {
		// Starts the plugin only when it is not already open; the load listener is registered
		// before startApp so it is in place for the load.
		if (!AppUtils.isPluginOpened) {
			PluginManager.getInstance().setLoadListener(new CarProxyLoadListener(this));
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("name", "交通违章查询");
			intent.putExtra("extra.class","com.cmcc.wificity.police.home.violate.ViolateMainActivity");
			PluginManager.getInstance().startApp("app_AP500000000000011093", intent);
		}

	}

	@Override
	public void onClick(View v) {
		if (v == this.carTypeText) {
			// Copies the type names into a list for CarTypeAdapter; row positions match
			// carTypeNames indexes.
			final List<String> list = new ArrayList<String>();
			list.clear();
			for (int i = 0; i < carTypeNames.length; i++) {
				list.add(carTypeNames[i]);
			}
			final ViolationDialog.Builder b = new ViolationDialog.Builder(
					this.activity);
			final View view = LayoutInflater.from(this.activity).inflate(
					R.layout.violation_cartype_list_main, null);
			b.customView = view;
			b.title = "车辆类型";
			// The dialog is created before the adapter so CarTypeSelectListener can dismiss it
			// when a row is picked.
			final ViolationDialog dialog = b.create();

			final ListView listView = (ListView) view
					.findViewById(R.id.listview);
			final CarTypeAdapter adapter = new CarTypeAdapter(
					this.activity, list);
			adapter.setItemListener(new CarTypeSelectListener(this,dialog));
			listView.setAdapter(adapter);
			dialog.show();

		} else if (v == this.submitButton) {
			// Uppercased before validation, so lowercase input passes the letter checks as
			// uppercase.
			this.plateNumber = this.plateInput.getText().toString()
					.toUpperCase();
			this.vinCode = this.codeInput.getText().toString();
			if (TextUtils.isEmpty(this.plateNumber)) {
				NewToast.makeText(this.activity, "请输入车牌号", 3000).show();
			} else {
				// Checks run in order: plate present, plate pattern (larger rule only for that one
				// type name), code present, code exactly four characters, no special characters.
				// Each failure toasts once and stops; e.g. plate "A12345" with code "1a2b" reaches
				// the request.
				if ("教练车".equals(this.carTypeText.getText().toString())) {
					if (!isValidPlate(this.plateNumber, true)) {
						NewToast.makeText(this.activity, "请输入正确的车牌号", 3000)
								.show();
						return;					
					}
				} else {
					if (!isValidPlate(this.plateNumber, false)) {
						NewToast.makeText(this.activity, "请输入正确的车牌号", 3000)
								.show();
						return;						
					}
				}
				if (TextUtils.isEmpty(this.vinCode)) {
					NewToast.makeText(this.activity, "请输入4位识别代码", 3000).show();
				} else {
					if (this.vinCode.length() != 4) {
						NewToast.makeText(this.activity, "请输入4位识别代码", 3000)
								.show();
					} else {
						// A true result from StringFilter is treated as the code containing
						// special characters.
						if (StringUtil.StringFilter(this.vinCode)) {
							NewToast.makeText(this.activity, "识别代码不能有特殊字符",
									3000).show();
						} else {
							String userId = PreferenceUtils.getInstance()
									.getSettingStr("user_userId", "");
							TelephonyManager tm = (TelephonyManager) this.hostActivity
									.getSystemService(Context.TELEPHONY_SERVICE);
							String ucode = tm.getDeviceId();
							// The plate goes through DesBase64Tool with Base64.key; the code is
							// uppercased and the page is fixed at 1 with size 100.
							String HTTP_URL = "http://203.0.113.1:8080/cqflyingCityHTTPServer/"
									+ "externalAction!external.action?phoneNumber=13800000000"
									+ "&serverName=weizhangTicket"
									+ "&methodName=getCarInfo_des" + "&pn=1&ps=100"
									+ "&hphm="
									+ DesBase64Tool.encryptWithKey(this.plateNumber.toUpperCase(), Base64.key)
									+ "&hpzl="
									+ this.carTypeCode
									+ "&clsbdh="
									+ this.vinCode.toUpperCase()
									+ "&userId=" + userId + "&ucode=" + ucode;

							System.out.println("url = " + HTTP_URL);

							MixInfoManager mCarInfoRequest = new MixInfoManager(
									this.activity, HTTP_URL);
							mCarInfoRequest
									.setManagerListener(new QueryResultListener(this));

							mCarInfoRequest.startManager();
						}
					}
				}
			}
		} else if (v == this.managerButton) {
			Intent intent = new Intent(this.activity, CarManagerActivity.class);
			startActivityForResult(intent, this.REQ_SEARCH_ACTIVITY);
		} else if (v == this.simpleSearchButton || v == this.refreshButton) {
			LocalPageCountUtil.sendLocalPage(this.activity, PageCodes.carPage,
					LocalPageCountUtil.getUrlData("com.cmcc.wificity.violation.fragment.ViolationCarFragment", "", "我的违章"));
			type = "1";
			loadCarList(this.violationUrl);
		}
	}

	private DragSortListView.DropListener dropListener = new CarSortDropListener(this);

	/**
	 * Row adapter for the user's cars; the resource id 0 passed to super goes unused because
	 * getView inflates its own row layout.
	 */
	final class CarInfoAdapter extends ArrayAdapter<BasicInfoBean> {
		ArrayList<BasicInfoBean> items;
		final ViolationCarFragment fragment = ViolationCarFragment.this;

		public CarInfoAdapter(Context context, List<BasicInfoBean> items) {
			super(context, 0, items);
			this.items = (ArrayList<BasicInfoBean>) items;
			// The inflater field is declared lower down but set here, after super has stored the
			// items.
			inflater = LayoutInflater.from(context);
		}

		/** 创建View */
		@Override
		public final View getView(int position, View view,
				ViewGroup parent) {
			final BasicInfoBean car = getItem(position);
			final CarItemHolder holder = new CarItemHolder();
			View convertView = this.inflater.inflate(
					R.layout.violation_basicinfo_list_item, null);
			holder.plateText = (TextView) convertView
					.findViewById(R.id.violation_item_text1);
			holder.countText = (TextView) convertView
					.findViewById(R.id.violation_item_text2);
			holder.countTitleText = (TextView) convertView
					.findViewById(R.id.violation_item_text2_title);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.violation_item_text3);
			holder.flagText = (TextView) convertView
					.findViewById(R.id.violation_item_flag);
			holder.imageLayout = (LinearLayout) convertView
					.findViewById(R.id.layout_image);
			holder.searchButton = (Button) convertView
					.findViewById(R.id.violation_item_btn_search);
			convertView.setTag(holder);
			// Each row's image area and search button get listeners holding that row's car or
			// position.
			holder.imageLayout.setOnClickListener(new EditCarClickListener(this,car));
			// 显示和隐藏绑定标志
			if ("1".equals(car.getIsOrder())) {
				holder.flagText.setVisibility(View.VISIBLE);
			} else {
				holder.flagText.setVisibility(View.GONE);
			}
			holder.flagText.setOnClickListener(new FlagClickListener(this));
			ViewGroup.LayoutParams param = holder.imageLayout.getLayoutParams();
			// Fixes the image area width at 100 dp, converted to pixels by DisplayUtils.
			param.width = DisplayUtils.dipToPixel(100);
			holder.imageLayout.setLayoutParams(param);
			// STATUS "1" shows the bound style; any other value shows the unbound style.
			if (car.getSTATUS().equals("1")) {
				holder.flagText.setText("已绑定");
				final int flagR = R.drawable.violation_icon_clip19_pressed;
				final Drawable drawable = ViolationCarFragment.this
						.getResources().getDrawable(flagR);
				// setCompoundDrawables needs explicit bounds, so each icon is sized to its minimum
				// width and height.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				holder.flagText.setCompoundDrawables(drawable, null, null, null);
				holder.flagText.setTextColor(Color.parseColor("#dc603e"));
			} else {
				holder.flagText.setText("未绑定");
				final int flagR = R.drawable.violation_icon_clip19_normal;
				final Drawable drawable = ViolationCarFragment.this
						.getResources().getDrawable(flagR);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				holder.flagText.setCompoundDrawables(drawable, null, null, null);
				holder.flagText.setTextColor(Color.parseColor("#FF8C8C8C"));
			}
			// The alias is shown unless it is empty or the literal text "null", in which case the
			// plate is shown with a fixed prefix.
			if (TextUtils.isEmpty(car.getANOTHERNAME())
					|| "null".equals(car.getANOTHERNAME())) {
				holder.plateText.setText("渝" + car.getPLATENUMBER());
			} else {
				holder.plateText.setText(car.getANOTHERNAME());
			}
			// A count such as "3" is shown with its suffix and the title hidden; "0" hides the
			// count and shows the placeholder title instead.
			if (!"0".equals(car.getCOUNTS())) {
				holder.countText.setText(car.getCOUNTS() + "条违章信息");
				holder.countTitleText.setText("");
				holder.countTitleText.setVisibility(View.GONE);
			} else {
				holder.countText.setVisibility(View.GONE);
				holder.countTitleText.setVisibility(View.VISIBLE);
				holder.countTitleText.setText("暂无违章信息");
			}
			holder.timeText.setText(car.getQUERYTIME());
			holder.searchButton
					.setOnClickListener(new CarListItemClickListener(this,position));

			return convertView;
		}

		private LayoutInflater inflater;

		final class CarItemHolder {
			TextView plateText;
			TextView countText;
			TextView timeText;
			TextView countTitleText;
			TextView flagText;
			Button searchButton;
			LinearLayout imageLayout;
		}

	}
}
