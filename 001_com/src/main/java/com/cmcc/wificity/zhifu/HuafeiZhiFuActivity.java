/*
 * Payment screen that collects a phone number, plus an SMS verification code for points payment,
 * and submits payment for the order passed in the intent. onCreate reads the order and pay way and
 * fixes payType, isPoints and the displayed amount. onClick then requests a code, checks a code,
 * or pays directly. Each server call builds a new PayOrderManager posting a UTF-8 JSON body to
 * IPUtils.order_url, and the response goes to one of three listener fields.
 */
package com.cmcc.wificity.zhifu;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.WicityBaseCommenActivity;
import com.cmcc.wificity.activity.userinfo.bean.MyBookBean;
import com.cmcc.wificity.lotteryticket.sms.SmsInfo;
import com.cmcc.wificity.lotteryticket.sms.SmsObserver;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.IPUtils;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.views.ZhiFuTitleView;
import com.cmcc.wificity.zhifu.bean.MessageBean;
import com.cmcc.wificity.zhifu.manager.PayOrderManager;
import com.cylalix.wicity.core.StringUtil;

import java.nio.charset.UnsupportedCharsetException;
import java.math.BigDecimal;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class HuafeiZhiFuActivity extends WicityBaseCommenActivity implements View.OnClickListener{
	
	EditText phoneEdit;
	EditText codeEdit;
	Button getCodeButton;
	private Button confirmButton;
	private LinearLayout codeLayout;
	
	/**
	 * Set once in onCreate from the ORDERDETAIL extra; read by the request builders and forwarded
	 * to the completion screen.
	 */
	MyBookBean orderBean;
	String  payWay;
	
	private TextView payLabel;
	private TextView payValue;
	private TextView payUnit; //单位
	private ZhiFuTitleView titleView;
	
	/**手机号码*/
	private String phoneNumber;
	
	
	String unusedText;
	List<SmsInfo> smsList;
	SmsObserver smsObserver;
	/**
	 * Changed only by markSmsReceived.
	 */
	boolean smsReceived = false;
	
	
	private boolean isPoints = false; // 是否是积分支付提交订单状态
	final String smsUri = "content://sms/";
	/**
	 * Stays "0" when the pay way is neither "huafei" nor "jifen".
	 */
	private String payType = "0"; // 支付方式：5 话费，6 积分
	
	Handler handler = new HuafeiSmsHandler(this);
	
	/**
	 * Receives the response of the payment request sent by startPayment.
	 */
	private AbstractWebLoadManager.OnWebLoadListener<MessageBean> payListener = new HuafeiLoadListener(this);
	
	/**
	 * Receives the response of the get-code request sent from the getCodeButton branch of onClick.
	 */
	private AbstractWebLoadManager.OnWebLoadListener<MessageBean> verifyCodeListener = new  HuafeiSendCodeListener(this);
	
	/**
	 * Receives the response of the code check sent when confirming a points payment.
	 */
	private AbstractWebLoadManager.OnWebLoadListener<MessageBean> checkCodeListener = new HuafeiVerifyCodeListener(this);
	
	/** 支付结果：成功跳转到支付完成页，失败弹框提示 */
	static void handlePayResult(HuafeiZhiFuActivity activity, MessageBean bean){
		// The constant goes first, so a null result falls to the failure dialog instead of
		// throwing.
		if("000000".equals(bean.getResult())){
			Intent intent = new Intent(activity, ZhiFuWanChengActivity.class);
			// Forwards the same extra keys this screen was started with, so the completion screen
			// reads them the same way.
			intent.putExtra("ZHIFUFANGSHI", activity.payWay);
			intent.putExtra("ORDERDETAIL", activity.orderBean);
			activity.startActivity(intent);
		}else{
			new AlertDialog.Builder(activity).setTitle("支付失败").setMessage(bean.getResultdesc())
					.setPositiveButton(R.string.ok, new HuafeiDialogListener(activity)).create().show();
		}
	}
	
	static void markSmsReceived(HuafeiZhiFuActivity activity, boolean received){
		// Always sets the flag to true; the received argument is not read.
		activity.smsReceived = true;
	}
	
	static boolean isNumeric(HuafeiZhiFuActivity activity, String text){
		// The star also matches zero digits, so an empty string counts as numeric.
		return Pattern.compile("[0-9]*").matcher(text).matches();
	}
	
	/** 验证码倒计时，60秒，每秒一次 */
	static void startCountDown(HuafeiZhiFuActivity activity){
		// 60000 ms at 1000 ms per tick gives 60 ticks.
		new VerifyCodeCountDownTimer(activity, 60000L, 1000L).start();
	}
	
	final void showProgress() {
		showLoading("正在提交...");
	}

	final  void startPayment(){
		
		PayOrderManager  payOrderManager = new  PayOrderManager(HuafeiZhiFuActivity.this, IPUtils.order_url, 60000);
		payOrderManager.setManagerListener(payListener);
		try {
			// If building the JSON throws, the manager is never started and only a stack trace is
			// printed.
			StringEntity request = new StringEntity(getPayJsonString(), "UTF-8");
			payOrderManager.startManager(request);
			
		} catch (UnsupportedCharsetException e1) {
			e1.printStackTrace();
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}
	
	
	/**
	 * Reads phoneNumber, so onClick must store the number before calling this.
	 */
	public  String  getCheckSmsCodeJsonString() throws JSONException{
		JSONObject  object = new  JSONObject();
		//服务名称
		object.put("service_name", "order_check_sms_code_req");
		//短信验证码
		object.put("sms_code", codeEdit.getText().toString().trim());
		//手机号码
		object.put("phone_number", phoneNumber);
		
		return object.toString();
	}
	
	
	
	/**
	 * Uses payType fixed in onCreate and phoneNumber stored in onClick; call_type is always "3".
	 */
	public  String  getPayJsonString() throws JSONException{
		JSONObject  object = new  JSONObject();
		//服务名称
		object.put("service_name", "order_payment_req");
		//订单号
		object.put("order_id", orderBean.getOrder_id());
		//交易渠道
		object.put("call_type", "3");
		//支付方式
		object.put("pay_type", payType);
		//手机号码
		object.put("mobile", phoneNumber);
		
		return  object.toString();
		
	}
	
	@Override
	public void onClick(View v) {
		if(v == confirmButton){  //确认支付按钮
			if(StringUtil.isEmpty(phoneEdit.getText().toString())){
				NewToast.makeToast(getApplicationContext(), "手机号码不能为空", NewToast.SHOWTIME).show();
			}else{
				// Only emptiness is checked on this path; the format check is applied only when
				// requesting a code.
				phoneNumber = phoneEdit.getText().toString(); //获取手机号码
				if(isPoints){ //积分支付需要验证码	
					if(codeEdit.getText() == null  || codeEdit.getText().toString().trim().equals("")){
						NewToast.makeToast(getApplicationContext(), "验证码不能为空,请正确输入手机短信收到的6位数字验证码", NewToast.SHOWTIME).show();
						return;
					}
					
					//验证验证码
					String verifyCodeUrl = IPUtils.order_url;
					
					// Check and pay are two steps: this posts only the code check, and payment
					// starts from checkCodeListener's handling.
					PayOrderManager  verifyCodeManager = new  PayOrderManager(HuafeiZhiFuActivity.this,verifyCodeUrl );
					verifyCodeManager.setManagerListener(checkCodeListener);
					try {
						verifyCodeManager.startManager(new StringEntity(getCheckSmsCodeJsonString(), "UTF-8"));
					} catch (UnsupportedCharsetException e1) {
						e1.printStackTrace();
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
					
					
				}else{ //话费支付无需验证码，直接支付
					// Bill payment has no code step, so the payment request goes out immediately.
					startPayment();
					
				}	
			}
			
		}else if(v == getCodeButton){
			if(StringUtil.isEmpty(phoneEdit.getText().toString())){
				NewToast.makeToast(getApplicationContext(), "手机号码不能为空", NewToast.SHOWTIME).show();
			}else if(StringUtil.isPhoneNOValid(phoneEdit.getText().toString())){
				
				// Stored here so a later confirm sends the same number the code was requested for.
				phoneNumber = phoneEdit.getText().toString(); //获取手机号码
				
				String verifyCodeUrl = IPUtils.order_url;
				
				PayOrderManager  verifyCodeManager = new  PayOrderManager(HuafeiZhiFuActivity.this,verifyCodeUrl );
				verifyCodeManager.setManagerListener(verifyCodeListener);
				
				try {
					JSONObject  js = new JSONObject();
					//服务名称
					js.put("service_name", "get_verification_code_req");
					//订单号
					js.put("order_id", orderBean.getOrder_id());
					//支付渠道
					js.put("payment_channel",  "2");
					//手机号码
					js.put("phone_number", phoneNumber);
					
					String url = js.toString();
					
					verifyCodeManager.startManager(new StringEntity(url, "UTF-8"));
				} catch (UnsupportedCharsetException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}else{
				NewToast.makeToast(getApplicationContext(), "请填写正确的移动手机号", NewToast.SHOWTIME).show();
			}
		}
	}

	

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView, or the window feature request is rejected.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Registered so the completion screen's back() can finish this screen along with the rest
		// of the payment flow.
		WicityApplication.zf_activityList.add(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zf_huafeizhifu_layout);
		phoneEdit = (EditText) findViewById(R.id.phone_num);
		// Prefers the number saved under zhifu_mobile and falls back to the general phone setting.
		String phone = PreferenceUtils.getInstance().getSettingStr("zhifu_mobile","");
		if(phone != null && !"".equals(phone)){
			phoneEdit.setText(PreferenceUtils.getInstance().getSettingStr("zhifu_mobile",""));
		}else{
			phoneEdit.setText(PreferenceUtils.getInstance().getSettingStr("phone",""));
		}
		codeEdit = (EditText) findViewById(R.id.yanzheng_num);
		getCodeButton = (Button) findViewById(R.id.yanzheng_ib);
		getCodeButton.setOnClickListener(this);
		confirmButton = (Button) findViewById(R.id.queren_ib);
		confirmButton.setOnClickListener(this);
		payLabel = (TextView) findViewById(R.id.zf_fangshi);
		payValue = (TextView) findViewById(R.id.huafei_pay_value);
		payUnit = (TextView) findViewById(R.id.huafei_pay_danwei);
		titleView =(ZhiFuTitleView) findViewById(R.id.title);
		codeLayout = (LinearLayout) findViewById(R.id.yanzm_liner);
		orderBean = (MyBookBean) getIntent().getSerializableExtra("ORDERDETAIL");
		
		payWay = getIntent().getStringExtra("ZHIFUFANGSHI");
		// orderBean must be present in the intent; it is dereferenced here without a check.
		titleView.setCountTime( orderBean.getInvalid_time());//设置订单倒计时
		// payWay must be non-null; any value other than the two handled leaves the labels unset
		// and payType at "0".
		if(payWay.equals("huafei")){
			isPoints = false;
			titleView.setTilte("话费支付");
			// INVISIBLE rather than GONE keeps the code row's space in the layout.
			codeLayout.setVisibility(View.INVISIBLE);
			
			payType = "5";
			payLabel.setText("本订单需支付（话费）：");
			payValue.setText("￥"+orderBean.getTotal_fee());
			payUnit.setText("元");
			//话费支付
			LocalPageCountUtil.sendLocalPage(this, orderBean.getAppId(), LocalPageCountUtil.getUrlData(getClass().getName(), "", "话费支付确认支付"));
		}else if(payWay.equals("jifen")){
			isPoints = true;
			titleView.setTilte("积分支付");
			payType = "6";
			payLabel.setText("本订单需支付（积分）：");
			String string = String.valueOf(orderBean.getTotal_fee());
			BigDecimal a =new BigDecimal(string);
			
			BigDecimal b =new BigDecimal("100.00");
			a = a.multiply(b);
			b =new BigDecimal("1.5");
			// Points equal fee × 100 ÷ 1.5, rounded half up to a whole number; a fee of 1 gives
			// 100 ÷ 1.5 = 66.67, shown as 67.
			BigDecimal num = a.divide(b, 0, BigDecimal.ROUND_HALF_UP);
		
			payValue.setText(num.toString()); //积分兑换比例1：1.5
			payUnit.setText("分");;
			//积分支付
			LocalPageCountUtil.sendLocalPage(this, orderBean.getAppId(), LocalPageCountUtil.getUrlData(getClass().getName(), "", "积分支付确认支付"));
		}
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes any loading dialog still open from a submit.
		dismissProgress();
		
		// The observer is unregistered only when one was registered.
		if(smsObserver != null){
			getContentResolver().unregisterContentObserver(smsObserver);
		}
	}

	

}
