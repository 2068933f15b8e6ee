/*
 * Builds a ticket pre-order screen that reads the ticket details from a Bundle, lets the user pick
 * a quantity from 1 to 999 with a live total, and collects either delivery details or a mobile
 * number, depending on isKd. The constructor checks the Bundle and then either finishes the host
 * Activity or calls initView, which finds each widget by its tag. onClick routes taps by view tag
 * to quantity changes, the address picker or gotoOrder. The quantity field's TextWatcher is the
 * only code that updates num and the total, so the +/- buttons just rewrite the text. The address
 * picker reports back through result, and gotoOrder ends by starting TicketBuyLauncher.
 */
package com.cmcc.wificity.app.tour.ticket;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.app.tour.TourGlobals;
import com.cmcc.wificity.app.tour.database.TourAddressDatabase;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.MathUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cylalix.wicity.core.StringUtil;
import com.cylalix.wicity.core.TYDrawableHelper;
import com.cylalix.wicity.core.api.FullscreenDialog;
import com.cylalix.wicity.core.api.LauncherLoader;
import com.cylalix.wicity.core.api.Utility;
import com.cylalix.wicity.core.api.XmlInflater;
import com.cylalix.wicity.core.manager.ThemeManager;

import java.util.List;

/**
 * Acts as the click listener for its own buttons and as the FullscreenDialog result callback, so
 * the address picker can hand its choice back.
 */
public class TicketPreOrderView extends LinearLayout implements View.OnClickListener,FullscreenDialog.onActivtyResult{

	private Context mContext;

	private String id = "";

	private String userId = "";

	private String name = "";

	private String priceId = "";

	/**
	 * Unit price from the Bundle. It is -1 when the key is missing, and the constructor rejects
	 * that value.
	 */
	private double mPrice = 0;

	private double tPrice = 0;

	private String phone = "";

	/**
	 * Current quantity. The quantity TextWatcher keeps it in step with detail_num, and it is 0
	 * while the field is empty.
	 */
	private int num = 1;

	private String str_num = "1";

	private LinearLayout layout_price;

	private LinearLayout layout_phone_top;

	private LinearLayout layout_btn;

	private LinearLayout ticket_bottom_btn;

	private EditText detail_num;

	private TextView detail_price_one;

	private TextView detail_btn_num_dec;

	private TextView detail_btn_num_inc;

	private TextView detail_price_total;

	private EditText detail_phone;

	private LinearLayout layout_phone_bottom;

	private LinearLayout layout;

	private ProgressDialog mProgressDialog;

	private final String TAG = this.getClass().getSimpleName();

	/**
	 * When equal to "1", the delivery section is shown and gotoOrder takes the address path
	 * instead of the phone check.
	 */
	private String isKd;

	/**
	 * Read with getDouble's default of 0 when absent. Any value not above 0 is shown as free
	 * postage.
	 */
	private double postage;
	private String appid;

	private EditText et_kd_address;
	private EditText et_kd_name;
	private EditText et_kd_phone;
	private ImageView iv_kd_arr1;
	private ImageView iv_kd_arr2;
	private ImageView iv_kd_arr3;

	private FullscreenDialog fullscreenDialog;
	private LinearLayout layout_no_kd;
	private LinearLayout layout_iskd;
	private TextView tv_postage;
	
	public TicketPreOrderView(Context context, AttributeSet attrs, Bundle bundle) {
		super(context, attrs);

		this.mContext = context;

		if (bundle != null) {
			appid = bundle.getString("appid");
			id = bundle.getString("id");
			name = bundle.getString("name");
			userId = bundle.getString("userId");
			// The default of -1 makes a missing price fail the mPrice < 0 check below.
			mPrice = bundle.getDouble("price", -1);
			priceId = bundle.getString("priceId");
			isKd = bundle.getString("isKd");
			postage = bundle.getDouble("postage");
		}

		// Inflation happens before validation, so the view has content even when the Activity is
		// about to finish. appid stays null if the Bundle was null.
		XmlInflater.inflate(context, Utility.getLayoutPath(appid,"app2_ticket_order_pre_detail.xml"), this);

		// A missing id, userId or name, or a negative price, ends the host Activity. mContext must
		// be an Activity for this cast to succeed.
		if (StringUtil.isNullOrWhitespaces(id) || StringUtil.isNullOrWhitespaces(userId)
				|| StringUtil.isNullOrWhitespaces(name) || mPrice < 0) {
			((Activity) mContext).finish();
			showToast("参数丢失!");
		}else {
			initView();
		}

	}
	/**
	 * Consumes the shared TourGlobals.isOrdered flag by resetting it to false, then finishes the
	 * host Activity.
	 */
	protected void onResume() {
		if (TourGlobals.isOrdered) {
			TourGlobals.isOrdered = false;
			((Activity) mContext).finish();
		}
	}



	public TicketPreOrderView(Context context, Bundle bundle) {
		this(context, null, bundle);
	}

	/**
	 * Sets the starting state as well as the drawables: quantity 1, the decrement button disabled
	 * and the total equal to one unit price.
	 */
	private void initView() {

		TextView tvname = (TextView)findViewWithTag("detail_name");
		tvname.setText(name);

		layout_price = (LinearLayout) findViewWithTag("layout_price");
		layout_price.setBackgroundDrawable(TYDrawableHelper.getDrawable(mContext, appid,"app2_ticket_order_bg.9.png"));

		detail_price_one = (TextView) findViewWithTag("detail_price_one");
		// Formats the unit price through MathUtils.div with divisor 1, the same call used for
		// every total below.
		detail_price_one.setText("￥" + MathUtils.div(mPrice, 1, 1));

		detail_btn_num_dec = (TextView) findViewWithTag("detail_btn_num_dec");
		detail_btn_num_dec.setBackgroundDrawable(ThemeManager.getInstance().getDrawable("edittext_dec_selector"));

		detail_btn_num_inc = (TextView) findViewWithTag("detail_btn_num_inc");
		detail_btn_num_inc.setBackgroundDrawable(ThemeManager.getInstance().getDrawable("edittext_inc_selector"));

		detail_price_total = (TextView) findViewWithTag("detail_price_total");

		ticket_bottom_btn = (LinearLayout) findViewWithTag("ticket_bottom_btn");

		detail_btn_num_dec.setOnClickListener(this);
		detail_btn_num_inc.setOnClickListener(this);
		detail_price_total.setText("￥" + MathUtils.div(num * mPrice, 1, 1));

		// Matches the starting quantity of 1, since the quantity may not go below 1.
		detail_btn_num_dec.setEnabled(false);
		detail_btn_num_inc.setEnabled(true);

		layout_phone_top = (LinearLayout) findViewWithTag("layout_phone_top");
		layout_phone_top
		.setBackgroundDrawable(TYDrawableHelper.getDrawable(mContext, appid,"app2_ticket_phone_bg_top.9.png"));

		layout_phone_bottom = (LinearLayout) findViewWithTag("layout_phone_bottom");
		layout_phone_bottom.setBackgroundDrawable(TYDrawableHelper.getDrawable(mContext, appid,
				"app2_ticket_phone_bg_bottom.9.png"));

		detail_phone = (EditText) findViewWithTag("detail_phone");
		detail_phone.setBackgroundDrawable(TYDrawableHelper.getDrawable(mContext, appid,
				"app2_ticket_phone_bg_input.png"));

		layout_btn = (LinearLayout) findViewWithTag("layout_btn");
		layout_btn.setBackgroundDrawable(TYDrawableHelper.getDrawable(mContext, appid,
				"app2_ticket_order_bottom_bg.png"));

		ticket_bottom_btn.setBackgroundDrawable(TYDrawableHelper.buildBackgroundDrawable(mContext, appid,
				"app2_ticket_order_bottom_btn.png",
				"app2_ticket_order_bottom_btn_selected.png"));
		ticket_bottom_btn.setOnClickListener(this);

		detail_num = (EditText) findViewWithTag("detail_num");
		detail_num.setBackgroundDrawable(ThemeManager.getInstance().getDrawable("edittext_bg"));
		detail_num.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			// Runs on every change to the field, including text written by onClick. Empty text
			// disables both buttons and sets num to 0, so the total shows zero. For example,
			// typing 5 with a price of 20 enables both buttons, sets num to 5 and totals 5 × 20 =
			// 100.
			public void afterTextChanged(Editable s) {
				String quantityText = s.toString();
				int quantity = 0;
				if (StringUtil.isNullOrWhitespaces(quantityText)) {
					detail_btn_num_dec.setEnabled(false);
					detail_btn_num_inc.setEnabled(false);
				} else {
					quantity = Integer.parseInt(quantityText);
					if (quantity <= 1) {
						detail_btn_num_dec.setEnabled(false);
						detail_btn_num_inc.setEnabled(true);
					}
					// The three checks split the range into at most 1, at least 999, and the
					// middle. A value above 999 typed directly is kept, with only the increment
					// button disabled.
					if (quantity >= 999) {
						detail_btn_num_dec.setEnabled(true);
						detail_btn_num_inc.setEnabled(false);
					}
					if (quantity > 1 && quantity < 999) {
						detail_btn_num_dec.setEnabled(true);
						detail_btn_num_inc.setEnabled(true);
					}
				}
				num = quantity;
				detail_price_total.setText("￥" + MathUtils.div((num * mPrice), 1, 1));
			}
		});
		layout_no_kd = (LinearLayout)findViewWithTag("layout_no_kd");
		layout_iskd = (LinearLayout)findViewWithTag("layout_iskd");
		// Any value other than "1", including null, shows the plain phone section instead of the
		// delivery section.
		if ("1".equals(isKd)) {
			layout_no_kd.setVisibility(View.GONE);
			layout_iskd.setVisibility(View.VISIBLE);
		}else {
			layout_no_kd.setVisibility(View.VISIBLE);
			layout_iskd.setVisibility(View.GONE);
		}
		et_kd_name = (EditText)findViewWithTag("et_kd_name");
		et_kd_address = (EditText)findViewWithTag("et_kd_address");
		et_kd_phone = (EditText)findViewWithTag("et_kd_phone");
		tv_postage = (TextView)findViewWithTag("tv_postage");
		if (postage >0.0) {
			tv_postage.setText("邮费："+postage+"元");
		}else{
			tv_postage.setText("邮费：包邮");
		}
		// Pre-fills the three delivery fields from the first saved address, if the database
		// returns any.
		List<KdInfoBean> addresses = TourAddressDatabase.getInstance(mContext).getAllAddress();
		if (addresses!=null && addresses.size()>0) {
			et_kd_name.setText(addresses.get(0).getName());
			et_kd_address.setText(addresses.get(0).getAddress());
			et_kd_phone.setText(addresses.get(0).getPhone());			
		}
		iv_kd_arr1 = (ImageView)findViewWithTag("iv_kd_arr1");
		iv_kd_arr2 = (ImageView)findViewWithTag("iv_kd_arr2");
		iv_kd_arr3 = (ImageView)findViewWithTag("iv_kd_arr3");
		// All three arrows open the same address picker.
		iv_kd_arr1.setOnClickListener(this);
		iv_kd_arr2.setOnClickListener(this);
		iv_kd_arr3.setOnClickListener(this);
		iv_kd_arr1.setBackgroundDrawable(TYDrawableHelper.getDrawable(mContext, appid, "app2_list_icon_arrow.png"));
		iv_kd_arr2.setBackgroundDrawable(TYDrawableHelper.getDrawable(mContext, appid, "app2_list_icon_arrow.png"));
		iv_kd_arr3.setBackgroundDrawable(TYDrawableHelper.getDrawable(mContext, appid, "app2_list_icon_arrow.png"));
	}

	/**
	 * Dispatches by the tapped view's tag. The +/- branches only write new text into detail_num,
	 * and the TextWatcher then updates num, the total and the button states.
	 */
	@Override
	public void onClick(View v) {
		int quantity = 0;
		String quantityText = detail_num.getText().toString();
		if ("detail_btn_num_dec".equals(v.getTag())) {
			if (StringUtil.isNullOrWhitespaces(quantityText)) {
				detail_btn_num_dec.setEnabled(false);
				detail_btn_num_inc.setEnabled(false);
			} else {
				quantity = Integer.parseInt(quantityText);
				if (quantity <= 1) {
					detail_btn_num_dec.setEnabled(false);
					detail_btn_num_inc.setEnabled(true);
				}
				if (quantity >= 999) {
					detail_btn_num_dec.setEnabled(true);
					detail_btn_num_inc.setEnabled(false);
				}
				// Decrements only from 2 to 999, so the result is never below 1. For example, 2
				// becomes 1, and the watcher then disables the decrement button.
				if (quantity > 1 && quantity <= 999) {
					detail_num.setText(quantity - 1 + "");
				}
			}
		} else if ("detail_btn_num_inc".equals(v.getTag())) {
			if (StringUtil.isNullOrWhitespaces(quantityText)) {
				detail_btn_num_dec.setEnabled(false);
				detail_btn_num_inc.setEnabled(false);
			} else {
				quantity = Integer.parseInt(quantityText);
				if (quantity <= 1) {
					detail_btn_num_dec.setEnabled(false);
					detail_btn_num_inc.setEnabled(true);
				}
				if (quantity >= 999) {
					detail_btn_num_dec.setEnabled(true);
					detail_btn_num_inc.setEnabled(false);
				}
				// Increments only from 0 to 998, so the result never goes above 999. An empty
				// field is handled by the branch above and is not incremented.
				if (quantity >= 0 && quantity < 999) {
					detail_num.setText(quantity + 1 + "");
				}
			}
		} else if ("ticket_bottom_btn".equals(v.getTag())) {
			// The string checks catch zero typed with one to three digits. The parse check then
			// rejects any other value at or below zero, such as "0000" or a negative number.
			if (StringUtil.isNullOrWhitespaces(quantityText) || "0".equals(quantityText) || "00".equals(quantityText)
					|| "000".equals(quantityText) || (Integer.parseInt(quantityText) <= 0)) {
				showToast("数量不能为空!");
			}else {
				quantity = Integer.parseInt(quantityText);
				
				gotoOrder(quantity);
			}
		}else if ("iv_kd_arr1".equals(v.getTag())) {
			gotoAddress();
		}else if ("iv_kd_arr2".equals(v.getTag())) {
			gotoAddress();
		}else if ("iv_kd_arr3".equals(v.getTag())) {
			gotoAddress();
		}
	}

	/**
	 * Opens TicketAddressView in a full-screen dialog with code 1. result acts only on a returned
	 * Bundle carrying that same code.
	 */
	private void gotoAddress() {
		Bundle bundle = new Bundle();
		bundle.putInt("code", 1);
		bundle.putString("appid", appid);
		TicketAddressView view = new TicketAddressView(mContext, bundle);

		fullscreenDialog = LauncherLoader.startLauncherForResultActivity(mContext, view);
		fullscreenDialog.setonActivtyResult(this);
	}
	@Override
	public void result(Bundle bundle) {
		// All three values must be present, or the fields keep their current text.
		if (bundle!=null && bundle.getInt("code")==1) {
			String address = bundle.getString("address");
			String name = bundle.getString("name");
			String phone = bundle.getString("phone");
			if (address!=null && name!=null && phone!=null) {
				et_kd_address.setText(address);
				et_kd_name.setText(name);
				et_kd_phone.setText(phone);
			}
		}
	}
	/**
	 * Both paths pass the ticket fields, quantity, isKd and postage to TicketBuyLauncher. They
	 * differ in which contact data they collect and how they check it.
	 */
	private void gotoOrder(final int quantity) {
		if ("1".equals(isKd)) {
			String address = et_kd_address.getText().toString().trim();
			String phone = et_kd_phone.getText().toString().trim();
			String lianxiren = et_kd_name.getText().toString().trim();
			
			if (StringUtil.isNullOrWhitespaces(address) || StringUtil.isNullOrWhitespaces(phone) || StringUtil.isNullOrWhitespaces(lianxiren)) {
				showToast("请输入完整的收货信息!");
			}else {
				// The address is saved before launching, so initView can pre-fill it on a later
				// visit.
				TourAddressDatabase.getInstance(mContext).insert(address, lianxiren, phone);
				Bundle bundle = new Bundle();
				bundle.putString("name", name);
				bundle.putString("id", id);
				bundle.putString("userId", userId);
				bundle.putString("priceId", priceId);
				bundle.putDouble("price", mPrice);
				bundle.putInt("num", quantity);
				bundle.putString("isKd", isKd);
				bundle.putDouble("postage", postage);
				bundle.putString("phone", phone);
				bundle.putString("username", lianxiren);
				bundle.putString("address", address);
				LauncherLoader.startLauncherActivity(mContext, appid, "com.cmcc.wificity.app.tour.ticket.TicketBuyLauncher", bundle);
			}
			
		}else {
			// Stored as typed. The Bundle below receives this raw text, while the request URL uses
			// the form with spaces removed.
			phone = detail_phone.getText().toString();
			// Local check before any request: the number must be non-blank, have at least 11
			// characters once spaces are removed, and start with 1. For example, "138 0000 0000"
			// strips to 11 digits and passes.
			if (!StringUtil.isNullOrWhitespaces(phone) && phone.replace(" ", "").length() >= 11 && phone.startsWith("1")) {
				// the server checks whether the number belongs to the supported mobile network
				ResultHeadManager manager = new ResultHeadManager(mContext, "http://203.0.113.10:9400/cqtravelinterface/task/activity!checkCQMobilePhone.action?contact_mobile="+phone.replace(" ", ""));
				// OnStart shows the progress dialog, and each of the other three callbacks
				// dismisses it.
				manager.setManagerListener(new AbstractWebLoadManager.OnWebLoadListener<ResultHeadBean>() {
					
					@Override
					public void OnStart() {
						showDialog();
					}
					
					@Override
					public void OnPaserComplete(ResultHeadBean resultBean) {
						dismissDialog();
						if (resultBean!=null) {
							// Result code "000" goes on to purchase and "001" rejects the number
							// with a message. Any other code, or a null result, shows a system
							// error.
							if ("000".equals(resultBean.getResult_code())) {
								Bundle bundle = new Bundle();
								bundle.putString("name", name);
								bundle.putString("id", id);
								bundle.putString("userId", userId);
								bundle.putString("priceId", priceId);
								bundle.putDouble("price", mPrice);
								bundle.putInt("num", quantity);
								bundle.putString("phone", phone);
								bundle.putString("isKd", isKd);
								bundle.putDouble("postage", postage);
								LauncherLoader.startLauncherActivity(mContext, appid, "com.cmcc.wificity.app.tour.ticket.TicketBuyLauncher", bundle);
							}else if ("001".equals(resultBean.getResult_code())) {
								showToast("请输入重庆移动手机号!");
							}else {
								showToast("系统异常!");	
							}
						}else {
							showToast("系统异常!");
						}
					}
					
					@Override
					public void OnError(String error) {
						dismissDialog();
						showToast("网络异常!");
					}
					
					@Override
					public void OnCancel() {
						dismissDialog();
					}
				});
				// Nothing is launched until OnPaserComplete receives code "000".
				manager.startManager();
			}else {
				showToast("请输入正确的手机号!");
			}
		}
	}

	private void showToast(String mess) {
		NewToast.makeToast(mContext, mess, NewToast.SHOWTIME).show();
	}

	/**
	 * A null message falls back to a default loading text. ProgressDialog.show already displays
	 * the dialog, so the isShowing check normally skips the second show. Any exception is only
	 * logged.
	 */
	protected void showDialog(CharSequence message) {

		try {
			if (message == null) {
				message = "正在加载...";
			}

			mProgressDialog = ProgressDialog.show(mContext, null, message);
			mProgressDialog.setCancelable(true);
			if (mProgressDialog != null && !mProgressDialog.isShowing()) {
				mProgressDialog.show();
			}
		} catch (Exception e) {
			Log.d(TAG, "progressDialog error", e);
		}
	}

	protected void showDialog() {
		showDialog(null);
	}

	/**
	 * Does nothing when no dialog exists or it is already hidden, so every listener callback can
	 * call it without checking.
	 */
	protected void dismissDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}
}
