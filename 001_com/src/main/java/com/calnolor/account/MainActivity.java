package com.calnolor.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calnolor.account.common.AppConfig;
import com.calnolor.account.common.UserInfoCache;
import com.calnolor.account.connection.UcConnect;
import com.calnolor.account.model.AccountBillInfo;
import com.calnolor.account.model.ActivityResponse;
import com.calnolor.account.model.ApiRequest;
import com.calnolor.account.model.CarQueryResponse;
import com.calnolor.account.model.FamilyBillInfo;
import com.calnolor.account.model.PhoneAccount;
import com.calnolor.account.storage.AccountPrefs;
import com.cmcc.wificity.R;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户中心：手机账单、家庭账单(水电气)、车辆违章、活动、订单。各栏展开时向服务器查询，结果由mainHandler显示。
 */
public class MainActivity extends Activity {

	Handler mainHandler = new ActivityMessageHandler(this);
	View.OnClickListener actionClickListener = new MainActivityClickListener(this);
	private View.OnClickListener itemClickListener = new AccountItemClickListener(this);

	ProgressDialog loadingDialog;
	PopupWindow popupWindow;
	AccountPrefs loginManager;
	private String token;

	PhoneAccount phoneAccount;
	FamilyBillInfo utilityBillInfo;
	List<FamilyBillInfo.HomeBill> waterBills = new ArrayList<FamilyBillInfo.HomeBill>();
	List<FamilyBillInfo.HomeBill> electricityBills = new ArrayList<FamilyBillInfo.HomeBill>();
	List<FamilyBillInfo.HomeBill> gasBills = new ArrayList<FamilyBillInfo.HomeBill>();
	CarQueryResponse carViolationInfo;
	ArrayList<BasicInfoBean> carInfoBeans = new ArrayList<BasicInfoBean>();
	ActivityResponse activityInfo;
	AccountBillInfo homeBillInfo;
	String pendingOrderNo;
	String pendingPayUrl;

	View prepaidButton, phoneProgress, homeProgress, queryProgress, eventProgress, orderProgress;
	View familyAccountLayout, queryViewLayout, activityLayout, orderLayout;
	View familyAccountClose, queryViewClose, activityClose, orderLayoutClose;
	View waterDelete1, waterDelete2, waterDelete3, electricityDelete1, electricityDelete2, electricityDelete3;
	View gasDelete1, gasDelete2, gasDelete3, carDelete1, carDelete2, carDelete3;

	private static final String[] KINDS = { "water", "electricity", "gas", "car" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_main);
		if (AccountPrefs.getInstance(this).isLoggedIn()) {
			token = UserInfoCache.getToken(getApplicationContext());
			UserInfoCache.updateUserInfo(this, null);
		}

		prepaidButton = findViewById(R.id.account_prepaid);
		phoneProgress = findViewById(R.id.account_phone_progress);
		homeProgress = findViewById(R.id.family_account_progress);
		queryProgress = findViewById(R.id.query_view_progress);
		eventProgress = findViewById(R.id.activity_progress);
		orderProgress = findViewById(R.id.order_progress);
		familyAccountLayout = findViewById(R.id.family_account_layout);
		queryViewLayout = findViewById(R.id.query_view_layout);
		activityLayout = findViewById(R.id.activity_layout);
		orderLayout = findViewById(R.id.order_layout);
		familyAccountClose = findViewById(R.id.family_account_close);
		queryViewClose = findViewById(R.id.query_view_close);
		activityClose = findViewById(R.id.activity_closeIB);
		orderLayoutClose = findViewById(R.id.order_layout_closeIB);
		waterDelete1 = findViewById(R.id.account_water_delete1);
		waterDelete2 = findViewById(R.id.account_water_delete2);
		waterDelete3 = findViewById(R.id.account_water_delete3);
		electricityDelete1 = findViewById(R.id.account_electricity_delete1);
		electricityDelete2 = findViewById(R.id.account_electricity_delete2);
		electricityDelete3 = findViewById(R.id.account_electricity_delete3);
		gasDelete1 = findViewById(R.id.account_gas_delete1);
		gasDelete2 = findViewById(R.id.account_gas_delete2);
		gasDelete3 = findViewById(R.id.account_gas_delete3);
		carDelete1 = findViewById(R.id.account_car_delete1);
		carDelete2 = findViewById(R.id.account_car_delete2);
		carDelete3 = findViewById(R.id.account_car_delete3);

		int[] clicked = { R.id.account_top_image, R.id.account_phone_bill, R.id.account_prepaid,
				R.id.family_account_close, R.id.family_account_layout, R.id.query_view_close, R.id.query_view_layout,
				R.id.activity_closeIB, R.id.activity_attention_tv, R.id.activity_attend_tv, R.id.activity_prefecture_tv,
				R.id.order_layout_closeIB, R.id.oder_button, R.id.account_insurance_tv2 };
		for (int id : clicked) {
			findViewById(id).setOnClickListener(actionClickListener);
		}
		HideLayoutsTouchListener hide = new HideLayoutsTouchListener(this);
		familyAccountLayout.setOnTouchListener(hide);
		queryViewLayout.setOnTouchListener(hide);
		AccountLayoutLongClickListener longClick = new AccountLayoutLongClickListener(this);
		for (String kind : KINDS) {
			for (int n = 1; n <= 3; n++) {
				view("account_" + kind + "_layout" + n).setOnLongClickListener(longClick);
				view("account_" + kind + "_delete" + n).setOnClickListener(actionClickListener);
			}
		}
		((ListView) findViewById(R.id.lottery_lv)).setOnItemClickListener(new OrderDetailItemClickListener(this));

		loadPhoneBill();
		loadHomeBills();
	}

	private View view(String name) {
		return findViewById(getResources().getIdentifier(name, "id", getPackageName()));
	}

	private void send(ApiRequest request, UcConnect.ResultCallback callback) {
		request.put("tokenId", token);
		request.put("userId", UserInfoCache.getUserInfo(this) == null ? null : UserInfoCache.getUserInfo(this).userId);
		new UcConnect().send(this, AppConfig.serverUrl, request.getParams(), null, UcConnect.HttpMethod.POST, callback);
	}

	/** 查询手机账单 */
	final void loadPhoneBill() {
		phoneProgress.setVisibility(View.VISIBLE);
		ApiRequest request = new ApiRequest("queryPhoneAccount");
		request.put("phone", UserInfoCache.getUserInfo(this) == null ? null : UserInfoCache.getUserInfo(this).phone);
		send(request, new PhoneAccountResponseCallback(this));
	}

	/** 显示手机账单 */
	final void refreshPhoneBill() {
		((TextView) findViewById(R.id.account_phone_number)).setText(phoneAccount.phoneNumber);
		((TextView) findViewById(R.id.account_phone_balance)).setText(phoneAccount.accountBalance);
		((TextView) findViewById(R.id.account_phone_point)).setText(phoneAccount.scoreBalance);
	}

	/** 查询家庭账单 */
	final void loadHomeBills() {
		homeProgress.setVisibility(View.VISIBLE);
		send(new ApiRequest("queryHomeBills"), new FamilyBillCallback(this));
	}

	/** 每类账户显示前3个，其余的栏位用作添加 */
	final void showFamilyBills() {
		waterBills = utilityBillInfo.water;
		electricityBills = utilityBillInfo.electricity;
		gasBills = utilityBillInfo.gas;
		showBills("water", waterBills);
		showBills("electricity", electricityBills);
		showBills("gas", gasBills);
	}

	private void showBills(String kind, List<FamilyBillInfo.HomeBill> bills) {
		for (int n = 1; n <= 3; n++) {
			TextView text = (TextView) view("account_" + kind + "_tv" + n);
			View user = view("account_" + kind + "_user" + n);
			if (n <= bills.size()) {
				FamilyBillInfo.HomeBill bill = bills.get(n - 1);
				text.setText(bill.company + " " + bill.accountNo + " 应缴" + bill.amount + "元");
				text.setOnClickListener(itemClickListener);
				user.setOnClickListener(itemClickListener);
			} else {
				text.setText("");
				text.setOnClickListener(null);
				user.setOnClickListener(n == bills.size() + 1 ? actionClickListener : null);
			}
		}
	}

	/** 隐藏删除按钮，清空账户栏 */
	final void resetBillViews() {
		for (String kind : new String[] { "water", "electricity", "gas" }) {
			for (int n = 1; n <= 3; n++) {
				view("account_" + kind + "_delete" + n).setVisibility(View.INVISIBLE);
				((TextView) view("account_" + kind + "_tv" + n)).setText("");
			}
		}
	}

	final void confirmDeleteBill(String billId) {
		new AlertDialog.Builder(this).setMessage("确定删除该账户吗？")
				.setPositiveButton("确定", new DeleteBillConfirmListener(this, billId)).setNegativeButton("取消", null).show();
	}

	final void deleteHomeBill(String billId) {
		loadingDialog = ProgressDialog.show(this, null, "数据加载中，请稍候……");
		ApiRequest request = new ApiRequest("deleteHomeBills");
		request.put("account", billId);
		send(request, new DeleteWaterAccountCallback(this));
	}

	/** 为账户生成缴费订单，成功后进入支付方式选择 */
	final void openPayPage(String accountNo, String amount, String company, String type) {
		loadingDialog = ProgressDialog.show(this, null, "数据加载中，请稍候……");
		ApiRequest request = new ApiRequest("createOrder");
		request.put("accountNo", accountNo);
		request.put("amount", amount);
		request.put("company", company);
		request.put("type", type);
		send(request, new CreateOrderCallback(this));
	}

	final void loadCarInfo() {
		queryProgress.setVisibility(View.VISIBLE);
		send(new ApiRequest("queryCarViolation"), new ViolationQueryCallback(this));
	}

	final void showCarViolationInfo() {
		carInfoBeans = new ArrayList<BasicInfoBean>();
		for (CarQueryResponse.CarInfo info : carViolationInfo.infos) {
			BasicInfoBean bean = new BasicInfoBean();
			bean.setPLATENUMBER(info.plateNumber);
			bean.setCARTYPE(info.carType);
			bean.setCODE(info.code);
			bean.setCOUNTS(info.counts);
			carInfoBeans.add(bean);
		}
		for (int n = 1; n <= 3; n++) {
			TextView text = (TextView) view("account_car_tv" + n);
			if (n <= carViolationInfo.infos.size()) {
				CarQueryResponse.CarInfo info = carViolationInfo.infos.get(n - 1);
				text.setText(info.plateNumber + " 违章" + info.counts + "次");
				text.setOnClickListener(itemClickListener);
			} else {
				text.setText("");
				text.setOnClickListener(null);
			}
			view("account_car_user" + n).setOnClickListener(n <= carViolationInfo.infos.size() ? itemClickListener : actionClickListener);
		}
	}

	final void resetCarViews() {
		for (int n = 1; n <= 3; n++) {
			view("account_car_delete" + n).setVisibility(View.INVISIBLE);
			((TextView) view("account_car_tv" + n)).setText("");
		}
	}

	final void loadActivityInfo() {
		eventProgress.setVisibility(View.VISIBLE);
		send(new ApiRequest("queryActivityInfo"), new InfoQueryCallback(this));
	}

	/** type 1：我关注的活动，2：我参加的活动 */
	final void showActivityInfo(int type) {
		List<ActivityResponse.ActivityItem> list = type == 1 ? activityInfo.activities : activityInfo.activityVos;
		List<String> names = new ArrayList<String>();
		for (ActivityResponse.ActivityItem a : list) {
			names.add(a.actName);
		}
		ListView listView = (ListView) findViewById(R.id.activity_lv);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		listView.setOnItemClickListener(type == 1 ? new ActivityListFirstClickListener(this) : new ActivityListSecondClickListener(this));
	}

	final void switchActivityInfo(int type) {
		if (activityInfo != null) {
			showActivityInfo(type);
		}
	}

	final void loadOrderInfo() {
		orderProgress.setVisibility(View.VISIBLE);
		send(new ApiRequest("queryOrderInfo"), new AccountBillCallback(this));
	}

	final void showOrderInfo() {
		List<String> titles = new ArrayList<String>();
		for (AccountBillInfo.Record r : homeBillInfo.records) {
			titles.add(r.title);
		}
		((ListView) findViewById(R.id.lottery_lv)).setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1: 添加账户成功(resultCode 1)后重新查询家庭账单；4: 绑定手机后重新查询手机账单
		if (requestCode == 1 && resultCode == 1) {
			resetBillViews();
			loadHomeBills();
		} else if (requestCode == 4) {
			loadPhoneBill();
		}
	}
}
