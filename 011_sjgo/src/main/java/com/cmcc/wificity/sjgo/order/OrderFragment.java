/*
 * Drives an order-confirmation screen. It collects the delivery region, receiver, phone, ID card,
 * invoice title and coupon, works out postage and tax, and reports both to priceListener. When the
 * user submits, it checks the form, persists the entries to SettingsPrefs and logs in if needed.
 * It then builds an order JSON and posts it, opening a payment activity or web page with the
 * reply. onActivityCreated binds every view field and starts the initial store, tip, activity and
 * postage requests, so it must run before any click handler or builder method. Responses arrive
 * through separate callback classes that read and write this fragment's package-visible fields.
 */
package com.cmcc.wificity.sjgo.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cmcc.wificity.sjgo.ActivityCollector;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.activity.TipsActivity;
import com.cmcc.wificity.sjgo.adapter.CouponAdapter;
import com.cmcc.wificity.sjgo.adapter.RegionAdapter;
import com.cmcc.wificity.sjgo.address.AddressActivity;
import com.cmcc.wificity.sjgo.address.bean.AddressBean;
import com.cmcc.wificity.sjgo.bean.Coupon;
import com.cmcc.wificity.sjgo.bean.CouponBean;
import com.cmcc.wificity.sjgo.bean.CouponSummaryBean;
import com.cmcc.wificity.sjgo.bean.LoginBean;
import com.cmcc.wificity.sjgo.bean.NoticeBean;
import com.cmcc.wificity.sjgo.bean.OrderGoodsBean;
import com.cmcc.wificity.sjgo.bean.OrderInfoBean;
import com.cmcc.wificity.sjgo.bean.PayChannelBean;
import com.cmcc.wificity.sjgo.bean.PayResultBean;
import com.cmcc.wificity.sjgo.bean.PostageBean;
import com.cmcc.wificity.sjgo.bean.RegionBean;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.coupons.bean.NewCouponBean;
import com.cmcc.wificity.sjgo.goods.bean.CityCouponBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsSPBean;
import com.cmcc.wificity.sjgo.goods.bean.ValidationCouponsBean;
import com.cmcc.wificity.sjgo.goods.bean.ValidationCouponsGoodsBean;
import com.cmcc.wificity.sjgo.response.LoginParser;
import com.cmcc.wificity.sjgo.request.ActivityRequestManager;
import com.cmcc.wificity.sjgo.request.AreaRequestManager;
import com.cmcc.wificity.sjgo.response.CouponDetailParser;
import com.cmcc.wificity.sjgo.response.DiscountParser;
import com.cmcc.wificity.sjgo.response.PayUrlParser;
import com.cmcc.wificity.sjgo.response.PostageParser;
import com.cmcc.wificity.sjgo.request.StoreRequestManager;
import com.cmcc.wificity.sjgo.response.CouponParser;
import com.cmcc.wificity.sjgo.response.TipsParser;
import com.cmcc.wificity.sjgo.utils.DoubleUtil;
import com.cmcc.wificity.sjgo.utils.EncryptUtil;
import com.cmcc.wificity.sjgo.utils.IdCardUtil;
import com.cmcc.wificity.sjgo.utils.LoginManager;
import com.cmcc.wificity.sjgo.utils.SettingsPrefs;
import com.cmcc.wificity.sjgo.utils.StringUtils;
import com.cmcc.wificity.sjgo.view.BubbleTipDialog;
import com.cmcc.wificity.sjgo.view.MessageDialog;
import com.cmcc.wificity.sjgo.view.MyGalleryLayout;
import com.cmcc.wificity.sjgo.view.MyHorizontalScrollView;
import com.cmcc.wificity.sjgo.view.PayConfirmDialog;
import com.cmcc.wificity.sjgo.view.CustomDialog;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.util.IntentHelper;
import com.cylalix.DigestUtil;
import com.cylalix.wicity.core.afinal.FinalHttp;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes every view click and radio-group change through the two listener interfaces it
 * implements. Each network response goes to its own callback object, which is handed this
 * fragment.
 */
public final class OrderFragment extends BaseFragment implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	/**
	 * Base for most endpoints. Paths are appended to it directly, so it must keep its trailing
	 * slash.
	 */
	private final static String HTTP_URL_ROOT = "http://203.0.113.10:8082/ModernTaoPlugIn/";

	private static final String HTTP_URL_COUPINFO = "http://203.0.113.10:8082/ModernTaoPlugIn/coupon/couponInfo";

	/**
	 * Endpoint used when a coupon item from the coupon list is tapped; the body comes from
	 * buildCouponValidateJson.
	 */
	private final static String HTTP_URL_COUPVALIDATE = HTTP_URL_ROOT
			+ "newcoupon/validateCoupon";

	/**
	 * Listener shared by every loadTips call, whichever tip set was asked for.
	 */
	private com.cylalix.afinal.a.d<ResultBean> tipsCallback = new ValueResultCallback(this);

	TextView totalPriceText;
	private TextView goodsTotalText;
	TextView discountHintText;
	private TextView taxText;
	TextView couponDiscountText;
	TextView notesText;
	TextView payAgreementText;
	private EditText invoiceTitleEdit;
	private TextView quantityText;
	TextView couponHintText;
	private TextView couponCheckText;
	private TextView postageAmountText;
	private TextView kjgTaxAmountText;
	private TextView postageNoteText;
	private TextView postageDescText;
	private TextView postageTipText;
	LinearLayout couponRow;
	LinearLayout couponSubRow;
	private LinearLayout postageRow;
	private LinearLayout couponBottomRow;
	private RelativeLayout couponGoodsRow;
	private RelativeLayout addressLayout;
	private ImageView scrollLeftArrow;
	private ImageView scrollRightArrow;
	private MyHorizontalScrollView thumbScrollView;
	private MyGalleryLayout thumbGallery;
	private ImageView addressButton1;
	private ImageView addressButton2;
	private ImageView addressButton3;
	private ImageView addressButton4;
	private ImageView addressButton5;
	EditText receiverNameEdit;
	private EditText addressEdit;
	private EditText couponCodeEdit;
	private EditText idCardEdit;
	EditText phoneEdit;
	private PayResultBean payResult;
	private LinearLayout invoiceLayout;
	private LinearLayout kjgRow;
	private LinearLayout idCardLayout;
	TextView payTypeText;
	private TextView couponButton;
	private RadioGroup invoiceRadioGroup;
	private RadioGroup payRadioGroup;
	Button submitButton;
	PopupWindow dropdownPopup;
	CheckBox payAgreeCheck;

	private GoodsSPBean specialGoods;
	private AddressBean selectedAddress;
	List<GoodsBean> goodsList;
	
	private FinalHttp httpClient;
	/**
	 * Toggled by onCheckedChanged. When true, submit requires an invoice title and buildOrderJson
	 * sends the title with invoice type 0.
	 */
	private boolean invoiceEnabled = false;
	/**
	 * Only while this is true does buildOrderJson send a typed or list-selected coupon code,
	 * unless the caller forces the typed one. refreshPrice(true) resets it.
	 */
	boolean couponApplied = false;
	/**
	 * Selects which text view a region list fills: 0 province, 1 city, 2 area. It is set before
	 * the list is loaded so showRegionPopup can pick the target.
	 */
	int regionLevel = 0;
	private Context appContext;
	TextView provinceText;
	TextView cityText;
	TextView areaText;
	/**
	 * Both amounts are subtracted from the goods subtotal before it is compared with the
	 * free-postage limit. If their sum is zero, the discount text is hidden.
	 */
	double couponDiscountAmount = 0;
	double cqCouponAmount = 0;
	String orderId = "";
	String atUnit = "";
	String orderMessage = "";
	String cqCouponCode = "";
	private boolean isCart = false;
	HashMap<String, RegionBean> regionMapCopy;
	/**
	 * Province code to RegionBean, each holding a children map of cities that in turn hold areas.
	 * restoreSavedRegion reads it, and so do the region popups when useAreaApi is false.
	 */
	HashMap<String, RegionBean> regionMap;
	/**
	 * When true, each region tap fetches that level's list from the server; when false, lists come
	 * from regionMap.
	 */
	boolean useAreaApi = true;
	private RelativeLayout cartLayout;

	CouponBean selectedCoupon;
	PostageBean postageInfo;
	CouponSummaryBean couponSummary;
	List<NoticeBean> goodsSpecs;
	Coupon selectedCouponInfo = null;

	/**
	 * Refreshed at the end of every refreshPrice from the text of totalPriceText.
	 */
	Double totalPrice = 0.0;
	/**
	 * Receives postage and tax as strings. It may be null; every call to it is guarded.
	 */
	CouponResultCallback priceListener;


	CityCouponBean cqCityCoupon;
	
	/**
	 * Backing list shared with couponAdapter; refreshCouponChecks indexes into it by adapter
	 * position.
	 */
	List<Coupon> couponList = new ArrayList<Coupon>();
	
	/**
	 * goodsList must hold at least one item, because many methods read goodsList.get(0) without a
	 * size check.
	 */
	public OrderFragment(List<GoodsBean> goodsList) {
		this.goodsList = goodsList;
	}

	/**
	 * Shows a form prefilled from the current screen: region names with their code tags, receiver
	 * name and phone. ButtonEnableListener ties the dialog's submit button to the agreement
	 * checkbox. ConfirmInfoClickListener receives the detail and note edits and the dialog itself.
	 * goodsSpecs must be non-empty because its first entry supplies the title.
	 */
	void showYouthOrderDialog() {
		Dialog dialog = new Dialog(getActivity(), 2131296262);
		View contentView = LayoutInflater.from(getActivity()).inflate(2130903125, null);
		dialog.setContentView(contentView);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.show();
		NoticeBean notice = goodsSpecs.get(0);
		TextView titleView = (TextView) contentView.findViewById(2131034507);
		TextView provinceView = (TextView) contentView.findViewById(2131034508);
		TextView cityView = (TextView) contentView.findViewById(2131034509);
		TextView areaView = (TextView) contentView.findViewById(2131034510);
		EditText detailEdit = (EditText) contentView.findViewById(2131034511);
		TextView nameView = (TextView) contentView.findViewById(2131034512);
		TextView phoneView = (TextView) contentView.findViewById(2131034513);
		TextView agreementView = (TextView) contentView.findViewById(2131034516);
		EditText noteEdit = (EditText) contentView.findViewById(2131034514);
		Button submitBtn = (Button) contentView.findViewById(2131034184);
		CheckBox agreeBox = (CheckBox) contentView.findViewById(2131034515);
		titleView.setText(notice.title);
		// The tags carry the region codes, so copying tag and text together keeps each name paired
		// with its code.
		provinceView.setText(provinceText.getText().toString());
		provinceView.setTag(provinceText.getTag());
		cityView.setText(cityText.getText().toString());
		cityView.setTag(cityText.getTag());
		areaView.setText(areaText.getText().toString());
		areaView.setTag(areaText.getTag());
		nameView.setText(receiverNameEdit.getText().toString());
		phoneView.setText(phoneEdit.getText().toString());
		agreementView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		agreementView.setOnClickListener(new HelpClickListener(this));
		agreeBox.setOnCheckedChangeListener(new ButtonEnableListener(this, submitBtn));
		submitBtn.setOnClickListener(new ConfirmInfoClickListener(this, detailEdit, noteEdit, dialog));
	}

	/**
	 * Opens a web page in a new activity through the proxy activity, then finishes the host so
	 * Back does not return to this order.
	 */
	void openYouthShop() {
		Activity proxyActivity = ProxyActivity.getProxy(getActivity());
		proxyActivity.startActivity(LoginManager.getInstance(getActivity()).buildWebIntent(
				"http://wap.koudaitong.com/v2/showcase/homepage?alias=example",
				"青年手机"));
		getActivity().finish();
	}

	/**
	 * Finishes each collected activity and then the proxy activity; a null collector list is
	 * skipped.
	 */
	void finishAllActivities() {
		if (ActivityCollector.activities != null) {
			for (int i = 0; i < ActivityCollector.activities.size(); i++) {
				ActivityCollector.activities.get(i).finish();
			}
		}
		ProxyActivity.getProxy(getActivity()).finish();
	}

	/**
	 * Requests the complete area tree; AllAreaCallback handles the reply.
	 */
	void loadAllAreas() {
		AreaRequestManager requestManager = new AreaRequestManager(this
				.getActivity(), HTTP_URL_ROOT + "area/all");
		requestManager.setManagerListener(new AllAreaCallback(this));
		requestManager.startManager();
	}

	// 刷新优惠券列表中选中项的标记
	void refreshCouponChecks() {
		// The adapter is notified first so rows are rebound before their check icons are set again
		// below.
		couponAdapter.notifyDataSetChanged();
		if (selectedCouponInfo != null) {
			String couponCode = selectedCouponInfo.getCouponcode();
			for (int i = 0; i < couponList.size(); i++) {
				// The child index is the list position minus the first visible position. For
				// example, with first visible 3, position 5 maps to child 2. Positions off screen
				// give a null child and are skipped.
				View child = couponListView.getChildAt(i - couponListView.getFirstVisiblePosition());
				if (child == null) {
					continue;
				}
				// Codes are compared without regard to case. The matching row gets one background
				// and every other visible row the other, so at most the selected coupon's rows
				// appear marked.
				if (couponCode.equalsIgnoreCase(couponList.get(i).getCouponcode())) {
					((ImageView) child.findViewById(2131034150))
							.setBackgroundResource(2130837505);
				} else {
					((ImageView) child.findViewById(2131034150))
							.setBackgroundResource(2130837504);
				}
			}
		}
	}

	/**
	 * Assembles an OrderInfoBean from the form fields and serialises it with fastjson. couponTyped
	 * forces the typed coupon code into the order even when couponApplied is false. osVersion
	 * picks the pay type number, and coupon sets youthyn to "1" or "0". The coupon-info,
	 * temp-coupon, create-order and youth-info requests all send the string built here.
	 */
	final String buildOrderJson(boolean couponTyped, String osVersion,
			boolean coupon) {
		OrderInfoBean orderInfo = new OrderInfoBean();
		orderInfo.setVersion("1");

		if (selectedAddress != null) {
			orderInfo.setReceiveaddressid(selectedAddress.getId());
		}
		orderInfo.setCustomerName(LoginManager.getInstance(this.getActivity())
				.getValue("username"));
		orderInfo.setCustomerPhoto(LoginManager.getInstance(this.getActivity())
				.getValue("userlogourl"));
		// anonymousCheck is bound in onActivityCreated, which must have run first.
		if (this.anonymousCheck.isChecked()) {
			orderInfo.setIsAnonymous("1");
		} else {
			orderInfo.setIsAnonymous("0");
		}

		orderInfo.setOrderid(orderId);
		orderInfo.setReceiveZip("404100");
		// Region tags must already be set, whether by restoreSavedRegion, a region pick or an
		// address result; a null tag throws here.
		orderInfo.setProvinceid(provinceText.getTag().toString());
		orderInfo.setProvincename(provinceText.getText().toString());
		orderInfo.setCityid(cityText.getTag().toString());
		orderInfo.setCityname(cityText.getText().toString());
		orderInfo.setAreaid(areaText.getTag().toString());
		orderInfo.setAreaname(areaText.getText().toString());
		orderInfo.setAtunit(atUnit);
		orderInfo.setName(receiverNameEdit.getText().toString());
		orderInfo.setPhone(phoneEdit.getText().toString());
		orderInfo.setMessage(orderMessage);
		orderInfo.setDetailaddress(addressEdit.getText().toString());
		if (coupon) {
			orderInfo.setYouthyn("1");
		} else {
			orderInfo.setYouthyn("0");
		}

		if (cqCityCoupon != null) {
			orderInfo.setCQCityCouponCode(cqCouponCode);
			orderInfo.setCQCityCouponAmt(cqCityCoupon.amount + "");
		}

		orderInfo.setCustomerID(LoginManager.getInstance(this.getActivity()).getValue("user_userId"));

		if (invoiceEnabled) {
			orderInfo.setInvoiceTitle(invoiceTitleEdit.getText().toString());
			orderInfo.setInvoiceType(0);
		}
		orderInfo.setMemo("备注");

		String orderAddress = "";
		
		// The full address is concatenated without separators: province, city, area, then the
		// detail text.
		orderAddress += provinceText.getText();
		orderAddress += cityText.getText();
		orderAddress += areaText.getText();
		orderAddress += addressEdit.getText().toString();
		orderInfo.setReceiveAddress(orderAddress);
		// An empty or non-numeric area tag makes Integer.parseInt throw NumberFormatException, so
		// an area must be chosen first.
		orderInfo.setReceiveAreaSysNo(Integer.parseInt(areaText.getTag()
				.toString()));
		orderInfo.setReceiveCellPhone(phoneEdit.getText().toString());
		orderInfo.setReceiveContact(receiverNameEdit.getText().toString());

		
		// The ID card goes in only when its row is visible, which onActivityCreated arranges for
		// kjg goods and channel "155".
		if (idCardLayout.getVisibility() == View.VISIBLE) {
			orderInfo.setReceiveIDCard(idCardEdit.getText().toString());
		}
		// The store code comes from specialGoods when it is set, otherwise from the first item in
		// goodsList.
		if (specialGoods != null) {
			orderInfo.setStoreCode(specialGoods.getChannelId());
		} else {
			orderInfo.setStoreCode(goodsList.get(0).getChannelId());
		}

		// Coupon code precedence: a non-empty typed code is sent if couponApplied or couponTyped.
		// With an empty edit, an applied selectedCoupon with a non-empty code is used instead.
		if (!TextUtils.isEmpty(couponCodeEdit.getText().toString())) {
			if (couponApplied) {
				orderInfo.setCouponCode(couponCodeEdit.getText().toString());
			}
			if (couponTyped)
				orderInfo.setCouponCode(couponCodeEdit.getText().toString());
		} else if (this.selectedCoupon != null
				&& couponApplied
				&& this.selectedCoupon.getCouponCode() != null
				&& !StringUtils
						.isEmpty(this.selectedCoupon.getCouponCode())) {
			orderInfo.setCouponCode(this.selectedCoupon.getCouponCode());
		}
		
		// A coupon picked from the list overrides whatever code was set above and also supplies
		// the coupon money.
		if(selectedCouponInfo != null){
			orderInfo.setCouponCode(selectedCouponInfo.getCouponcode());
			orderInfo.setCouponMoney(selectedCouponInfo.getDiscount());
		}
		// Pay type mapping: "0" gives 8, "2" gives 9, and anything else, including "1", gives 7.
		if ("0".equals(osVersion))
			orderInfo.setPayTypeSysNo(8);
		else if ("2".equals(osVersion))
			orderInfo.setPayTypeSysNo(9);
		else
			orderInfo.setPayTypeSysNo(7);
		orderInfo.setShipTypeSysNo(6);

		List<OrderGoodsBean> items = new ArrayList<OrderGoodsBean>();
		OrderGoodsBean goods;
		// Special goods produce one line item; otherwise there is one item per goodsList entry.
		if (specialGoods != null) {
			goods = new OrderGoodsBean();
			goods.setGoods_id(specialGoods.getGoodsId());
			goods.setIntProductSysNo(specialGoods.getGoodsExtid());
			goods.setIntQuantity(Integer.parseInt(quantityText.getText()
					.toString()));
			items.add(goods);
		} else {
			for (GoodsBean element : goodsList) {
				goods = new OrderGoodsBean();
				goods.setGoods_id(element.getId());
				goods.setIntProductSysNo(element.getCargoId());
				// When the host has a quantity view, every item gets that same typed quantity.
				// Without it, each item uses its own sales number cast to int, so any fraction is
				// dropped (2.0 becomes 2).
				if(null != quantityText){
					goods.setIntQuantity(Integer.parseInt(quantityText.getText().toString()));
				}else{
					goods.setIntQuantity((int) element.getSalesNum());
				}
				items.add(goods);
			}
		}
		// isCart is sent as "1", or as an empty string rather than "0".
		if(this.isCart){
			orderInfo.setIsCart("1");
		}else{
			orderInfo.setIsCart("");
		}
		
		orderInfo.setItems(items);
		String infoJson = JSON.toJSONString(orderInfo);
		return infoJson;

	}

	/**
	 * 快捷登录
	 */
	private com.cylalix.afinal.a.d<LoginBean> loginCallback = new LoginCallback(this);

	/**
	 * Posts a body of the form {"method":"account.quickreglogin","params":{phone,key}}. phone is
	 * the stored login phone encrypted with EncryptUtil.KEY, and key is a SHA-256 digest of that
	 * same ciphertext. loginCallback handles the reply. Any exception, including JSON or encoding
	 * errors, is only printed, and no request goes out.
	 */
	private void quickRegisterLogin() {
		Activity proxyActivity = this.getActivity();
		LoginParser requestManager = new LoginParser(
				proxyActivity,
				"http://203.0.113.20:7079/aam/rpc");
		requestManager.setManagerListener(loginCallback);
		try {
			String mobile = LoginManager.getInstance(this.getActivity()).getPhone();
			JSONObject entity = new JSONObject();
			entity.put("method", "account.quickreglogin");

			JSONObject params = new JSONObject();
			params.put("phone", EncryptUtil.getInstance().encrypt(mobile,
					EncryptUtil.KEY));
			params.put("key", DigestUtil.digest(EncryptUtil.getInstance().encrypt(
					mobile, EncryptUtil.KEY), "SHA-256"));
			entity.put("params", params);

			String dataEntity = entity.toString();
			requestManager.startManager(new StringEntity(dataEntity, "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}



	/**
	 * Records the confId of the most recent tip request. Because tipsCallback serves every tip
	 * load, a later call overwrites this before an earlier reply arrives.
	 */
	int tipsConfId = 0;
	private void loadTips(int confId) {
		tipsConfId = confId;

		// The storeId parameter always comes from the first goods item, even when specialGoods is
		// set.
		TipsParser requestManager = new TipsParser(this
				.getActivity(), "http://203.0.113.10:8082/ModernTaoPlugIn/tips/getTips" + "?confId=" + tipsConfId + "&storeId=" + goodsList.get(0).getChannelId());
		requestManager.setManagerListener(this.tipsCallback);
		requestManager.startManager();
	}

	/**
	 * Always requests tip set 4 whatever confId is passed, the same set the postage-note and
	 * bottom coupon-row clicks load.
	 */
	void loadPostageTips(int confId) {
		loadTips(4);
	}

	/**
	 * Posts the order JSON with pay type "0" (mapped to 8) and youthyn "1". SubmitInfoCallback is
	 * handed the dialog the form was shown in.
	 */
	void submitYouthInfo(Dialog dialog) {
		PayUrlParser requestManager = new PayUrlParser(
				getActivity(), HTTP_URL_ROOT + "order/xqnInfo");
		requestManager.setManagerListener(new SubmitInfoCallback(this, dialog));
		try {
			requestManager.startManager(new StringEntity(
					buildOrderJson(false, "0", true), "UTF-8"),
					"application/json; charset=UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only clears the field; the popup passed in is not dismissed here.
	 */
	void clearDropdownPopup(PopupWindow popup) {
		dropdownPopup = null;
	}

	/**
	 * Fills PayConfirmDialog's public view fields from a CustomDialog layout and shows it. The
	 * agreement link and the confirm and cancel buttons route back to this fragment's onClick.
	 * result.getResult() must hold a String, because it is cast for the message text.
	 */
	void showPayConfirmDialog(ResultBean result) {
		payConfirmDialog = new PayConfirmDialog(getActivity());
		PayConfirmDialog confirmDialog = payConfirmDialog;
		CustomDialog dialog = new CustomDialog(confirmDialog.context, 2131296256);
		dialog.setContentView(2130903127);
		confirmDialog.contentText = (TextView) dialog.findViewById(2131034518);
		confirmDialog.agreementText = (TextView) dialog.findViewById(2131034520);
		confirmDialog.agreeCheck = (CheckBox) dialog.findViewById(2131034519);
		confirmDialog.confirmButton = (Button) dialog.findViewById(2131034521);
		confirmDialog.cancelButton = (Button) dialog.findViewById(2131034522);
		confirmDialog.dialog = dialog;
		dialog.show();
		payConfirmDialog.agreeCheck.setOnCheckedChangeListener(new CouponCheckListener(this));
		payConfirmDialog.confirmButton.setOnClickListener(this);
		payConfirmDialog.agreementText.setOnClickListener(this);
		payConfirmDialog.cancelButton.setOnClickListener(this);
		payConfirmDialog.contentText.setText((String) result.getResult());
	}

	/**
	 * payType goes both to buildOrderJson, where it selects the pay type number, and to
	 * CreateOrderCallback together with the youth flag.
	 */
	void submitOrderRequest(String payType, boolean youth) {
		PayUrlParser requestManager = new PayUrlParser(
				getActivity(), HTTP_URL_ROOT + "order/create");
		requestManager.setManagerListener(new CreateOrderCallback(this, payType, youth));
		try {
			requestManager.startManager(new StringEntity(
					buildOrderJson(false, payType, youth), "UTF-8"),
					"application/json; charset=UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The tapped region view is passed to CouponListCallback along with the fetched list.
	 */
	private void loadAreaList(String url, View view) {
		AreaRequestManager requestManager = new AreaRequestManager(this
				.getActivity(), url);
		requestManager.setManagerListener(new CouponListCallback(this, view));
		requestManager.startManager();
	}

	PayConfirmDialog payConfirmDialog;
	ResultBean lastResult;

	/**
	 * A null result shows the order-failed toast and stops. Otherwise the payload is cast to
	 * PayResultBean, the payment activity is started by class name with payInfo, and the host
	 * activity finishes.
	 */
	protected final void startPayActivity(ResultBean result) {
		if (result == null) {
			this.showToast("下单失败");
			return;
		}
		this.payResult = (PayResultBean) result.getResult();

		Intent intent = new Intent();
		intent
				.setClassName(appContext,
						"com.cmcc.wificity.zhifu.ZhiFuActivityForSJGo");
		intent.putExtra("payInfo", payResult.payInfo);
		startActivity(intent);
		this.getActivity().finish();
	}

	/**
	 * The same null check as startPayActivity. Here the payload's payUrl is opened as a web page
	 * through the proxy activity, and the host then finishes.
	 */
	void openPayPage(ResultBean result) {
		if (result == null) {
			this.showToast("下单失败");
			return;
		}
		Activity proxyActivity = ProxyActivity.getProxy(getActivity());
		proxyActivity.startActivity(LoginManager.getInstance(getActivity()).buildWebIntent(
				((PayResultBean) result.getResult()).payUrl, "订单支付"));
		this.getActivity().finish();
	}

	/**
	 * Message dialog with a single button that only dismisses it.
	 */
	void showAlertMessage(String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(msg);
		builder.setNegativeButton("确定", null);
		builder.create().show();
	}
	
	private BroadcastReceiver priceReceiver;

	private com.cylalix.afinal.a.d<CouponBean> couponInfoCallback = new CouponInfoCallback(this);

	CouponAdapter couponAdapter;
	ListView couponListView;
	/**
	 * Only groups other than invoiceRadioGroup are acted on. R.id.radiobutton turns invoiceEnabled
	 * off and the other id turns it on. The invoice layout's visibility then follows
	 * invoiceEnabled; any other checked id leaves the flag as it was but still reapplies the
	 * visibility.
	 */
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		if (group != this.invoiceRadioGroup) {

			if (checkedId == R.id.radiobutton) {
				this.invoiceEnabled = false;
			} else if (checkedId == 2131034545) {
				this.invoiceEnabled = true;
			}

			if (invoiceEnabled) {
				this.invoiceLayout.setVisibility(View.VISIBLE);
			} else {
				this.invoiceLayout.setVisibility(View.GONE);
			}
		}
	}

	// 显示地区下拉列表
	void showRegionPopup(HashMap<String, RegionBean> regionMap) {
		View contentView = this.getActivity().getLayoutInflater().inflate(
				R.layout.popup_regionlist, null);
		dropdownPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		dropdownPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_bg));
		ListView listView = (ListView) contentView.findViewById(R.id.listview);

		List<RegionBean> regionList = new ArrayList<RegionBean>();
		Set<Map.Entry<String, RegionBean>> entrySet = regionMap.entrySet();
		for (Map.Entry<String, RegionBean> element : entrySet) {
			regionList.add(element.getValue());
		}
		if (regionLevel == 0) {
			listView.setAdapter(new RegionAdapter(getActivity(), regionList,
					provinceText));
		} else if (regionLevel == 1) {
			listView.setAdapter(new RegionAdapter(getActivity(), regionList,
					cityText));
		} else if (regionLevel == 2) {
			listView.setAdapter(new RegionAdapter(getActivity(), regionList,
					areaText));
		}
		listView.setOnItemClickListener(new RegionItemClickListener(this));

	}

	/**
	 * Builds a store/getStoreId URL from the special goods' channel or the first item's channel.
	 * StoreCallback handles the reply; this is the step submit reaches once the user is logged in.
	 */
	final void loadStoreId() {
		String orderUrl = "";
		if (specialGoods != null) {

			orderUrl = HTTP_URL_ROOT + "store/getStoreId";
			orderUrl += "?storeId=" + specialGoods.getChannelId();
		} else {
			orderUrl = HTTP_URL_ROOT + "store/getStoreId";
			orderUrl += "?storeId=" + goodsList.get(0).getChannelId();
		}

		StoreRequestManager requestManager = new StoreRequestManager(this
				.getActivity(), orderUrl);
		requestManager.setManagerListener(new StoreCallback(this));
		requestManager.startManager();
		
	}

	/**
	 * Wires each PayChannelBean by type. Type "0" with state "1" gets PrimaryPayClickListener;
	 * type "0" in any other state gets SecondaryPayClickListener. Types "1" and "2" each wire
	 * their own view. Every entry of another type shows an under-construction message, and views
	 * with no matching entry keep their layout defaults.
	 */
	void showPayChannelDialog(List channels) {
		Dialog dialog = new Dialog(getActivity(), 2131296262);
		View contentView = LayoutInflater.from(getActivity()).inflate(2130903128, null);
		dialog.setContentView(contentView);
		TextView firstChannelView = (TextView) contentView.findViewById(2131034527);
		TextView secondChannelView = (TextView) contentView.findViewById(2131034526);
		TextView thirdChannelView = (TextView) contentView.findViewById(2131034525);
		payAgreeCheck = (CheckBox) contentView.findViewById(2131034523);
		payAgreementText = (TextView) contentView.findViewById(2131034524);
		payAgreementText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		payAgreementText.getPaint().setAntiAlias(true);
		payAgreementText.setOnClickListener(new HelpClickListener(this));
		for (int i = 0; i < channels.size(); i++) {
			if ("0".equals(((PayChannelBean) channels.get(i)).type)) {
				if ("1".equals(((PayChannelBean) channels.get(i)).state)) {
					firstChannelView.setBackgroundDrawable(getResources().getDrawable(2130837720));
					firstChannelView.setOnClickListener(new PrimaryPayClickListener(this));
				} else {
					firstChannelView.setBackgroundDrawable(getResources().getDrawable(2130837720));
					firstChannelView.setOnClickListener(new SecondaryPayClickListener(this));
				}
			} else if ("1".equals(((PayChannelBean) channels.get(i)).type)) {
				secondChannelView.setBackgroundDrawable(getResources().getDrawable(2130837721));
				secondChannelView.setOnClickListener(new TertiaryPayClickListener(this));
			} else if ("2".equals(((PayChannelBean) channels.get(i)).type)) {
				thirdChannelView.setBackgroundDrawable(getResources().getDrawable(2130837722));
				thirdChannelView.setOnClickListener(new QuaternaryPayClickListener(this));
			} else {
				MessageDialog.makeText(getActivity(),
						"支付渠道正在建设中，暂时无法下单...", 0).show();
			}
		}
		dialog.show();
	}

	/**
	 * Shows the first goodsSpecs entry's content. The confirm button's listener receives the
	 * dialog and the youth flag to carry on the order.
	 */
	void showYouthNoticeDialog(boolean youth) {
		Dialog dialog = new Dialog(getActivity(), 2131296262);
		View contentView = LayoutInflater.from(getActivity()).inflate(2130903126, null);
		dialog.setContentView(contentView);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.show();
		TextView noticeView = (TextView) contentView.findViewById(2131034517);
		Button confirmBtn = (Button) contentView.findViewById(2131034184);
		noticeView.setText(goodsSpecs.get(0).content);
		confirmBtn.setOnClickListener(new PayConfirmClickListener(this, dialog, youth));
	}

	/**
	 * Builds the coupon-validation body: the coupon code plus one product/quantity pair per line
	 * item. It follows the same special-goods and quantity rules as buildOrderJson, but quantities
	 * stay strings.
	 */
	private String buildCouponValidateJson(String couponCode) {
		ValidationCouponsBean bean = new ValidationCouponsBean();
		bean.setCouponcode(couponCode);
		List<ValidationCouponsGoodsBean> items = new ArrayList<ValidationCouponsGoodsBean>();
		ValidationCouponsGoodsBean goods;
		if (specialGoods != null) {
			goods = new ValidationCouponsGoodsBean();
			goods.setProductid(specialGoods.getGoodsExtid());
			goods.setProductnum(quantityText.getText()
					.toString());
			items.add(goods);
		} else {
			for (GoodsBean element : goodsList) {
				goods = new ValidationCouponsGoodsBean();
				goods.setProductid(element.getCargoId());
				if(quantityText != null){
					goods.setProductnum(quantityText.getText().toString());
				}else{
					goods.setProductnum(element.getSalesNum()+"");
				}
				
				items.add(goods);
			}
		}

		bean.setGoodslist(items);
		String data = JSON.toJSONString(bean);
		return data;
	}

	/**
	 * Shows the given agreement text in a titled alert whose only button dismisses it.
	 */
	void showServiceAgreement(String content) {
		new AlertDialog.Builder(getActivity()).setTitle("服务协议").setMessage(content)
				.setPositiveButton(2131165241, null).create().show();
	}

	// 按保存的地区编码恢复省、市、区的选择，找不到时取第一项
	void restoreSavedRegion() {
		LinkedHashMap<String, RegionBean> areaMap = null;
		SettingsPrefs.getInstance().getString("Pay_City", "");
		SettingsPrefs.getInstance().getString("Pay_Area", "");
		SettingsPrefs.getInstance().getString("Pay_Road", "");
		String savedCityCode = SettingsPrefs.getInstance().getString("Pay_City_code", "");
		String savedAreaCode = SettingsPrefs.getInstance().getString("Pay_Area_code", "");
		String savedRoadCode = SettingsPrefs.getInstance().getString("Pay_Road_code", "");
		if (regionMap != null) {
			LinkedHashMap<String, RegionBean> cityMap;
			if (regionMap.get(savedCityCode) == null) {
				cityMap = null;
			} else {
				cityMap = regionMap.get(savedCityCode).children;
			}
			RegionBean province = regionMap.get(savedCityCode);
			if (province == null) {
				Iterator<String> iterator = regionMap.keySet().iterator();
				if (iterator.hasNext()) {
					province = regionMap.get(iterator.next());
					cityMap = province.children;
				}
			}
			provinceText.setText(province == null ? "" : province.name);
			provinceText.setTag(province == null ? "" : province.code);
			SettingsPrefs.getInstance().putString("Pay_City_code", province == null ? "" : province.code);
			if (cityMap != null) {
				if (cityMap.get(savedAreaCode) != null) {
					areaMap = cityMap.get(savedAreaCode).children;
				}
				RegionBean city = cityMap.get(savedAreaCode);
				if (city == null) {
					Iterator<String> iterator = cityMap.keySet().iterator();
					if (iterator.hasNext()) {
						city = cityMap.get(iterator.next());
						areaMap = city.children;
					}
				}
				cityText.setText(city == null ? "" : city.name);
				cityText.setTag(city == null ? "" : city.code);
				SettingsPrefs.getInstance().putString("Pay_Area_code", city == null ? "" : city.code);
				if (areaMap != null) {
					RegionBean area = areaMap.get(savedRoadCode);
					if (area == null) {
						Iterator<String> iterator = areaMap.keySet().iterator();
						if (iterator.hasNext()) {
							area = areaMap.get(iterator.next());
						}
					}
					areaText.setText(area == null ? "" : area.name);
					areaText.setTag(area == null ? "" : area.code);
				}
			}
		}
	}

	private CheckBox anonymousCheck;
	BubbleTipDialog couponDialog;

	/**
	 * Handles every registered view by id. Submit validates and then logs in or continues to the
	 * store lookup; the region texts open level lists; coupon views validate or list coupons; the
	 * pay-confirm buttons and address buttons are handled here as well.
	 */
	@Override
	public final void onClick(final View v) {
		switch (v.getId()) {
		case R.id.subkit_btn:
			if (StringUtils.isEmpty(provinceText.getText().toString())
					|| StringUtils.isEmpty(
							cityText.getText().toString())
					|| StringUtils.isEmpty(
							areaText.getText().toString())) {
				MessageDialog.withText(
						this.getActivity(), "请先选择配送地区").show();
				break;
			}
			// Stock check against the typed quantity: special goods use getNum, activity goods
			// getActivityGoodsEnum, and others getTotalNum. For example, stock 3 with quantity 5
			// shows the not-valid message and stops.
			if (quantityText != null) {
				int localNum = Integer.parseInt(quantityText.getText()
						.toString());
				if (specialGoods != null) {
					if (specialGoods.getNum() < localNum) {
						MessageDialog.withRes(
								this.getActivity(),
								R.string.tipa_goods_store_notvalid).show();
						return;
					}
				} else {
					if (goodsList.get(0)
							.isJoinActivity()) {
						if (goodsList.get(0)
								.getActivityGoodsEnum() < localNum) {
							MessageDialog.withRes(
									this.getActivity(),
									R.string.tipa_goods_store_notvalid)
									.show();
							return;
						}

					} else {
						if (goodsList.get(0).getTotalNum() < localNum) {
							MessageDialog.withRes(
									this.getActivity(),
									R.string.tipa_goods_store_notvalid)
									.show();
							return;
						}
					}

				}
			}

			if (this.invoiceEnabled && TextUtils.isEmpty(invoiceTitleEdit.getText()
					.toString())) {
				this.showToast("亲，发票抬头不能为空哦！");
				return;
			}

			if (TextUtils.isEmpty(receiverNameEdit.getText().toString())) {
				this.showToast("亲，收货人不能为空哦！");
				return;
			}

			if (TextUtils.isEmpty(addressEdit.getText().toString())) {
				this.showToast("亲，详细地址不能为空哦！");
				return;
			}

			// The ID card is required for kjg goods or channel "155", the same cases in which its
			// row is shown.
			if (goodsList.get(0).isKjg() || "155".equals(goodsList.get(0).getChannelId())) {
				if (TextUtils.isEmpty(idCardEdit.getText().toString())) {
					this.showToast("亲，身份证号不能为空哦！");
					return;
				}

				if (!IdCardUtil.isValid(idCardEdit.getText()
						.toString())) {
					this.showToast("亲，不要调皮了，请填写正确的身份证号哦！");
					return;
				}
			}

			if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
				this.showToast("亲，手机号不能为空哦！");
				return;
			}

			if (!StringUtils.isMobile(phoneEdit.getText()
					.toString())) {
				this.showToast("亲，不要调皮了，请填写正确的手机号哦！");
				return;
			}

			
			// Entries are saved before the login branch, so onActivityCreated restores them the
			// next time the form opens even if login redirects away.
			SettingsPrefs.getInstance().putString("Pay_FaPiaoTaiTou",
					invoiceTitleEdit.getText().toString());
			SettingsPrefs.getInstance().putString("Pay_ShouHuoRen",
					receiverNameEdit.getText().toString());
			SettingsPrefs.getInstance().putString("Pay_Address",
					addressEdit.getText().toString());
			SettingsPrefs.getInstance().putString("Pay_IDCardNum",
					idCardEdit.getText().toString());
			SettingsPrefs.getInstance().putString("Pay_PhoneNumber",
					phoneEdit.getText().toString());
			// Not logged in with a stored phone means a quick login request. With no stored phone,
			// the login screen opens prefilled with the typed phone. A logged-in user continues
			// straight to loadStoreId.
			if (!LoginManager.getInstance(getActivity()).isLogin()) {
				if (!"".equals(LoginManager.getInstance(
						getActivity()).getPhone())) {
					quickRegisterLogin();
				} else {
					Intent intent = LoginManager.getInstance(
							getActivity()).buildLoginIntent(
							phoneEdit.getText().toString());
					ProxyActivity.getProxy(getActivity())
							.startActivity(intent);
					// Left clickable so the user can submit again after returning from the login
					// screen.
					submitButton.setClickable(true);
				}
			} else {
				loadStoreId();
			}
			break;
		case 2131034502:
			{
				// The view's tag must be a NewCouponBean; its code goes to DiscountCallback and
				// into the validation body.
				String couponCode = ((NewCouponBean) v.getTag()).getCouponCode();
				DiscountParser validateRequestManager = new DiscountParser(
						getActivity(), HTTP_URL_COUPVALIDATE);
				validateRequestManager
						.setManagerListener(new DiscountCallback(this, couponCode));
				try {
					validateRequestManager.startManager(new StringEntity(
							buildCouponValidateJson(couponCode), "UTF-8"),
							"application/json; charset=UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				break;
			}
		case R.id.province_text:
			regionLevel = 0;
			// The province list is requested with no type or areaId parameters.
			if (useAreaApi) {
				loadAreaList(HTTP_URL_ROOT + "area/getAreaByType", v);
			} else {
				dropdownPopup = null;
				showRegionPopup(regionMap);
				dropdownPopup.showAsDropDown(v);
			}

			break;
		case R.id.city_text:
			regionLevel = 1;
			if (StringUtils.isEmpty(provinceText.getText()
					.toString())) {
				MessageDialog.withText(
						this.getActivity(), "请选择省").show();
				break;
			}
			// The province code is read from Pay_City_code in preferences, not from the province
			// text's tag.
			if (useAreaApi) {
				loadAreaList(HTTP_URL_ROOT
						+ "area/getAreaByType?type=2&areaId="
						+ SettingsPrefs.getInstance().getString(
								"Pay_City_code", ""), v);
			} else {
				dropdownPopup = null;
				// Local lookup through regionMap; a tag code missing from the map causes a
				// NullPointerException.
				showRegionPopup(regionMap.get(
						provinceText.getTag().toString()).children);
				dropdownPopup.showAsDropDown(v);
			}

			break;
		case R.id.area_text:
			regionLevel = 2;
			if (StringUtils.isEmpty(provinceText.getText()
					.toString())) {
				MessageDialog.withText(
						this.getActivity(), "请选择省").show();
				break;
			}
			if (StringUtils.isEmpty(
					cityText.getText().toString())) {
				MessageDialog.withText(
						this.getActivity(), "请选择市").show();
				break;
			}
			if (useAreaApi) {
				loadAreaList(HTTP_URL_ROOT
						+ "area/getAreaByType?type=3&areaId="
						+ SettingsPrefs.getInstance().getString(
								"Pay_Area_code", ""), v);
			} else {
				dropdownPopup = null;
				showRegionPopup(regionMap.get(
						provinceText.getTag().toString()).children.get(
						cityText.getTag().toString()).children);

				dropdownPopup.showAsDropDown(v);
			}

			break;
		case 2131034520:
			{
				// Opens the agreement tips page (CONFID "9") for the first item's store.
				Intent intent = new Intent(getActivity(), TipsActivity.class);
				intent.putExtra("TITLE", "淘淘用户支付协议");
				intent.putExtra("CONFID", "9");
				intent.putExtra("storeId", goodsList.get(0).getChannelId());
				ProxyActivity.getProxy(getActivity()).startActivity(intent);
				break;
			}
		// lastResult must have been set before the user confirms; a null value only shows the
		// order-failed toast.
		case 2131034521:
			payConfirmDialog.dialog.dismiss();
			openPayPage(lastResult);
			break;
		// Cancelling the pay confirmation closes the whole order screen.
		case 2131034522:
			payConfirmDialog.dialog.dismiss();
			this.getActivity().finish();
			break;
		// Needs a receiver name and a typed code. It posts the order JSON with couponTyped true,
		// so the typed code is sent before couponApplied is set.
		case R.id.coupon_btn:
			if (TextUtils
					.isEmpty(receiverNameEdit.getText().toString())) {
				this.showToast("亲，收货人不能为空哦！");
				return;
			}

			if (TextUtils
					.isEmpty(couponCodeEdit.getText().toString())) {
				this.showToast("亲，优惠券编码不能为空哦！");
				return;
			}

			CouponDetailParser requestManager = new CouponDetailParser(
					getActivity(), HTTP_URL_COUPINFO);
			requestManager.setManagerListener(couponInfoCallback);
			try {
				requestManager.startManager(new StringEntity(
						buildOrderJson(true, "1", false), "UTF-8"),
						"application/json; charset=UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			break;
		// Temporary coupon lookup using pay type "1"; the typed code is sent only if already
		// applied.
		case R.id.coupon_check_text:
			{
				CouponParser tempCouponRequestManager = new CouponParser(
						getActivity(),
						HTTP_URL_ROOT + "temp/coupon");
				tempCouponRequestManager
						.setManagerListener(new TempCouponCallback(this));
				try {
					tempCouponRequestManager
							.startManager(new StringEntity(buildOrderJson(
									false, "1", false), "UTF-8"),
									"application/json; charset=UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				break;
			}
		case R.id.show_coupon_goods:
			{
				String allGoodsUrl = "http://203.0.113.10:8082/ModernTaoPlugIn/newcoupon/getConponForGoodsList";
				// Posts the user id and goods list through the shared FinalHttp client;
				// CouponListJsonCallback handles the JSON reply.
				httpClient.post(allGoodsUrl, buildGoodsListEntity(),"application/json;charset=utf-8", 
						new CouponListJsonCallback(this));
				break;
			}
		case R.id.postage_desc_text:
		case R.id.postage_info_row:
			// postageInfo must already be loaded by postageCallback, otherwise reading note
			// throws.
			if (StringUtils
					.isEmpty(postageInfo.note)) {
				showToast("暂无邮费说明");
			} else {
				this.showAlertMessage(postageInfo.note);
			}
			break;
		case R.id.postage_note_text:
		case R.id.coupon_bottom_row:
			loadTips(4);
			break;
		case R.id.addr1:
		case R.id.addr2:
		case R.id.addr3:
		case R.id.addr4:
			// Opens the address picker with the current address; the result comes back through
			// onActivityResult.
			Intent i = new Intent(getActivity(),AddressActivity.class);
			IntentHelper.putExtra(i, "currentAddress", selectedAddress);
            this.startActivityForResult(i, 0);
			break;
		default:
			break;
		}

	}
	
	/**
	 * Switches on resultCode 100, ignoring requestCode. A missing address extra leaves every field
	 * unchanged; otherwise region names and codes, receiver, street, phone, invoice title and ID
	 * card are all overwritten.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, 
	        Intent data) {    
	     switch(resultCode) 
	     {
	    case 100:
	    	 selectedAddress = (AddressBean)
		                IntentHelper.getExtra(data, "address");
	    	 if(null != selectedAddress){
	    		 provinceText.setText(selectedAddress.getProvinceName());
	    		 provinceText.setTag(selectedAddress.getProvinceId());
	    		 cityText.setText(selectedAddress.getCityName());
	    		 cityText.setTag(selectedAddress.getCityId());
	    		 areaText.setText(selectedAddress.getAreaName());
	    		 areaText.setTag(selectedAddress.getAreaId());
	    		 receiverNameEdit.setText(selectedAddress.getUserName());
	    		 addressEdit.setText(selectedAddress.getStreetName());
	    		 phoneEdit.setText(selectedAddress.getUserPhone());
	    		 invoiceTitleEdit.setText(selectedAddress.getInvoicename());
	    		 idCardEdit.setText(selectedAddress.getReceiveidcard());
	    	 }

	        			break;
	    default: break;
	    }

	}

	/**
	 * JSON body {"userid", "goodslist"}. A failure while building the object is printed and the
	 * partial object is still sent. If encoding fails, null is returned.
	 */
	private StringEntity buildGoodsListEntity() {
		JSONObject dataObject = new JSONObject();
		try {
			dataObject.put("userid", LoginManager.getInstance(getActivity())
					.getValue("user_userId"));
			dataObject.put("goodslist", buildGoodsJsonArray());
		} catch (Exception e) {
			e.printStackTrace();
		}
		StringEntity data = null;
		try {
			Log.e("zzzzzzzz", "params.toString() "+dataObject.toString());
			data = new StringEntity(dataObject.toString(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * One {productid, productnum} entry per goods item. When the quantity view exists, every item
	 * carries its text; otherwise each item uses its own sales number. An item whose put throws
	 * JSONException is left out.
	 */
	private JSONArray buildGoodsJsonArray() {
		JSONArray array = new JSONArray();
		for (int i = 0; i < goodsList.size(); i++) {
			JSONObject jo = new JSONObject();
			try {
				jo.put("productid", goodsList.get(i).getCargoId());
				if(null != quantityText){
					jo.put("productnum", quantityText.getText().toString());
				}else{
					jo.put("productnum", goodsList.get(i).getSalesNum() + "");
				}
				
				array.put(jo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		Log.e("zzzzzzzzz", "goodsList = " + array.toString());
		return array;
	}

	/**
	 * Recomputes postage and tax and pushes them to priceListener, writing the amount views too
	 * when isCart is set. clearCoupon first drops all coupon state. The branch depends on whether
	 * the host supplied a quantity view: without one, totals are summed over goodsList; with one,
	 * the first item is priced at the typed quantity.
	 */
	public final void refreshPrice(boolean clearCoupon) {
		if (clearCoupon) {
			couponDiscountText.setVisibility(View.GONE);
			cqCouponCode = "";
			cqCouponAmount = 0;
			if (this.selectedCoupon != null) {
				this.selectedCoupon = null;
				this.couponDiscountAmount = 0;
				this.couponDiscountText.setVisibility(View.GONE);
				this.couponCodeEdit.setText("");
				this.couponApplied = false;
			}
		}

		// With no quantity view, the subtotal, total weight and tax are summed over every item at
		// its sales number. If any single item is free-post, the whole order counts as free-post.
		if (quantityText == null) {
			boolean freePost = false;
			double goodsWeight = 0;
			double kjgTax = 0;
			double couponPrice = 0;
			for (GoodsBean element : goodsList) {
				if(element.isFreePost()){
					freePost = true;
				}
				couponPrice = DoubleUtil.add(couponPrice,DoubleUtil.mul(element.getPrice(), element.getSalesNum()));
				goodsWeight = DoubleUtil.add(goodsWeight, DoubleUtil.mul(element.getGoodsWeight(), element.getSalesNum()));
				kjgTax = DoubleUtil.add(kjgTax, DoubleUtil.mul(DoubleUtil.mul(element.getPrice(), element.getSalesNum()), element.getTax()));
			}
			// Weight is rounded up to whole units, so 1.2 becomes 2.
			goodsWeight = Math.ceil(goodsWeight);
			// A configured postage of 0 means free postage for the whole order.
			if(postageInfo.postage == 0){
				if(isCart){
					postageAmountText.setText("0");
				}
				if (priceListener != null) {
					priceListener.onPostageChanged(0 + "");
				}
			}else{
				if(freePost){
					if(isCart){
						postageAmountText.setText("0");
					}
					if (priceListener != null) {
						priceListener.onPostageChanged(0 + "");
					}
				}else{
				
						// Channel "155" charges by weight: 6 for up to 1 unit, otherwise 6 + 2.5 ×
						// (weight − 1). For example, a summed weight of 2.3 rounds to 3 and gives
						// 11.0.
						if("155".equals(goodsList.get(0).getChannelId())){
							if(goodsWeight<=1){
								if(isCart){
									postageAmountText.setText("6");
								}
								if (priceListener != null) {
									priceListener.onPostageChanged(6 + "");
								}
							}else{
								if(isCart){
								postageAmountText.setText(DoubleUtil.add(Integer.valueOf(6), DoubleUtil.mul(
										Double.valueOf(2.5), Double.valueOf(DoubleUtil.sub(Double.valueOf(goodsWeight), Integer.valueOf(1)))))+"");
								}
								if (priceListener != null) {
									priceListener.onPostageChanged(DoubleUtil.add(6, DoubleUtil.mul(
											2.5, DoubleUtil.sub(goodsWeight, 1)))+"");
								}
							}
						}else{
				// Postage is charged while the subtotal minus both coupon amounts stays below
				// freeLimit. For example, subtotal 80 with a 10 coupon gives 70, and 70 < 99
				// charges postage.
				if((DoubleUtil.sub(couponPrice, DoubleUtil.add(couponDiscountAmount,cqCouponAmount))) < postageInfo.freeLimit){
					if(isCart){
					postageAmountText.setText(postageInfo.postage+"");
					}
					if (priceListener != null) {
						priceListener.onPostageChanged(postageInfo.postage + "");
					}
				}else{
					if(isCart){
					postageAmountText.setText(0 + "");
					}
					if (priceListener != null) {
						priceListener.onPostageChanged(0 + "");
					}
					}
					}
				}
			}
			// Tax is charged only above 50. Price 100 × 2 at rate 0.3 gives 60, which is shown;
			// 100 × 1 at 0.3 gives 30, which becomes 0.
			if (goodsList.get(0).isKjg()) {
				if(kjgTax > 50){
					taxText.setText(kjgTax+"");
					if(isCart){
					kjgTaxAmountText.setText(kjgTax + "");
					}
					if (priceListener != null) {
						priceListener.onTaxChanged(kjgTax+"");
					}
				}else{
					taxText.setText(0 + "");
					if(isCart){
					kjgTaxAmountText.setText(0 + "");
					}
					if (priceListener != null) {
						priceListener.onTaxChanged(0+"");
						}
				}
			}else{
				if(isCart){
				kjgTaxAmountText.setText(0 + "");
				}
			}
		} else {
			double price = 0;
			// The single-item price uses the activity price for activity goods, otherwise the
			// normal price, times the typed quantity.
			if(goodsList.get(0).isJoinActivity()){
				price = DoubleUtil.mul(goodsList.get(0).getActivityPrice(), Integer.parseInt(quantityText.getText().toString()));
			}else{
				price = DoubleUtil.mul(goodsList.get(0).getPrice(), Integer.parseInt(quantityText.getText().toString()));
			}
			// The single-item weight is the item weight times the quantity, rounded up, and feeds
			// the same channel-"155" formula.
			double goodsWeight = Math.ceil(DoubleUtil.mul(goodsList.get(0).getGoodsWeight(), Integer.parseInt(quantityText.getText().toString())));
			if(goodsList.get(0).isFreePost()){
				if(isCart){
				postageAmountText.setText(0 + "");
				}
				if (priceListener != null) {
					priceListener.onPostageChanged(0 + "");
				}
			}else{
			
					if("155".equals(goodsList.get(0).getChannelId())){
						if(goodsWeight<=1){
							if(isCart){
							postageAmountText.setText("6");
							}
							if (priceListener != null) {
								priceListener.onPostageChanged(6 + "");
							}
						}else{
							if(isCart){
							postageAmountText.setText(DoubleUtil.add(Integer.valueOf(6), DoubleUtil.mul(
									Double.valueOf(2.5), Double.valueOf(DoubleUtil.sub(Double.valueOf(goodsWeight), Integer.valueOf(1)))))+"");
							}
							if (priceListener != null) {
								priceListener.onPostageChanged(DoubleUtil.add(6, DoubleUtil.mul(
										2.5, DoubleUtil.sub(goodsWeight, 1)))+"");
							}
						}
					}else{
			if((DoubleUtil.sub(price, DoubleUtil.add(couponDiscountAmount,cqCouponAmount))) < postageInfo.freeLimit){
				if(isCart){
				postageAmountText.setText(postageInfo.postage+"");
				}
				if (priceListener != null) {
					priceListener.onPostageChanged(postageInfo.postage + "");
				}
			}else{
				if(isCart){
				postageAmountText.setText(0 + "");
				}
				if (priceListener != null) {
					priceListener.onPostageChanged(0 + "");
				}
			}
			}
			}
			// The same tax rule as the summed branch. Here taxText itself is not updated, only the
			// cart amount view and the listener.
			if (goodsList.get(0).isKjg()) {
				double kjgTax = DoubleUtil.mul(price, goodsList.get(0).getTax());
				if(kjgTax > 50){
					if(isCart){
					kjgTaxAmountText.setText(kjgTax + "");
					}
					if (priceListener != null) {
						priceListener.onTaxChanged(kjgTax+"");
					}
				}else{
					if(isCart){
					kjgTaxAmountText.setText(0 + "");
					}
					if (priceListener != null) {
						priceListener.onTaxChanged(0+"");
						}
				}
			}else{
				if(isCart){
				kjgTaxAmountText.setText(0 + "");
				}
			}
		}

		// The first character is dropped and the rest trimmed, so the text must be one prefix
		// character followed by a number; otherwise parseDouble throws.
		totalPrice = Double.parseDouble(totalPriceText.getText().toString().substring(1).trim());
		// The discount text shows only when the two coupon amounts sum to non-zero. The hint text
		// is hidden either way.
		if (DoubleUtil.add(Double.valueOf(cqCouponAmount), Double.valueOf(couponDiscountAmount)).doubleValue() == 0.0) {
			couponDiscountText.setVisibility(View.GONE);
			discountHintText.setVisibility(View.GONE);
		} else {
			couponDiscountText.setVisibility(View.VISIBLE);
			discountHintText.setVisibility(View.GONE);
		}
	}

	/**
	 * Must be set before refreshPrice runs for totals to reach the listener; it may be left null.
	 */
	public final void setPriceListener(CouponResultCallback priceListener) {
		this.priceListener = priceListener;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.bq_order_activity, container, false);
	}

	/**
	 * specialGoods, when set, replaces the goods list as the order's single item and store source.
	 */
	public final void setSpecialGoods(GoodsSPBean specialGoods) {
		this.specialGoods = specialGoods;
	}

	@Override
	protected final void showToast(String msg) {
		MessageDialog.withText(
																this.getActivity(),
																msg).show();
	}
	
	
	/**
	 * Sets isCart. It must be called before onActivityCreated for the cart layout to appear, and
	 * it changes what refreshPrice writes and what buildOrderJson sends.
	 */
	public final void setAnonymous(boolean isCart){
		this.isCart = isCart;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		// Binds every view field, restores saved form entries, then starts the store, tip,
		// activity and postage requests and registers the price receiver.
		super.onActivityCreated(savedInstanceState);

		this.getActivity().getWindow()
				.setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		appContext = this.getActivity();
		httpClient = new FinalHttp();
		// 30-second timeout with no retries, for the coupon goods-list post.
		httpClient.configTimeout(30000);
		httpClient.configRequestExecutionRetryCount(0);
		
		anonymousCheck = (CheckBox) getView()
				.findViewById(R.id.anonymous_ckb);

		// Looked up in the host activity rather than in this fragment's view, so it may be null.
		// That null decides the per-item versus typed-quantity paths throughout.
		quantityText = (TextView) getRealBaseActivity().findViewById(R.id.order_btn);

		
		invoiceLayout = (LinearLayout) getView().findViewById(
				R.id.invoice_layout);
		kjgRow = (LinearLayout) getView().findViewById(R.id.kjg_tax);
		
		addressButton1 = (ImageView) getView().findViewById(
				R.id.addr1);
		addressButton2 = (ImageView) getView().findViewById(
				R.id.addr2);
		addressButton3 = (ImageView) getView().findViewById(
				R.id.addr3);
		addressButton4 = (ImageView) getView().findViewById(
				R.id.addr4);
		addressButton5 = (ImageView) getView().findViewById(
				R.id.addr5);
		couponGoodsRow = (RelativeLayout) getView().findViewById(
				R.id.show_coupon_goods);
		
		addressButton1.setOnClickListener(this);
		addressButton2.setOnClickListener(this);
		addressButton3.setOnClickListener(this);
		addressButton4.setOnClickListener(this);
		couponGoodsRow.setOnClickListener(this);

		addressLayout = (RelativeLayout) getView()
				.findViewById(R.id.addressLayout);
		
		
		scrollLeftArrow = (ImageView) this.getView().findViewById(
				R.id.scoll_view_left_arrow);
		scrollRightArrow = (ImageView) this.getView().findViewById(
				R.id.scoll_view_right_arrow);
		thumbScrollView = (MyHorizontalScrollView) this.getView()
				.findViewById(R.id.store_detail_bottom_scrollview);
		thumbGallery = (MyGalleryLayout) this.getView().findViewById(
				R.id.goods_detail_bottom_gallery);
		couponRow = (LinearLayout) getView().findViewById(
				R.id.couponRow);
		couponSubRow = (LinearLayout) getView().findViewById(
				R.id.couponSubRow);
		couponCheckText = (TextView) getView().findViewById(
				R.id.coupon_check_text);
		couponCheckText.setOnClickListener(this);


		couponHintText = (TextView) getView().findViewById(
				R.id.couponhint_text);

		goodsTotalText = (TextView) getView().findViewById(
				R.id.goodsTotalText);
		taxText = (TextView) getView().findViewById(R.id.taxText);
		invoiceTitleEdit = (EditText) getView().findViewById(
				R.id.invoiceTitleEdit);
		String invoiceTitle = SettingsPrefs.getInstance().getString(
				"Pay_FaPiaoTaiTou", "");
		invoiceTitleEdit.setText(invoiceTitle);

		receiverNameEdit = (EditText) getView().findViewById(
				R.id.receiverNameEdit);
		String receiver = SettingsPrefs.getInstance().getString("Pay_ShouHuoRen",
				"");
		receiverNameEdit.setText(receiver);

		addressEdit = (EditText) getView().findViewById(R.id.addressEdit);
		String address = SettingsPrefs.getInstance().getString("Pay_Address", "");
		addressEdit.setText(address);

		idCardEdit = (EditText) this.getView().findViewById(R.id.idCardEdit);
		String idcardNum = SettingsPrefs.getInstance().getString(
				"Pay_IDCardNum", "");
		idCardEdit.setText(idcardNum);

		phoneEdit = (EditText) getView().findViewById(R.id.phoneEdit);
		// A phone from the login session takes priority over the one saved from the last submit.
		if (StringUtils.isEmpty(LoginManager.getInstance(getActivity())
				.getPhone())) {
			String phoneNum = SettingsPrefs.getInstance().getString(
					"Pay_PhoneNumber", "");
			phoneEdit.setText(phoneNum);
		} else {
			phoneEdit.setText(LoginManager.getInstance(getActivity()).getPhone());
		}

		invoiceRadioGroup = (RadioGroup) getView().findViewById(
				R.id.invoice_rg);
		invoiceRadioGroup.setOnCheckedChangeListener(this);

		payRadioGroup = (RadioGroup) getView().findViewById(
				R.id.pay_rg);
		payRadioGroup.setOnCheckedChangeListener(this);
		((RadioButton) getView().findViewById(R.id.radiobutton))
				.setChecked(true);
		((RadioButton) getView().findViewById(R.id.radiobutton1))
				.setChecked(true);
		provinceText = (TextView) getView().findViewById(
				R.id.province_text);
		cityText = (TextView) getView().findViewById(R.id.city_text);
		areaText = (TextView) getView().findViewById(R.id.area_text);

		payTypeText = (TextView) getView().findViewById(
				R.id.paytype);
		couponButton = (TextView) getView().findViewById(
				R.id.coupon_btn);
		couponCodeEdit = (EditText) getView().findViewById(
				R.id.couponEdit);
		couponButton.setOnClickListener(this);

		provinceText.setOnClickListener(this);
		cityText.setOnClickListener(this);
		areaText.setOnClickListener(this);

		idCardLayout = (LinearLayout) getView().findViewById(
				R.id.idCardLayout);

		// kjg goods show the ID-card row, hide invoice and tax rows, use the kjg pay text and load
		// tip set 7; other goods load tip set 8.
		if (goodsList.get(0).isKjg()) {
			idCardLayout.setVisibility(View.VISIBLE);
			invoiceLayout.setVisibility(View.GONE);
			kjgRow.setVisibility(View.GONE);
			payTypeText.setText(getResources().getText(
					R.string.tips_paytype_kjg));
			loadTips(7);
		} else {
			idCardLayout.setVisibility(View.GONE);
			invoiceLayout.setVisibility(View.VISIBLE);
			kjgRow.setVisibility(View.VISIBLE);
			payTypeText.setText(getResources().getText(
					R.string.tips_paytype_zhifu));
			loadTips(8);
		}

		submitButton = (Button) getView().findViewById(R.id.subkit_btn);
		submitButton.setOnClickListener(this);

		totalPriceText = (TextView) getView().findViewById(
				R.id.totalprice);
		discountHintText = (TextView) getView().findViewById(
				R.id.discount_hint);
		notesText = (TextView) getView().findViewById(R.id.text1);
		couponDiscountText = (TextView) getView().findViewById(
				R.id.discount_text);
		couponDiscountText.setVisibility(View.GONE);

		couponCodeEdit
				.addTextChangedListener(new PriceTextWatcher(this));

		couponBottomRow = (LinearLayout) getView()
				.findViewById(R.id.coupon_bottom_row);
		postageRow = (LinearLayout) getView().findViewById(
				R.id.postage_info_row);
		cartLayout = (RelativeLayout) getView().findViewById(R.id.goods_detail_top);
		postageAmountText = (TextView) getView().findViewById(R.id.postage_amount_text);
		kjgTaxAmountText = (TextView) getView().findViewById(R.id.tax_amount_text);
		postageNoteText = (TextView) getView().findViewById(R.id.postage_note_text);
		postageDescText = (TextView) getView().findViewById(R.id.postage_desc_text);
		postageTipText = (TextView) getView().findViewById(R.id.pay_type_message_textview);
		postageNoteText.setOnClickListener(this);
		postageDescText.setOnClickListener(this);
		if(isCart){
			cartLayout.setVisibility(View.VISIBLE);
		}
		// The coupon bubble dialog is created once here. Its list view shares couponList through
		// couponAdapter, and item taps go to CouponItemClickListener.
		couponDialog = new BubbleTipDialog(
				getActivity(), R.style.dialog_bubbletip, R.layout.bubbletips_coupon_list);
		couponDialog
				.setOnKeyListener(new CouponDialogKeyListener(
						this));

		TextView couponCancelBtn = (TextView) couponDialog
				.findViewById(R.id.couponcancel_btn);
		couponCancelBtn.setOnClickListener(new CouponDialogClickListener(this));
		couponDialog.initWindow();
		couponListView = (ListView) couponDialog.findViewById(R.id.couponListView);
		couponAdapter = new CouponAdapter(getActivity(), couponList);
		couponListView.setAdapter(couponAdapter);
		couponListView.setOnItemClickListener(new CouponItemClickListener(this));
		// The same store lookup as loadStoreId, but answered by StoreInitCallback for the first
		// screen load.
		String orderUrl = "";
		if (specialGoods != null) {

			orderUrl = HTTP_URL_ROOT + "store/getStoreId";
			orderUrl += "?storeId=" + specialGoods.getChannelId();
		} else {
			orderUrl = HTTP_URL_ROOT + "store/getStoreId";
			orderUrl += "?storeId=" + goodsList.get(0).getChannelId();
		}

		StoreRequestManager requestManager = new StoreRequestManager(this
				.getActivity(), orderUrl);
		requestManager.setManagerListener(new StoreInitCallback(this));
		requestManager.startManager(); 
		
		// Listens for both postage and price broadcasts; onDestroyView unregisters it.
		priceReceiver = new PostageReceiver(this);
		IntentFilter filter=new IntentFilter();
        filter.addAction("com.cmcc.wificity.sjgo.post.exp");
        filter.addAction("com.cmcc.wificity.sjgo.order.prices.exp");
        getActivity().registerReceiver(priceReceiver, filter);
        
        // Coupon rows: kjg goods show the main row unless canCoupon is "0". Non-kjg goods hide
        // both rows when canCoupon is "0", otherwise they fetch activity data. The channel checks
        // below can still hide the rows afterwards.
        GoodsBean localGoods = goodsList.get(0);
        if(localGoods.isKjg()){
			couponRow.setVisibility(View.VISIBLE);
			couponSubRow.setVisibility(View.GONE);
			if ("0".equals(localGoods.getCanCoupon())) {
				couponRow.setVisibility(View.GONE);
				couponSubRow.setVisibility(View.GONE);
				
			}
        }else{
			
			if ("0".equals(localGoods.getCanCoupon())) {
				couponRow.setVisibility(View.GONE);
				couponSubRow.setVisibility(View.GONE);
				
			}else{
        ActivityRequestManager homeRequestManager = new ActivityRequestManager(
				this.getActivity(),
				"http://203.0.113.10:8082/ModernTaoPlugIn/temp/activity");
        homeRequestManager
				.setManagerListener(new ActivityCallback(this));
        homeRequestManager.startManager();
			}
        }
        // Postage settings come from the first item's store; postageCallback fills postageInfo,
        // which refreshPrice and the postage clicks read.
        String storeId = goodsList.get(0).getChannelId();
        String urlPostage = HTTP_URL_ROOT + "store/postageNote?storeId=" + storeId;
        PostageParser postageManager = new PostageParser(getActivity(), urlPostage);
        postageManager.setManagerListener(postageCallback);
        postageManager.startManager();
        
        // Runs last, so any channel other than "153" hides the coupon rows whatever was decided
        // above.
        if(!"153".equals(localGoods.getChannelId())){
        	couponRow.setVisibility(View.GONE);
			couponSubRow.setVisibility(View.GONE);
        }
        if("155".equals(localGoods.getChannelId())){
        	idCardLayout.setVisibility(View.VISIBLE);
        }
        if("154".equals(localGoods.getChannelId())){
        	postageTipText.setVisibility(View.VISIBLE);
        }else{
        	postageTipText.setVisibility(View.INVISIBLE);
        }
	}

	private com.cylalix.afinal.a.d<ResultBean> postageCallback = new PostageCallback(this);

	/**
	 * Unregisters before the view is torn down; clearing the field stops a second call from
	 * unregistering twice.
	 */
	@Override
	public void onDestroyView() {
		if (priceReceiver != null) {
			getActivity().unregisterReceiver(priceReceiver);
			priceReceiver = null;
		}
		super.onDestroyView();
	}

}
