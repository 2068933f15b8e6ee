/*
 * Shows an order confirmation for a ticket purchase and submits the order. The constructor reads
 * the activity, price, quantity, phone and delivery details from the incoming Bundle. If required
 * values are missing it closes the hosting Activity; otherwise it fills the summary, including
 * delivery details and postage when isKd is "1". Tapping the bottom button builds the order URL
 * from these fields and runs an OrderManager. Its listener shows a progress dialog during the
 * request and maps the returned result_code to a toast, to the order-detail screen for a zero
 * price, or to the payment screen. The Context must be an Activity, since it is cast to call
 * finish.
 */
package com.cmcc.wificity.app.tour.ticket;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.app.tour.TourGlobals;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.MathUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cylalix.wicity.core.StringUtil;
import com.cylalix.wicity.core.TYDrawableHelper;
import com.cylalix.wicity.core.WicityUtils;
import com.cylalix.wicity.core.api.Utility;
import com.cylalix.wicity.core.api.XmlInflater;

import java.net.URLEncoder;

import org.json.JSONObject;

public class TicketBuyView extends LinearLayout implements View.OnClickListener {

	private String appid;
	private String id ="";
	private String userId ="";
	private String name ="";
	private String priceId="";
	/**
	 * Unit price from the Bundle; it is -1 when absent, and the constructor treats any negative
	 * value as missing.
	 */
	private double mPrice =0;
	private double tPrice =0;
	private String phone="";
	private String isKd;
	private double postage;
	private String address;
	private String username;
	/**
	 * Ticket count; 0, the default when absent, makes the constructor reject the input.
	 */
	private int num = 0;
	private String str_num="0";
	private TextView detail_price_one;
	private TextView detail_price_total;
	private TextView detail_phone;
	private TextView detail_ok_num;
	private LinearLayout layout_btn;
	private LinearLayout layout_price;
	private LinearLayout ticket_bottom_btn;
	
	private LinearLayout ll_nokd;
	private LinearLayout ll_kd;
	private LinearLayout ll_postage;
	private TextView tv_postage;
	private TextView tv_kd_address;
	private TextView tv_kd_username;
	private TextView tv_kd_phone;
	
	private ProgressDialog mProgressDialog;
	/**
	 * Order endpoint template. Its six placeholders take, in order, the activity id, user id,
	 * count, phone, price id and postage, and the encoded address JSON is appended after
	 * prod_desc=.
	 */
	private String url = "http://203.0.113.10:9400/cqtravelinterface/task/activity!orderActivity.action?mobile_system=1&prod_id=%s&buyer_id=%s&number=%s&contact_mobile=%s&price_id=%s&postage=%s&prod_desc=";
	private final String TAG = getClass().getSimpleName();
	
	private Context mContext;
	public TicketBuyView(Context context, Bundle data) {
		this(context,null,data);
	}

	public TicketBuyView(Context context, AttributeSet attrs, Bundle data) {
		super(context, attrs);
		mContext = context;
		if(data != null){
			appid = data.getString("appid");
			id = data.getString("id");
			name = data.getString("name");
			userId = data.getString("userId");
			mPrice = data.getDouble("price",-1);
			priceId = data.getString("priceId");
			num = data.getInt("num",0);
			isKd = data.getString("isKd");
			// Postage defaults to 0.0 when absent, which the summary shows as free postage.
			postage = data.getDouble("postage");
			phone = data.getString("phone");
			address = data.getString("address");
			username = data.getString("username");
		}
		XmlInflater.inflate(context, Utility.getLayoutPath(appid, "app2_ticket_order_ok_detail.xml"), this);
		// Id, name, phone, a non-negative price and a non-zero count are all required; if any is
		// missing, the hosting Activity is finished and initView never runs.
		if(StringUtil.isNullOrWhitespaces(id) || StringUtil.isNullOrWhitespaces(name) || mPrice < 0
				|| num ==0 || StringUtil.isNullOrWhitespaces(phone)){
			((Activity)mContext).finish();
			showToast("参数丢失!");
		}else{
			// Falls back to the user id stored in preferences when the Bundle has none; if that is
			// empty too, the view is abandoned the same way.
			if(StringUtil.isNullOrWhitespaces(userId)){
				userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
			}
			if(StringUtil.isNullOrWhitespaces(userId)){
				((Activity)mContext).finish();
				showToast("参数丢失!");
				return;
			}
			initView();
		}
	}

	private void initView(){
		TextView tvname = (TextView) findViewWithTag("detail_name");
		tvname.setText(name);
		layout_price = (LinearLayout) findViewWithTag("layout_price");
		layout_price.setBackgroundDrawable(TYDrawableHelper.getDrawable(mContext, appid, "app2_ticket_order_bg.9.png"));
		detail_price_one = (TextView) findViewWithTag("detail_price_one");
		detail_price_one.setText("￥"+MathUtils.div(mPrice,1,1));
		detail_price_total = (TextView) findViewWithTag("detail_price_total");
		// The total is count times unit price before MathUtils.div formats it; for example, 3
		// tickets at 20.0 give 60.0.
		detail_price_total.setText("￥"+MathUtils.div(num*mPrice,1,1));
		detail_phone = (TextView) findViewWithTag("detail_phone");
		// An 11-character phone is masked to its first three and last four characters, so
		// "13812345678" becomes "138****5678"; any other length is shown in full.
		if(phone.length() == 11){
			detail_phone.setText(phone.substring(0, 3)+"****"+phone.subSequence(7, 11));
		}else{
			detail_phone.setText(phone);
		}

		detail_ok_num = (TextView) findViewWithTag("detail_ok_num");
		detail_ok_num.setText(""+num);
		layout_btn = (LinearLayout) findViewWithTag("layout_btn");
		layout_btn.setBackgroundDrawable(TYDrawableHelper.getDrawable(mContext, appid, "app2_ticket_order_bottom_bg.png"));
		ticket_bottom_btn = (LinearLayout) findViewWithTag("ticket_bottom_btn");
		ticket_bottom_btn.setBackgroundDrawable(TYDrawableHelper.buildBackgroundDrawable(mContext, appid, "app2_ticket_order_bottom_btn.png", "app2_ticket_order_bottom_btn_selected.png"));
		ticket_bottom_btn.setOnClickListener(this);
		
		ll_nokd = (LinearLayout) findViewWithTag("ll_nokd");
		ll_kd = (LinearLayout) findViewWithTag("ll_kd");
		ll_postage = (LinearLayout) findViewWithTag("ll_postage");
		tv_postage = (TextView) findViewWithTag("tv_postage");
		tv_kd_address = (TextView) findViewWithTag("tv_kd_address");
		tv_kd_username = (TextView) findViewWithTag("tv_kd_username");
		tv_kd_phone = (TextView) findViewWithTag("tv_kd_phone");
		
		// In delivery mode, the no-delivery block is swapped for the address, recipient and
		// postage rows; any other isKd value keeps the layout's default visibility.
		if("1".equals(isKd)){
			ll_nokd.setVisibility(View.GONE);
			ll_postage.setVisibility(View.VISIBLE);
			ll_kd.setVisibility(View.VISIBLE);
			tv_kd_address.setText(address);
			tv_kd_username.setText(username);
			tv_kd_phone.setText(phone);
			// Positive postage is shown and added to the total, so 2 tickets at 30.0 plus 10.0
			// postage give 70.0; zero or negative postage shows the free-postage label and leaves
			// the total as set above.
			if(postage > 0){
				tv_postage.setText("￥"+postage);
				detail_price_total.setText("￥"+MathUtils.div(num*mPrice+postage,1,1));
			}else{
				tv_postage.setText("包邮");
			}
		}
		
	}
	
	@Override
	public void onClick(View paramView) {
		// The bottom button is the only view registered here, and it is matched by its tag.
		if("ticket_bottom_btn".equals(paramView.getTag())){
			gotoBuy();
		}
	}

	private void gotoBuy() {
		// Each tap builds a fresh manager whose URL comes from the current field values.
		OrderManager manager = new OrderManager(mContext,getUrl());
		manager.setManagerListener(new AbstractWebLoadManager.OnWebLoadListener<OrderBean>() {

			public void OnStart() {
				showDialog();
			}

			public void OnCancel() {
				dismissDialog();
			}

			public void OnError(String paramString) {
				dismissDialog();
				showToast("网络异常!");
			}

			@Override
			public void OnPaserComplete(OrderBean paramData) {
				dismissDialog();
				// A null parse result is reported as a system error.
				if(paramData == null){
					showToast("系统异常!");
				}else{
					String resultCode = paramData.getResult_code();
					// "000" means success only if an order id also came back; the global refresh
					// flag is set before the id is checked.
					if ("000".equals(resultCode)) {
						TourGlobals.isNeedRefreshNum = true;
						if (!StringUtil.isNullOrEmpty(paramData.getOrderId())) {
							showToast("订单生成成功!");
							// A zero-price order skips payment and opens the order-detail screen
							// directly; any other price goes to the payment chooser.
							if(mPrice==0){
								Intent intent = new Intent();
								intent.setClassName(mContext,"com.cmcc.wificity.activity.userinfo.MyBookDetailActivity");
								intent.putExtra("ORDER_ID", paramData.getOrderId());
								mContext.startActivity(intent);
								showToast("恭喜你，抢购成功，请注意查收兑换码短信，你可进入个人中心我的订单页面查看详情。");
							}else{
								jumpZhifu(paramData.getOrderId(),mContext);
							}
							// Both paths mark that an order was placed and then close this screen.
							TourGlobals.isOrdered = true;
							((Activity)mContext).finish();
						} else {
							showToast("订单生成失败!");
						}
					}else if("001".equals(resultCode)){
						showToast("订单生成失败!"+paramData.getResult_desc());
					}else if("002".equals(resultCode)){
						// For "002", a positive remaining allowance tells the user how many more
						// tickets they may order; otherwise the message says the per-person limit
						// is used up.
						if(paramData.getTicket()>0){
							showToast("每人限购"+paramData.getLimitticket()+"张票，您已成功购买过"+paramData.getOrderticket()+"张，最多还能订购"+paramData.getTicket()+"张，谢谢!");
						}else {
							showToast("每人限购"+paramData.getLimitticket()+"张票，您已成功购买了"+paramData.getOrderticket()+"张，敬请期待下期活动，谢谢参与!");
						}
					}else if("003".equals(resultCode)){
						showToast("抱歉，您慢了一步，余票只剩"+paramData.getTicket()+"张了!");
					}else if("004".equals(resultCode)){
						showToast("抱歉，您慢了一步，该商品已被抢光，敬请期待下期活动，谢谢参与!");
					}else if("005".equals(resultCode)){
						showToast("抱歉，您慢了一步，该活动已结束，敬请期待下期活动，谢谢参与!");
					}else if("006".equals(resultCode)){
						showToast("用户编号不能为空!");
					}else if("007".equals(resultCode)){
						showToast("活动编号不能为空!");
					}else if("008".equals(resultCode)){
						showToast("订购数量格式错误!");
					}else if("009".equals(resultCode)){
						showToast("不是重庆移动手机号!");
					}else if("020".equals(resultCode)){
						showToast("一次只能购买1张票！");
					}else{
						showToast("系统异常!");
					}
				}
			}

		});
		manager.startManager();
	}
	
	/**
	 * Opens the payment chooser for the order id only when some Activity can handle the intent;
	 * otherwise it does nothing.
	 */
	public static void jumpZhifu(String order_id,Context context) {
		 Intent intent = new Intent();
		  intent.setClassName(context, "com.cmcc.wificity.zhifu.ZhiFuXuanZeActivity");
		  intent.putExtra("ORDER_ID", order_id);
		  if(WicityUtils.isIntentAvailable(context, intent)){
			  context.startActivity(intent);
		  }
	}
	
	private String getUrl(){
		String addressJson = getAddressJson();
		// The count goes in unencoded because it is an int; postage is turned into text first, so
		// 10.0 becomes "10.0" before encoding.
		return String.format(url, encodeParam(id),encodeParam(userId),num,encodeParam(phone),encodeParam(priceId),encodeParam(postage+""))+addressJson;
	}

	/**
	 * A null value is sent as the text "null"; if encoding throws, the raw text is returned
	 * unencoded.
	 */
	private String encodeParam(String value){
		String text = String.valueOf(value);
		try {
			return URLEncoder.encode(text,"UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return text;
		}
	}
	
	/**
	 * The JSON always holds the activity name, and adds recipient, address and phone only when
	 * isKd is "1"; if building or encoding throws, an empty string is returned.
	 */
	private String getAddressJson(){
		String encoded="";
		JSONObject address =new JSONObject();
		try {
			address.put("名称", name);
			if("1".equals(isKd)){
				address.put("收货人", username);
				address.put("详细地址", this.address);
				address.put("联系电话", phone);
			}
			encoded = URLEncoder.encode(address.toString(),"UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return encoded;
	}
	
	private void showToast(String messager) {
		NewToast.makeToast(mContext, messager, NewToast.SHOWTIME).show();
	}

	/**
	 * Uses a default loading message when none is given and makes the dialog cancelable; any
	 * exception is logged and not rethrown.
	 */
	protected void showDialog(CharSequence paramCharSequence) {
		try {
			CharSequence msg = paramCharSequence == null ? "正在加载..."
					: paramCharSequence;
			mProgressDialog = ProgressDialog.show(mContext, null, msg);
			mProgressDialog.setCancelable(true);
			// ProgressDialog.show has already displayed the dialog, so this only calls show again
			// if it is not showing.
			if ((mProgressDialog != null) && (!mProgressDialog.isShowing())) {
				mProgressDialog.show();
			}
		} catch (Exception ex) {
			Log.d(TAG,"progressDialog error", ex);
		}
	}

	protected void showDialog() {
		showDialog(null);
	}

	/**
	 * Does nothing when no dialog was created or it is already closed.
	 */
	protected void dismissDialog() {
		if ((mProgressDialog != null) && (mProgressDialog.isShowing())) {
			mProgressDialog.dismiss();
		}
	}

}
