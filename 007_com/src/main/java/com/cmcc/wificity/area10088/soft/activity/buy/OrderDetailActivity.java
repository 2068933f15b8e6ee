/*
 * Shows one order's details from an OrderDetail passed in the intent. enterIn is the entry point
 * used from elsewhere: it only starts a server request for the order id, and the reply goes to an
 * OrderDetailLoadListener bound to the calling screen. onCreate fills the product summary and sets
 * the logistics, comment and contact actions according to the order's state. It then appends three
 * titled rows, each built by createInfoRow, to infoContainer.
 */
package com.cmcc.wificity.area10088.soft.activity.buy;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.area10088.R;
import com.cmcc.wificity.area10088.framework.core.annotation.ViewInject;
import com.cmcc.wificity.area10088.framework.core.activity.BaseActivity;
import com.cmcc.wificity.area10088.soft.activity.util.ActivityUiUtils;
import com.cmcc.wificity.area10088.soft.activity.util.WebImageView;
import com.cmcc.wificity.area10088.soft.util.DisplayUtils2;
import com.cmcc.wificity.area10088.soft.bean.order.OrderDetail;
import com.cmcc.wificity.area10088.soft.bean.phone.PhoneSimpleInfo;
import com.cmcc.wificity.area10088.soft.manager.CreateOrderManager;
import com.cmcc.wificity.area10088.soft.manager.OrderApi;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.pelvirex.plugin.util.IntentUtils;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {
	
	
	/**
	 * Hidden as soon as the layout is set in onCreate.
	 */
	@ViewInject(id = R.id.hidden_root_view)
	private View hiddenView;
	
	//按订单状态显示状态名或查物流
	@ViewInject(id = R.id.logistics_btn)
	private Button logisticsButton;
	
	//已评论时隐藏
	@ViewInject(id = R.id.comment_btn)
	private Button commentButton;
	
	//设置订单内容等信息。订单编号、下单时间、收件人、送货地址
	@ViewInject(id = R.id.info_container)
	private LinearLayout infoContainer;
	
	@ViewInject(id = R.id.contact_row)
	private View contactRow;
	
	/**
	 * onCreate reads phoneInfo and other fields from this straight away, so the launching intent
	 * must carry it under FLAG_ORDER_DETAIL.
	 */
	public OrderDetail orderDetail;
	

	/**
	 * Inflates a fresh row with no parent and fills its two text views. The caller adds the row to
	 * infoContainer, so each call yields a separate row.
	 */
	private LinearLayout createInfoRow(String title, String content){
		LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.hidden_detail_info_row, null);
		TextView titleText = (TextView) layout.findViewById(R.id.device_name);
		TextView contentText = (TextView) layout.findViewById(R.id.detail_content_text);
		titleText.setText(title);
		contentText.setText(content);
		return layout;
	}
	
	/**
	 * Builds the request parameters from orderId and starts a CreateOrderManager against the
	 * business endpoint. This method does not open the activity itself; the reply is handed to
	 * OrderDetailLoadListener.
	 */
	public static void enterIn(BaseFragmentActivity fragmentActivity, String orderId) {
		
		OrderDetailLoadListener listener = new OrderDetailLoadListener<>(fragmentActivity);
		OrderApi api = OrderApi.getInstance();
		Activity activity = fragmentActivity.getActivity();
		AbstractWebLoadManager manager = new CreateOrderManager(api, activity,
				"http://203.0.113.10:8080/prefectureFM/client/business");
		manager.setManagerListener(listener);
		manager.startManager(OrderApi.buildOrderDetailParams(orderId));
	}
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_hidden_detail);
		orderDetail = (OrderDetail)IntentUtils.getExtra(getIntent(),"FLAG_ORDER_DETAIL");
		ActivityUiUtils.showBackButton(getActivity(), true);
		ActivityUiUtils.setTitleText(getActivity(), "\u8ba2\u5355\u8be6\u60c5");
		hiddenView.setVisibility(View.GONE);
		// The product views are looked up through the window's decor view, not through injected
		// fields.
		View decorView = getWindow().getDecorView();
		TextView deviceName = (TextView) decorView.findViewById(R.id.device_name);
		WebImageView phoneIcon = (WebImageView) decorView.findViewById(R.id.phone_icon);
		TextView phonePrice = (TextView) decorView.findViewById(R.id.phone_price);
		TextView phoneDescription = (TextView) decorView.findViewById(R.id.phone_description);
		TextView phoneCount = (TextView) decorView.findViewById(R.id.phone_count);
		PhoneSimpleInfo simpleInfo = orderDetail.phoneInfo;
		deviceName.setText(simpleInfo.model);
		// The default picture shows first and is replaced only when an image URL is present.
		phoneIcon.setImageResource(R.drawable.default_phone_img);
		if(DisplayUtils2.isNotEmpty(simpleInfo.img_url)){
			phoneIcon.setURLAsync(simpleInfo.img_url);
		}
		phonePrice.setText("\uffe5"+orderDetail.totalFee);
		phoneDescription.setText(simpleInfo.description);
		phoneCount.setText("\u5171"+orderDetail.num+"\u4ef6\u5546\u54c1");
		
		contactRow.setOnClickListener(new ContactClickListener(this));
		
		// For status 1 or 5, the button shows the status name and does nothing on click. The
		// delivery-id check runs after this, so whenever a delivery id exists it wins, and the
		// button opens logistics whatever the status.
		if(orderDetail.status == 1 || orderDetail.status == 5){
			logisticsButton.setOnClickListener(null);
			logisticsButton.setText(orderDetail.statusName);
		}
		if(null != orderDetail.exp_delivery_id ){
			//show logistics
			logisticsButton.setText("\u67e5\u7269\u6d41");
			logisticsButton.setOnClickListener(new LogisticsClickListener(this));
		}
		
		if(orderDetail !=null ){
			// Once a comment has been made, the button is INVISIBLE rather than GONE, so it still
			// takes up its space in the layout.
			if(orderDetail.hadTakeComment){
				commentButton.setVisibility(View.INVISIBLE);
			}else {
				commentButton.setVisibility(View.VISIBLE);
				commentButton.setOnClickListener(new CommentClickListener(this));
			}
		}
		
		
		// One builder serves all three rows and is emptied with delete after each row is added;
		// without that, each row would repeat the text of the rows before it.
		StringBuilder builder = new StringBuilder();
		builder.append("\u5730\u5740\uff1a").append(DisplayUtils2.isNotEmpty(orderDetail.address)?orderDetail.address:"")
			   .append("\n\u59d3\u540d\uff1a").append(DisplayUtils2.isNotEmpty(orderDetail.name)?orderDetail.name:"")
			   .append("\n\u7535\u8bdd\uff1a").append(DisplayUtils2.isNotEmpty(ActivityUiUtils.maskPhoneNumber(orderDetail.phone))?ActivityUiUtils.maskPhoneNumber(orderDetail.phone):"");
		infoContainer.addView(createInfoRow("\u6536\u8d27\u5730\u5740",builder.toString()));
		builder.delete(0, builder.length());
		
		builder.append("\u8ba2\u5355\u7f16\u53f7\uff1a").append(orderDetail.id)
			   .append("\n\u4e0b\u5355\u65f6\u95f4\uff1a").append(orderDetail.createTime)
			   .append("\n\u53d7\u7406\u72b6\u6001\uff1a").append(orderDetail.ACCEPT_NAME);
		infoContainer.addView(createInfoRow("\u8ba2\u5355\u4fe1\u606f",builder.toString()));
		builder.delete(0, builder.length());
		
		//未发货显示 “暂无”
		if(DisplayUtils2.isNotEmpty(orderDetail.logistics)){
			builder.append("\u7269\u6d41\u516c\u53f8\uff1a").append(orderDetail.logistics)
			   .append("\n\u5feb\u9012\u5355\u53f7\uff1a").append(!DisplayUtils2.isNotEmpty(orderDetail.exp_delivery_id)?"":orderDetail.exp_delivery_id);
		}else{
			builder.append("\u6682\u65e0");
		}
		infoContainer.addView(createInfoRow("\u7269\u6d41\u4fe1\u606f",builder.toString()));
	}

}
