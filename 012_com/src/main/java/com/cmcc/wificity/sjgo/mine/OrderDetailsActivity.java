/*
 * Screen showing one order, taken from a MyOrderFatherBean passed in the intent. onCreate binds
 * the views and makes the activity the click listener for back, copy, call, refund and pay. When
 * the order has at least one child order, it starts an order-info request and a comment request
 * keyed by the first child's SOID, each reporting to a listener built around this activity.
 * onClick reads fields such as orderStatus, orderId, phone, refundInfo, soid, storeId and
 * refundStoreId. onCreate assigns none of them, so they must be filled before the matching control
 * is tapped.
 */
package com.cmcc.wificity.sjgo.mine;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.activity.BaseActivity;
import com.cmcc.wificity.sjgo.mine.bean.MyOrderChildBean;
import com.cmcc.wificity.sjgo.mine.bean.MyOrderFatherBean;
import com.cmcc.wificity.sjgo.mine.bean.OrderInfoBean;
import com.cmcc.wificity.sjgo.mine.manager.OrderInfoManager;
import com.cmcc.wificity.sjgo.mine.manager.RefundManager;
import com.cmcc.wificity.sjgo.parser.CommentRequestManager;
import com.cmcc.wificity.sjgo.utils.AppConfig;
import com.cmcc.wificity.sjgo.utils.IntentUtil;
import com.cmcc.wificity.sjgo.view.CustomToast;
import com.cmcc.wificity.sjgo.view.MyListView;
import com.cmcc.wificity.sjgo.view.WebImageView;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.util.IntentHelper;
import com.cylalix.afinal.a.d;

/**
 * The type Order details activity that is used for presenting order details.
 */
public class OrderDetailsActivity extends BaseActivity implements
		View.OnClickListener {

	TextView tvOrderNo;
	TextView tvPayTime;
	TextView tvOrderAmount;
	TextView tvOrderStatus;
	Button btnPay;
	TextView tvStoreName;
	TextView tvGoodsName;
	WebImageView imgGoods;
	TextView tvCallPhone;
	private LinearLayout layoutRefund;
	String storeId;
	String soid;
	String orderStatus;
	String refundStoreId;
	String orderId;
	String phone;
	String refundInfo;
	LinearLayout layoutLogistics;
	LinearLayout layoutPayment;
	TextView tvShipping;
	TextView tvDiscount;
	Button btnCopy;
	MyListView listChildOrders;
	/**
	 * Kept from the intent so the logistics screen can be handed the same order object.
	 */
	private MyOrderFatherBean fatherBean = null;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_copy:
			// Copies the shown order number text to the system clipboard, then confirms with a
			// toast (复制成功, copied).
			ClipboardManager clipboard = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(tvOrderNo.getText().toString());
			CustomToast.makeText(getActivity(), "复制成功").show();
			break;
		case R.id.btn_call_customer_service:
			// ACTION_DIAL only opens the dialer with the number filled in; the user still places
			// the call.
			Uri uri = Uri.parse("tel:" + phone);
			Intent dialIntent = new Intent(Intent.ACTION_DIAL, uri);
			ProxyActivity.a(getActivity()).startActivity(dialIntent);
			break;
		case R.id.layout_refund:
			Intent refundIntent = new Intent(getActivity(),ReturnsAndRefundIntroductionsActivity.class);
			// Passes the raw refundInfo string; the receiving screen splits it into titled entries
			// with optional links.
			refundIntent.putExtra("refund_return", refundInfo);
			ProxyActivity.a(getActivity()).startActivity(refundIntent);
			break;
		case R.id.btn_pay:
			// The action depends on orderStatus, which must be non-null here. A value of "1" opens
			// payment for orderId, and "3" or "93" requests refund details for refundStoreId.
			// Every other value opens logistics details.
			if(orderStatus.equals("1"))
			{	IntentUtil.init(this.getActivity());
				Intent intent = IntentUtil.createIntent(orderId, "付款");
				ProxyActivity.a(getActivity()).startActivity(intent);
			}else if(!orderStatus.equals("3") && !orderStatus.equals("93"))
			{
				Intent intent = new Intent(getActivity(), LogisticsDetailsActivity.class);
				Bundle extras = new Bundle();
				extras.putString("SOID", soid);
				extras.putString("storeId", storeId);
				// The order object travels under the same key, myOrderFatherBean, that onCreate
				// reads it from.
				IntentHelper.putObject(intent, "myOrderFatherBean", fatherBean);
				intent.putExtras(extras);
				ProxyActivity.a(getActivity()).startActivity(intent);
			}else
			{
				RefundManager refundManager = new RefundManager(getActivity(), 
							"http://203.0.113.10:8082/ModernTaoPlugIn/store/refund?storeId="+refundStoreId);
				refundManager.setManagerListener(new RefundListener(this));
				refundManager.startManager();
				
			}
			break;
		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_order_pay);
		TextView tvName = (TextView) findViewById(R.id.title_name);
		tvName.setText("订单详情");
		ImageView ivBack = (ImageView) findViewById(R.id.iv_back);

		tvOrderNo = (TextView) findViewById(R.id.tv_order_no);
		tvPayTime = (TextView) findViewById(R.id.tv_pay_time);
		tvOrderAmount = (TextView) findViewById(R.id.tv_order_amount);
		tvOrderStatus = (TextView) findViewById(R.id.tv_order_status);
		btnPay = (Button) findViewById(R.id.btn_pay);
		tvStoreName = (TextView) findViewById(R.id.tv_store_name);
		tvGoodsName = (TextView) findViewById(R.id.tv_goods_name);
		imgGoods = (WebImageView) findViewById(R.id.iv_goods_icon);
		tvCallPhone = (TextView) findViewById(R.id.btn_call_customer_service);
		layoutRefund = (LinearLayout) findViewById(R.id.layout_refund);
		layoutLogistics = (LinearLayout) findViewById(R.id.layout_logistics);
		layoutPayment = (LinearLayout) findViewById(R.id.layout_payment);
		tvShipping = (TextView) findViewById(R.id.tv_shipping);
		tvDiscount = (TextView) findViewById(R.id.tv_discount);
		ivBack.setOnClickListener(this);
		btnPay.setOnClickListener(this);
		tvCallPhone.setOnClickListener(this);
		layoutRefund.setOnClickListener(this);
		btnCopy = (Button) findViewById(R.id.tv_copy);
		btnCopy.setOnClickListener(this);
		listChildOrders = (MyListView) findViewById(R.id.pull_refresh_list);
		// Assumes the intent carries a MyOrderFatherBean with a non-null child list; otherwise the
		// size check throws. An empty child list skips both requests.
		MyOrderFatherBean bean = (MyOrderFatherBean) IntentHelper.getObject(getActivity()
				.getIntent(), "myOrderFatherBean");
		fatherBean = bean;
		if(bean.getChildList().size()!=0){
			// This local variable shadows the soid field, so the field used by onClick is not
			// assigned here.
			String soid = bean.getChildList().get(0).getSOID();

			OrderInfoManager orderInfoManager = new OrderInfoManager(
					getActivity(), "http://203.0.113.10:8082/ModernTaoPlugIn/order/getOrderInfo?SOID=" + soid);
			// orderInfoCallback is a field initialised at construction, so it already exists when
			// onCreate runs.
			orderInfoManager.setManagerListener(orderInfoCallback);
			orderInfoManager.startManager();
			
			CommentRequestManager commentRequest = new CommentRequestManager(
					getActivity(), "http://203.0.113.10:8082/ModernTaoPlugIn/goods_comment?orderinoid=" + soid
					 + "&page=1&pageSize=1000000");
			commentRequest.setManagerListener(new CommentListener(this));
			commentRequest.startManager();
		}

		// Records a visit to this screen under its class name and the title 订单详情 (order details).
		LocalPageCountUtil.sendLocalPage(getActivity(), AppConfig.APP_ID, LocalPageCountUtil.getUrlData("com.cmcc.wificity.sjgo.mine.OrderDetailsActivity", "", "订单详情"));
	}

	/** 订单信息请求回调 */
	private d<OrderInfoBean> orderInfoCallback = new OrderInfoListener(this);
}
