/*
 * Shows one order's details and acts on its state. onCreate takes the order bean from the intent.
 * When the bean has child orders, it requests the order detail and the goods-comment list for the
 * first child's SOID, each with its own callback. onClick then depends on string fields that must
 * already be set: the pay button pays, asks for refund service info, or opens logistics according
 * to orderState. The other buttons copy the order number, dial the store or show refund notes.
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
import com.cmcc.wificity.sjgo.http.parser.RawStringParser;
import com.cmcc.wificity.sjgo.mine.bean.MyOrderFatherBean;
import com.cmcc.wificity.sjgo.mine.bean.OrderDetailResult;
import com.cmcc.wificity.sjgo.mine.parser.OrderDetailParser;
import com.cmcc.wificity.sjgo.mine.parser.ServicePhoneParser;
import com.cmcc.wificity.sjgo.response.GoodsCommentRequest;
import com.cmcc.wificity.sjgo.utils.ApiConfig;
import com.cmcc.wificity.sjgo.utils.LoginManager;
import com.cmcc.wificity.sjgo.view.MessageDialog;
import com.cmcc.wificity.sjgo.view.MyListView;
import com.cmcc.wificity.sjgo.view.WebImageView;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.util.IntentHelper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicNameValuePair;

/**
 * 功能描述 订单详情界面
 * 
 */
public class OrderDetailsActivity extends BaseActivity implements View.OnClickListener {
	
	/** 订单号 **/
	TextView orderNoText;
	
	TextView payStatusText;
	
	Button copyButton;
	/** 下单时间 **/
	TextView createTimeText;
	/** 发货时间 **/
	TextView shipTimeText;
	/** 付款时间 **/
	TextView payTimeText;
	/** 状态 **/
	TextView statusText;
	/** 总价格 **/
	TextView priceText;
	/** 付款按钮 **/
	Button payButton;
	/** 商品图片 **/
	WebImageView goodsImage;
	/** 联系商家 **/
	TextView callButton;
	/** 退款退回说明 **/
	private LinearLayout refundInfoLayout;
	
	/** 全局变量上下文 **/
	Context context;
	
	/** 详情布局 **/
	LinearLayout detailLayout;
	
	/** 物流布局 **/
	LinearLayout shippingLayout;
	
	/** 商品列表 **/
	MyListView goodsListView;
	
	/**
	 * Kept so the logistics screen can receive the same bean.
	 */
	private MyOrderFatherBean orderBean = null;
	
	TextView receiverText;
	TextView receiverPhoneText;
	/**
	 * Nothing in this class assigns these strings; onClick reads them, and the pay button needs
	 * orderState to be non-null before it is tapped.
	 */
	String phoneNumber;
	String orderId;
	String orderState;
	String payInfo;
	String storeId;
	String introduction;
	String totalMoney; 
	String orderTitle;
	String refundReturnInfo;
	String orderStatus;
	String storeCode;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sjgo_order_datail_layout_2);
		// The activity context, later given to the signing request parser.
		context = getActivity();
		
		//订单详情赋值上页面
		TextView title = (TextView) findViewById(R.id.titleText);
		title.setText("订单详情");
		ImageView imgBack = (ImageView) this.findViewById(R.id.backimg);
		orderNoText = (TextView) findViewById(R.id.order_no);
		payStatusText = (TextView) findViewById(R.id.pay_status_text);
		createTimeText = (TextView) findViewById(R.id.create_time);
		shipTimeText = (TextView) findViewById(R.id.ship_time);
		payTimeText = (TextView) findViewById(R.id.pay_time);
		payButton = (Button) findViewById(R.id.pay_money_btn);
		statusText = (TextView) findViewById(R.id.status_text);
		priceText = (TextView) findViewById(R.id.order_goods_item_price_text);
		goodsImage = (WebImageView) findViewById(R.id.goods_image);
		callButton = (TextView) findViewById(R.id.call_text);
		refundInfoLayout = (LinearLayout) findViewById(R.id.refund_info_layout);
		detailLayout = (LinearLayout) findViewById(R.id.order_info_layout);
		shippingLayout = (LinearLayout) findViewById(R.id.shippingLayout);
		receiverText = (TextView) findViewById(R.id.receiver);
		receiverPhoneText = (TextView) findViewById(R.id.receiver_phone);

		//添加订单按钮监听
		imgBack.setOnClickListener(this);
		payButton.setOnClickListener(this);
		callButton.setOnClickListener(this);
		refundInfoLayout.setOnClickListener(this);
		copyButton = (Button) findViewById(R.id.coy_btn);
		copyButton.setOnClickListener(this);
		goodsListView = (MyListView) findViewById(R.id.my_listview_goods);
		
		MyOrderFatherBean fdBean =(MyOrderFatherBean) IntentHelper.getObject(getActivity().getIntent(), "myOrderFatherBean");
		orderBean = fdBean;
		//添加订单资源
		if (fdBean.getChildList().size() != 0) {
			String soid = fdBean.getChildList().get(0).getSOID();
			// orderInfoCallback is a field initializer, which runs before onCreate, so it is set
			// here even though it is declared below.
			OrderDetailParser parser = new OrderDetailParser(getActivity(), "http://203.0.113.10:8082/ModernTaoPlugIn/order/getOrderInfo?SOID=" + soid);
			parser.setManagerListener(orderInfoCallback);
			parser.startManager();
			
		//商品列表
			GoodsCommentRequest goodsParser = new GoodsCommentRequest(
					getActivity(),
					"http://203.0.113.10:8082/ModernTaoPlugIn/goods_comment?orderinoid=" +soid+"&page=1&pageSize=1000000" );
			goodsParser.setManagerListener(new OrderItemsCallback(this));
			goodsParser.startManager();
		}
		LocalPageCountUtil.sendLocalPage(getActivity(), ApiConfig.pageCountKey, LocalPageCountUtil.getUrlData(
				"com.cmcc.wificity.sjgo.mine.OrderDetailsActivity", "", "订单详情"));
	}
	

	private com.cylalix.afinal.a.d<OrderDetailResult> orderInfoCallback = new OrderDetailsCallback(OrderDetailsActivity.this);

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backimg:
			finish();
			break;
		case R.id.coy_btn:
			//订单管理复制按钮
			 ClipboardManager c = (ClipboardManager)getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE); 
			 // Copies whatever order number text is displayed, not a stored field.
			 c.setText(orderNoText.getText().toString()); 
			 MessageDialog.create(getActivity(),"复制成功" ).show();
			 break;
		case R.id.pay_money_btn: //订单管理
			// State 1 means awaiting payment; within it, orderStatus 9 takes the signing request
			// path and any other status opens the payment page built from payInfo.
			if(orderState.equals("1")){ //待付款
				if("9".equals(orderStatus)){
					//签名获取订单信息
					RawStringParser orderSignParser = new RawStringParser(context, "http://203.0.113.10:8082/ModernTaoPlugIn/order/signForAlipaySdk");
					orderSignParser.setManagerListener(new PayInfoCallback(this));
					// Sends the form-encoded fields as the body with an explicit UTF-8 content
					// type; orderTitle fills both the name and the orderId parameters.
					orderSignParser.startManager(buildSignParams(orderTitle, introduction, totalMoney, orderTitle, storeId),
							"application/x-www-form-urlencoded; charset=UTF-8");
				}else{
					//发起付款
					LoginManager.init(getActivity());
					Intent intent = LoginManager.createIntent(payInfo, "付款");
					ProxyActivity.getProxy(getActivity()).startActivity(intent);
				}
			}else if(orderState.equals("3")  || orderState.equals("93")){
				//请求订单退款接口
				ServicePhoneParser requst = new ServicePhoneParser(getActivity(), "http://203.0.113.10:8082/ModernTaoPlugIn/store/refund?storeId=" + storeCode);
				requst.setManagerListener(new CustomerServiceCallback(OrderDetailsActivity.this));
				requst.startManager();
			}else{
				// Any other state opens logistics details with orderId as SOID, plus storeId and
				// the bean; no company code or number is passed, so that screen reads its
				// defaults.
				Intent intent = new Intent(getActivity(), LogisticsDetailsActivity.class);
				Bundle b = new Bundle();
				b.putString("SOID", orderId);
				b.putString("storeId", storeId);
				IntentHelper.putObject(intent, "myOrderFatherBean", orderBean);
				intent.putExtras(b);
				ProxyActivity.getProxy(getActivity()).startActivity(intent);
			}
			break;
        case R.id.call_text: //拨打商家电话
        	//指定拨打的电话号码
			Uri uri = Uri.parse("tel:"+phoneNumber);
			Intent intent = new Intent(Intent.ACTION_DIAL, uri);
			ProxyActivity.getProxy(getActivity()).startActivity(intent);
			break;
        case R.id.refund_info_layout:
        	// The raw refund text is passed under refund_return for the target screen to split
        	// into entries.
        	Intent i = new Intent(getActivity(), ReturnsAndRefundIntroductionsActivity.class);
            i.putExtra("refund_return", refundReturnInfo);
            ProxyActivity.getProxy(getActivity()).startActivity(i);
            break;
		default:
			break;
		}
	}
	
	/**
	 * 构建签名请求的表单参数
	 * 
	 * @return 提交参数，编码失败时为null
	 */
	private static StringEntity buildSignParams(String name,String introduction,String money,String orderId, String storeId) {
		// Field names, including intruduction, are sent exactly as written here.
		List<NameValuePair> meth1 = new ArrayList<NameValuePair>();
		meth1.add(new BasicNameValuePair("name", name));
		meth1.add(new BasicNameValuePair("intruduction", introduction));
		meth1.add(new BasicNameValuePair("money", money));
		meth1.add(new BasicNameValuePair("orderId", orderId));
		meth1.add(new BasicNameValuePair("storeId", storeId));
		StringEntity entity = null;
		try {
			// UTF-8 is always supported by the Java platform, so the null return from the catch is
			// not expected in practice.
			entity = new UrlEncodedFormEntity(meth1,"UTF-8");
		} catch (UnsupportedEncodingException e2) {
			e2.printStackTrace();
		}
		return entity;
	}
	
}
