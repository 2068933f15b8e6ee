/*
 * Shows one coupon and lets the user order it, call the shop, open its map or open the shop. With
 * a non-empty couponId extra, it fetches the coupon with GetCoupon on a background thread, and
 * results come back through handler. Without that extra, it reads a serialized Coupon from the
 * "data" extra, along with isMine and the redeem code, and calls initViews at once. initViews
 * needs coupon to be set: it asks for login if needed, fills the views, sets their visibility from
 * isMine and isElecCoupon, and prepares a BuyCoupon request on the same handler. getCoupon starts
 * OrderSubmitTask, and buildOrderJson produces the order body from the stored user id and the
 * coupon id.
 */
package com.obvalin.wifipre;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.wifipre.common.BaiduMapHelper;
import com.obvalin.wifipre.fragment.PrivilegePagerFragment;
import com.obvalin.wifipre.model.Coupon;
import com.obvalin.wifipre.model.SearchParameter;
import com.obvalin.wifipre.util.WicityHelper;
import com.obvalin.wifipre.xml.BuyCoupon;
import com.obvalin.wifipre.xml.GetCoupon;
import com.obvalin.wifipre.xml.JsonResponseParser;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;

public class CouponDetailActivity extends BaseActivity {

	ProgressDialog progressDialog;
	GetCoupon couponRequest;
	BuyCoupon buyRequest;
	Context context;
	WicityHelper loginHelper;

	Coupon coupon;

	private Button rightButton, mapButton;
	private TextView telephoneView, getCouponView, couponValueView,
			redeemCodeView;

	String couponIdText, shopNameText, usageText, shopTypeText;
	WicityHelper session;
	String orderContent;

	private String redeemCode; // 验证码
	private Boolean isMine; // 从“我的优惠券”进入 此优惠券已购买 验证码可以显示 and ”购买“按钮不显示

	private Bitmap coverBitmap;

	public final int REQUEST_ORDER = 13566225; // 请求订单
	public final int REQUEST_DATA_FAILURE = 13565954; // 下载数据失败

	/**
	 * initViews compares this with 0 for the download button and with 1 for the get-coupon button.
	 */
	private int isElecCoupon; // 是否电子优惠券

	private JSONObject orderJson; // 订单json

	JsonResponseParser couponXmlRequest;

	/**
	 * Created during construction, before onCreate, using this activity.
	 */
	private WicityHelper sessionHelper = WicityHelper.getInstance(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.predetermine_coupon_detail);

		String id = getIntent().getStringExtra("couponId");
		// Fetch path. The coupon arrives later, so coupon must be assigned before initViews runs.
		if (id != null && !"".equals(id)) {

			isMine = false; // 默认不是已购买过的优惠券

			couponRequest = new GetCoupon(handler, "/info/couDetail/json");
			SearchParameter parameter = new SearchParameter();
			parameter.couponId = id;
			couponRequest.setSearchParameter(parameter);
			// Kept in a field so it can be dismissed from outside this method.
			progressDialog = ProgressDialog.show(this, null,
					"加载中，请稍候……");
			new Thread(new CouponRequestRunnable(this)).start();
		} else {

			// Local path. isMine defaults to false when the extra is absent, and the redeem code
			// may be null.
			coupon = (Coupon) getIntent().getSerializableExtra("data");
			isMine = getIntent().getBooleanExtra("isMine", false);
			redeemCode = getIntent().getStringExtra("Redeem_Code");

			initViews();
		}

	}

	// 初始化界面
	final void initViews() {

		// Dereferences coupon and coupon.shop at once, so both must be non-null here.
		isElecCoupon = coupon.isElecCoupon;
		context = this;

		loginHelper = WicityHelper.getInstance(this.context);
		// Request code 1 is handled in onActivityResult. The views are still filled while the
		// login screen opens.
		if (!loginHelper.isLoggedIn()) {
			startActivityForResult(WicityHelper.buildLoginIntent(), 1);
		}

		((TextView) findViewById(R.id.tvTitle_common_top)).setText("优惠券详情");
		findViewById(R.id.btnLeft_common_top).setOnClickListener(
				new CloseClickListener(this));
		rightButton = (Button) findViewById(R.id.btnRight_common_top);
		rightButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.predetermine_download_selector));

		System.out.println("是否电子优惠券:" + isElecCoupon);

		// For example, isMine false with isElecCoupon 1 hides the download button, and so does
		// isMine true whatever the type.
		if (!isMine && isElecCoupon == 0) { // 已购买过的优惠券 或者是电子优惠券 不显示二维码
			rightButton.setVisibility(View.VISIBLE);
		} else {
			rightButton.setVisibility(View.INVISIBLE);
		}

		rightButton.setOnClickListener(new CouponImageSaveListener(this));

		TextView couponTitleView = (TextView) findViewById(R.id.tvCouponTitle_coupon_detail);
		Button cpcuponvalueView = (Button) findViewById(R.id.tv_cuponvalue_coupon_detail);

		couponTitleView.setText(coupon.name);
		cpcuponvalueView.setText(coupon.cost + "元");

		// The VIP badge follows coupon.required.
		findViewById(R.id.ivIsVip_coupon_detail).setVisibility(coupon.required ? View.VISIBLE
				: View.GONE);

		mapButton = (Button) findViewById(R.id.btnMap_couon_detail);
		// Hidden when either coordinate is missing or exactly 0.0. map() unboxes both values, so
		// it depends on this button staying hidden in those cases.
		if (coupon.shop.lng == null || coupon.shop.lat == null
				|| 0.0 == coupon.shop.lng || 0.0 == coupon.shop.lat) {
			mapButton.setVisibility(View.INVISIBLE);
		} else {
			mapButton.setVisibility(View.VISIBLE);
		}

		ImageView coverView = (ImageView) findViewById(R.id.ivCover_coupon_detail);

		// 采用imageloader显示图片
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
				.cacheInMemory().cacheOnDisc().build();
		// The image is cached in memory and on disc, so reopening the same coupon does not
		// download it again.
		ImageLoader.getInstance().displayImage(coupon.imagelist, coverView,
				defaultOptions);

		TextView shopNameView = (TextView) findViewById(R.id.tvSupport_coupon_detail);
		shopNameView.setText(coupon.shop.name);
		shopNameView.setOnClickListener(new ShopDetailClickListener(this));

		((TextView) findViewById(R.id.tvAddress_coupon_detail))
				.setText(coupon.shop.address);
		telephoneView = (TextView) findViewById(R.id.tvTelephone_coupon_detail);
		getCouponView = (TextView) findViewById(R.id.tv_getcupon_coupon_detail);
		redeemCodeView = (TextView) findViewById(R.id.tv_redom_code_coupon_detail);

		// An owned coupon shows its redeem code in red and hides both the get and download
		// buttons. Otherwise the get button appears only for isElecCoupon equal to 1.
		if (isMine) {
			getCouponView.setVisibility(View.INVISIBLE);
			rightButton.setVisibility(View.INVISIBLE);
			redeemCodeView.setVisibility(View.VISIBLE);
			redeemCodeView.setText("验证码： " + redeemCode);
			redeemCodeView.setTextColor(getResources().getColor(R.color.red));
		} else {
			if (1 == isElecCoupon) {
				getCouponView.setVisibility(View.VISIBLE);
			} else {
				getCouponView.setVisibility(View.GONE);
			}
		}
		// Without a phone number, the cost-value button is disabled, not the phone view.
		if (TextUtils.isEmpty(coupon.shop.telephone)) {
			telephoneView.setText(R.string.predetermine_no_number);
			findViewById(R.id.tv_cuponvalue_coupon_detail).setEnabled(false);
		} else {
			telephoneView.setText(coupon.shop.telephone);
			findViewById(R.id.tv_cuponvalue_coupon_detail).setEnabled(true);
		}

		((TextView) findViewById(R.id.tvContent_coupon_detail))
				.setText(coupon.content);
		TextView usageView = (TextView) findViewById(R.id.tvUsage_coupon_detail);
		getCouponView = (TextView) findViewById(R.id.tv_getcupon_coupon_detail);
		couponValueView = (TextView) findViewById(R.id.tv_cuponvalue_coupon_detail);
		usageView.setText(coupon.usage);

		// commitAllowingStateLoss keeps the commit from throwing if the activity's state has
		// already been saved.
		getSupportFragmentManager()
				.beginTransaction()
				.add(R.id.llPrivilegeArea_coupon_detail,
						PrivilegePagerFragment.newInstance(true, getResources()
								.getString(R.string.predetermine_privilegeMore),
								coupon.id, coupon.shop.id)).commitAllowingStateLoss();
		// Built once the coupon id is known, and it shares the activity's handler.
		buyRequest = new BuyCoupon(handler, coupon.id);
	}

	// 下载优惠券
	public void getCoupon(View view) {
		// 弹出对话框
		progressDialog = ProgressDialog.show(this, null, "加载中，请稍候……");

		// Submits the order off the main thread. The dialog shown just above is kept in
		// progressDialog.
		new Thread(new OrderSubmitTask(this)).start();

	}

	/**
	 * Builds the order body, with the logged-in user's id that the login keeps.
	 */
	protected final String buildOrderJson() throws Exception {
		// Replaces any earlier order body. Every value is a string, for example "number" is "1"
		// and "couponId" is the coupon's id. If either looked-up value is null, JSONObject.put
		// removes that key instead of sending it.
		orderJson = new JSONObject();
		orderJson.put("number", "1"); // 数量
		orderJson.put("call_type", "3"); // 订单类型
		orderJson.put("mobile_system", "1"); // 手机类型
		orderJson.put("method", "/info/order/json"); // 请求方法
		orderJson.put("userid", sessionHelper.getPreferenceString("user_userId")); // 用户id
		orderJson.put("couponId", coupon.id); // 优惠券id
		System.out.println(orderJson.toString());
		return orderJson.toString();
	}

	/**
	 * 查看商家地图
	 * 
	 * @param view
	 */
	public void map(View view) {

		Intent mapIntent = new Intent(this, PreMapActivity.class);

		mapIntent.putExtra("pageType", 0);
		// The coordinates are narrowed to float, and the whole shop object is passed along as
		// well.
		mapIntent.putExtra("lng", coupon.shop.lng.floatValue());
		mapIntent.putExtra("lat", coupon.shop.lat.floatValue());
		mapIntent.putExtra("name", coupon.shop.name);
		mapIntent.putExtra("tel", coupon.shop.telephone);
		mapIntent.putExtra("shop", coupon.shop);
		startActivity(mapIntent);

	}

	/**
	 * call phone
	 * 
	 * @param view
	 */
	public void phonePre(View view) {

		// The displayed text may hold several numbers joined by '|'. The character class makes '|'
		// literal, so "A|B" becomes ["A","B"]. With no number, the placeholder text becomes the
		// single choice.
		String phone = telephoneView.getText().toString();
		String[] phones = phone.split("[|]");

		// 弹出对话框提示是否拨打电话
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle(R.string.predetermine_call_whether);
		// -1 leaves no number preselected, so the user must pick one.
		dialog.setSingleChoiceItems(phones, -1, new CallPhoneDialogListener(
				this, phones));
		dialog.setNeutralButton(R.string.predetermine_cancel, null);
		dialog.create().show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:
			// Only request 1, the login started in initViews, is handled. Any result other than OK
			// shows a toast and closes the screen, because the coupon cannot be used without
			// login.
			if (resultCode == Activity.RESULT_OK) {

				// After login, the user id, phone and mail are stored in BaiduMapHelper's static
				// fields.
				BaiduMapHelper.province = sessionHelper
						.getPreferenceString("user_userId");
				BaiduMapHelper.city = sessionHelper
						.getPreferenceString("phone");
				BaiduMapHelper.cityCode = sessionHelper
						.getPreferenceString("mail");

			} else {
				Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
				finish();
			}
			break;

		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The super call is skipped when no bundle is given.
		if (outState != null) {
			super.onSaveInstanceState(outState);
		}
	}

	/**
	 * This is a field initializer, so it runs at construction even though it is declared after the
	 * methods. The requests built in onCreate and initViews therefore never receive a null
	 * handler.
	 */
	Handler handler = new CouponDetailHandler(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (coverBitmap != null && !coverBitmap.isRecycled()) {
			coverBitmap.recycle();
			coverBitmap = null;
			System.gc();
		}
	}

}
