/*
 * Collects the buyer's details for one phone order and shows the chosen model, total price, color
 * and package. toCreateOrder checks the selection, then launches this screen with the order and
 * phone detail as intent extras; onCreate reads them back and reloads the phone detail. Address
 * changes come back through onActivityResult, and init loads the saved addresses. Closing by the
 * back key or the header routes through close, which hands the phone detail back to the caller
 * only when resultChanged is set.
 */
package com.cmcc.wificity.area10088.soft.activity.buy;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.area10088.R;
import com.cmcc.wificity.area10088.framework.core.annotation.ViewInject;
import com.cmcc.wificity.area10088.framework.core.activity.BaseActivity;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.area10088.soft.manager.AddressApi;
import com.cmcc.wificity.area10088.soft.activity.buy.adapter.AddressAdapter;
import com.cmcc.wificity.area10088.soft.activity.util.ActivityUiUtils;
import com.cmcc.wificity.area10088.soft.activity.util.CustomerServiceButton;
import com.cmcc.wificity.area10088.soft.util.AccountUtils;
import com.cmcc.wificity.area10088.soft.util.DisplayUtils2;
import com.cmcc.wificity.area10088.soft.bean.order.AddressInfo;
import com.cmcc.wificity.area10088.soft.bean.order.OrderDetail;
import com.cmcc.wificity.area10088.soft.bean.phone.GiftInfo;
import com.cmcc.wificity.area10088.soft.bean.phone.OrderPhoneInfo;
import com.cmcc.wificity.area10088.soft.bean.phone.PhoneDetail;
import com.cmcc.wificity.area10088.soft.manager.AppFlags;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.pelvirex.plugin.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建订单
 */
public class CreateOrderActivity extends BaseActivity {
	/**
	 * Both are read from the launching intent in onCreate and used by init, the reload calls and
	 * close.
	 */
	public PhoneDetail phoneDetail;
	public OrderPhoneInfo orderPhoneInfo;
	
	@ViewInject(R.id.author_phone_model_text)
	private TextView phoneModelText;

	@ViewInject(R.id.author_phone_price)
	private TextView priceText;

	@ViewInject(R.id.buy_image_detail)
	private TextView detailText;

	@ViewInject(R.id.input_customer_name)
	EditText nameInput;
	
	@ViewInject(R.id.input_contact_name)
	EditText contactInput;

	@ViewInject(R.id.input_card_type)
	private Spinner cardTypeSpinner;
	
	String cardLabel;

	@ViewInject(R.id.input_card_number)
	EditText cardNumberInput;

	@ViewInject(R.id.input_contact_number)
	EditText contactPhoneInput;

	List<GiftInfo> giftList = new ArrayList<GiftInfo>();

	@ViewInject(R.id.empty_address_layout)
	private View addressEmptyView;

	@ViewInject(R.id.address_list_item_layout)
	private View addressSetView;

	@ViewInject(R.id.form_submit_button)
	private Button submitButton;

	@ViewInject(R.id.author_phone_flag_save_local)
	private Button saveButton;

	@ViewInject(R.id.head_bar_left_button)
	private Button cancelButton;

	void showAddress(AddressInfo addr) {
		if (addr != null) {
			addressEmptyView.setVisibility(View.GONE);
			addressSetView.setVisibility(View.VISIBLE);
			AddressAdapter.bindView(addressSetView, addr);
		} else {
			addressEmptyView.setVisibility(View.VISIBLE);
			addressSetView.setVisibility(View.GONE);
		}
	}

	/**
	 * Refuses to open the screen and shows a toast when the quantity is below 1 (for example num
	 * 0) or when no color or package has been chosen; otherwise it passes both objects under the
	 * same extra keys onCreate reads.
	 */
	public static void toCreateOrder(BaseFragmentActivity fActivity, OrderPhoneInfo param, PhoneDetail detail) {
		if (param.num <= 0) {
			Toast.makeText(fActivity.getActivity(), "数量不能小于1", Toast.LENGTH_SHORT).show();
			return;
		}
		if (param.colorInfo == null || param.packageInfo == null) {
			Toast.makeText(fActivity.getActivity(), "颜色和套餐参数必选", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(fActivity.getActivity(), CreateOrderActivity.class);
		IntentUtils.putExtra(intent, "FLAG_ORDER_PHONE_INFO", param);
		IntentUtils.putExtra(intent, "FLAG_PHONE_DETAIL", detail);
		fActivity.startActivity(intent);
	}

	@Override
	public void onActivityResult(int arg0, int arg1, Intent intent) {
		// Dispatches on the result code: 1 carries a newly chosen address that replaces the
		// current one, and 2 carries an address that was removed, which clears the current address
		// only when the ids match.
		switch (arg1) {
		case 1: {
			if (intent != null) {
				AddressInfo addrInfo = (AddressInfo) IntentUtils.getExtra(intent, "FLAG_ADDRESS_INFO");
				if (addrInfo != null) {
					orderPhoneInfo.addressInfo = addrInfo;
					showAddress(orderPhoneInfo.addressInfo);
				}
			}
			break;
		}
		case 2: {
			if (intent != null) {
				AddressInfo addrInfo = (AddressInfo) IntentUtils.getExtra(intent, "FLAG_ADDRESS_INFO");
				if (addrInfo.id.equals(orderPhoneInfo.addressInfo.id)) {
					orderPhoneInfo.addressInfo = null;
					showAddress(orderPhoneInfo.addressInfo);
				}
			}
			break;
		}
		default:
			break;
		}
	}

	boolean resultChanged;

	/**
	 * When resultChanged is false no result is set, so the caller gets the platform default
	 * result.
	 */
	public void close() {
		if (resultChanged) {
			Intent intent = new Intent();
			IntentUtils.putExtra(intent, "FLAG_PHONE_DETAIL", phoneDetail);
			getActivity().setResult(1, intent);
		}
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes through close so the phone detail can be returned to the caller.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			close();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	AbstractWebLoadManager.OnWebLoadListener<ApiResponse<OrderDetail>> orderDetailCallback = new OrderDetailCallback(this);

	ProgressDialog loadingDialog;

	private CustomerServiceButton customerServiceButton;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// A touch the customer service button handles is not dispatched to the rest of the screen
		// and returns false; otherwise a down event records its position for the button before
		// normal dispatch.
		if (customerServiceButton != null) {
			if (customerServiceButton.handleTouchEvent(ev)) {
				return false;
			} else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				customerServiceButton.setTouchPoint((int) ev.getX(), (int) ev.getY());
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	public void init() {
		phoneModelText.setText(phoneDetail.model);
		// Total equals the package's TRANS_PRICE times the quantity; price 1999 with quantity 2
		// shows as 3998 in the shared price format.
		priceText.setText("￥" + DisplayUtils2.getPriceFormat().format(orderPhoneInfo.packageInfo.TRANS_PRICE * orderPhoneInfo.num));
		detailText.setText("数量:" + orderPhoneInfo.num + "\n颜色:" + orderPhoneInfo.colorInfo.name + "\n套餐:"
				+ orderPhoneInfo.packageInfo.name);
		// Starts with the empty-address view shown until an address is chosen or loaded.
		addressEmptyView.setVisibility(View.VISIBLE);
		AddressClickListener addrClickListener = new AddressClickListener(this);
		// Both address views share one listener, so tapping either the empty view or the filled
		// view leads to the same handler.
		addressSetView.setOnClickListener(addrClickListener);
		addressEmptyView.setOnClickListener(addrClickListener);
		SubmitClickListener submitListener = new SubmitClickListener(this);
		submitButton.setOnClickListener(submitListener);
		saveButton.setOnClickListener(submitListener);
		cancelButton.setOnClickListener(submitListener);
		nameInput.setText(AccountUtils.getUserName());
		// The saved addresses load asynchronously; the callback receives this activity.
		AddressApi.getInstance().load(getActivity(), new AddressLoadCallback(this));
	}

	boolean refreshPending;

	private AbstractWebLoadManager.OnWebLoadListener<ApiResponse<PhoneDetail>> phoneDetailCallback = new PhoneDetailReloadCallback(this);

	@Override
	public void onResume() {
		super.onResume();
		ActivityUiUtils.onPageResume(this);
		// A pending refresh reloads the phone detail and is then cleared, so one pause causes at
		// most one reload.
		if (refreshPending) {
			AppFlags.getInstance().loadPhoneDetail(getActivity(), phoneDetail.id, phoneDetailCallback);
			refreshPending = false;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Flips refreshPending: a pause with no pending refresh schedules one for the next resume,
		// and a pause while one is still pending cancels it.
		if (!refreshPending) {
			refreshPending = true;
		} else {
			refreshPending = false;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because the platform rejects window features requested
		// after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.order_author_phone);
		customerServiceButton = (CustomerServiceButton) findViewById(R.id.customer_service_button);
		customerServiceButton.setBaseActivity(this);
		refreshPending = false;
		resultChanged = false;
		ActivityUiUtils.initHeadBar(getActivity(), true, new CloseClickListener(this));
		ActivityUiUtils.setTitle(getActivity(), "订单信息");
		loadingDialog = new ProgressDialog(getActivity());
		loadingDialog.setMessage("加载中...");
		cardTypeSpinner.setClickable(false);
		// Card type choices are the keys of CARD_MAP; the first key becomes the default card
		// description, and its mapped value becomes the card type.
		String[] items = OrderPhoneInfo.CARD_MAP.keySet().toArray(new String[0]);
		cardTypeSpinner.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.simple_spinner_item, items));
		phoneDetail = (PhoneDetail) IntentUtils.getExtra(getIntent(), "FLAG_PHONE_DETAIL");
		orderPhoneInfo = (OrderPhoneInfo) IntentUtils.getExtra(getIntent(), "FLAG_ORDER_PHONE_INFO");
		// Keeps the initial empty list when the phone detail carries no gifts.
		if (phoneDetail != null && phoneDetail.giftList != null) {
			giftList = phoneDetail.giftList;
		}
		orderPhoneInfo.cardDes = items[0];
		orderPhoneInfo.cardType = OrderPhoneInfo.CARD_MAP.get(orderPhoneInfo.cardDes);
		AppFlags.getInstance().loadPhoneDetail(getActivity(), phoneDetail.id, phoneDetailCallback);
	}

	@Override
	public void retryDeal() {
		AppFlags.getInstance().loadPhoneDetail(getActivity(), phoneDetail.id, phoneDetailCallback);
	}

}
