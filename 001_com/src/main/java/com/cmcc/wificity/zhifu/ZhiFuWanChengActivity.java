/*
 * Result screen shown after a payment, chosen by the pay way and order passed in the intent. For
 * bill payment it watches the SMS content provider through an SmsObserver feeding the handler, and
 * tells the user to reply to the confirmation SMS. For the other ways it shows a success title
 * derived from the pay way. Leaving through either button or the back key runs back(), which may
 * open the order detail screen and then finishes every activity in the shared payment list, this
 * one included.
 */
package com.cmcc.wificity.zhifu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.SmsManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.activity.userinfo.MyBookDetailActivity;
import com.cmcc.wificity.activity.userinfo.bean.MyBookBean;
import com.cmcc.wificity.lotteryticket.sms.SmsInfo;
import com.cmcc.wificity.lotteryticket.sms.SmsObserver;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;

import java.util.List;

public class ZhiFuWanChengActivity extends Activity   {
	private TextView jifenTitleView;
	private TextView huafeiTitleView;
	PendingIntent deliveredPendingIntent;
	private TextView contentView;
	private TextView detailView;
	private ImageButton myOrderButton;
	private MyBookBean orderBean;
	private String successTitle;
	private String successContent;
	PendingIntent sentPendingIntent ;
	Intent smsIntent;
	String unusedText;
	SmsObserver smsObserver;
	boolean smsSent = false;
	final String smsUri = "content://sms/";
	List<SmsInfo> smsList;
	String sentAction = "SENT_SMS_ACTION";
	String orderId;
	
	/**
	 * Receives the SmsObserver's change notifications on the main thread.
	 */
	private Handler handler = new WanChengSmsHandler(this);
	
	static void sendSms(ZhiFuWanChengActivity activity, String number, String text){
		// Passes whatever pending intents are set on the activity; a null one means no broadcast
		// for that status.
		SmsManager.getDefault().sendTextMessage(number, null, text, activity.sentPendingIntent, activity.deliveredPendingIntent);
	}
	
	static void markSmsSent(ZhiFuWanChengActivity activity, boolean sent){
		// Always sets the flag to true; the sent argument is not read.
		activity.smsSent = true;
	}
	
	final void  back(){
		
		// Opens the order detail only when the flow was entered from that detail screen, as marked
		// by isDetailZf being "1".
		if(WicityApplication.isDetailZf.equals("1")){
			Intent intent = new Intent(ZhiFuWanChengActivity.this, MyBookDetailActivity.class);
			intent.putExtra("ORDER_ID",orderBean.getOrder_id());
			startActivity(intent);
		}
		
		if(WicityApplication.zf_activityList != null && WicityApplication.zf_activityList.size()>0){
			// Finishes every registered payment screen, this one too, because onCreate added it to
			// the list.
			for (Activity a : WicityApplication.zf_activityList) {
				a.finish();
			}
		}
	}
	
	/** 询问是否由系统代为回复验证码短信 */
	static void showAutoReplyDialog(ZhiFuWanChengActivity activity){
		new AlertDialog.Builder(activity).setTitle("话费支付自动回复")
				.setMessage("嫌回复麻烦吗?点击确认系统将代你回复验证码,一键轻松完成!")
				.setPositiveButton(R.string.ok, new WanChengDialogListener(activity)).setNegativeButton(R.string.cancel, null).create()
				.show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		// Added before the content view so back() can close it along with the earlier payment
		// screens.
		WicityApplication.zf_activityList.add(this);
		setContentView(R.layout.zf_success_layout);
		jifenTitleView = (TextView) findViewById(R.id.zf_succes_titile_jifen);
		huafeiTitleView = (TextView) findViewById(R.id.zf_succes_titile_huafei);
		contentView = (TextView) findViewById(R.id.zf_succes_content);
		detailView = (TextView) findViewById(R.id.zf_succes_order_detail);
		myOrderButton = (ImageButton) findViewById(R.id.zf_my_order_btn);
		myOrderButton.setOnClickListener(new ZhiFuWanChengBackClickListener(this));
		((TextView)findViewById(R.id.title_name)).setText("支付结果");
		((ImageButton)findViewById(R.id.btn_back)).setOnClickListener(new ZhiFuWanChengBackButtonListener(this));
		orderBean = (MyBookBean) getIntent().getSerializableExtra("ORDERDETAIL");
		String payWay = getIntent().getStringExtra("ZHIFUFANGSHI");
		
		
		if(payWay.equals("huafei")){
			//检测短信
			smsObserver = new SmsObserver(handler);
			// true also watches descendant URIs, so changes under any SMS folder reach the
			// observer.
			getContentResolver().registerContentObserver(Uri.parse(smsUri), true, smsObserver);   
			
			
			successTitle = "再回复一条短信,就完成支付咯！";
			huafeiTitleView.setText(successTitle);
			huafeiTitleView.setVisibility(View.VISIBLE);
			successContent = "注意10658008开头的短信，回复验证码就搞定支付了。";
			
			//话费支付结果
			LocalPageCountUtil.sendLocalPage(this, orderBean.getAppId(), LocalPageCountUtil.getUrlData(getClass().getName(), "", "话费支付结果"));	
		}else if(payWay.equals("jifen")){
			successTitle = "积分支付成功！";
		}else if(payWay.equals("kj_jifen")){
			successTitle = "积分快捷支付成功！";
		}else if(payWay.equals("alipay") || payWay.equals("yijifu")){
			successTitle = "支付成功！";
		}else{
				if("zhifubaokjzf".equals(payWay)){
					successTitle = "支付宝快捷支付成功！";
				}else{
					// Any pay way not matched above, such as a null-free but unknown value, gets
					// this bill-quick-pay title.
					successTitle = "话费快捷支付成功！";
				}
		}
		if(!payWay.equals("huafei")){		
			// The page name is the title without the exclamation mark and with 成功 replaced by 结果,
			// so 积分支付成功！ becomes 积分支付结果.
			LocalPageCountUtil.sendLocalPage(this, orderBean.getAppId(), LocalPageCountUtil.getUrlData(getClass().getName(), "", successTitle.replace("！", "").replace("成功", "结果")));	
			jifenTitleView.setText( successTitle);
			jifenTitleView.setVisibility(View.VISIBLE);
			successContent = "请从我的订单查看详细订单状态";
			 // Centered only for the non-bill message; the bill message keeps the layout's
			 // gravity.
			 contentView.setGravity(Gravity.CENTER);
		}
		contentView.setText(successContent);
		detailView.setText(orderBean.getProd_desc());
		
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean success = true;
		// Back is consumed and returns true, so the default finish never runs and back() decides
		// where to go.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			back();
		}else{
			success =  super.onKeyDown(keyCode, event);
		}
		return success;
	}

	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only the bill payment branch creates an observer, so other pay ways skip this.
		if(smsObserver != null){
			getContentResolver().unregisterContentObserver(smsObserver);
		}
	}

}
