/*
 * Shows a dialog-style screen whose text and buttons depend on the integer "type" extra: 0 asks
 * for login, 1 for phone binding, 2 shows a lottery result with sharing, and 3 says the server is
 * busy. onCreate reads the extras and fills the title, description and two buttons, and onClick
 * acts on the same giftType. Login and binding are started for result, and their result code is
 * passed back through setResult before this screen closes. For type 2 with a non-empty ltyId, a
 * GiftHistoryLoader fetches recent winners, and GiftHistoryListener writes them into the
 * package-visible bottom tips fields.
 */
package com.cmcc.wificity.smartbus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.BrowserWapActivity;
import com.cmcc.wificity.activity.WicityValidationLoginActivity;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.smartbus.a.GiftHistoryLoader;
import com.cmcc.wificity.smartbus.b.RequestEntityBuilder;
import com.cmcc.wificity.smartbus.b.SmartBusUtils;
import com.cmcc.wificity.smartbus.bean.GiftHistory;
import com.cmcc.wificity.smartbus.bean.GiftResult;
import com.cmcc.wificity.useraccount.UserAccountBindPhoneActivity;
import com.cylalix.wicity.core.DisplayUtils;

import java.util.List;

/**
 * 抽奖活动相关提示页面,包括提示登录，认证，中奖信息等
 */
public class SmartBusGiftActivity extends Activity implements View.OnClickListener{
	
	private TextView titleView;//标题
	private TextView descView;//描述
	private Button redButton;//红色按钮
	private Button greyButton;//灰色按钮
	
	/**
	 * 0:未登录：显示抽奖公告页面，登录，取消按钮。点登录，跳转登录页面
	 * 1：未认证：显示抽奖公告页面，去认证，取消按钮。
	 * 点去认证，跳转到认证页面，返回后关闭本页面
	 * 2：显示中奖详情，确定，分享按钮。点确定，关闭界面。
	 * 3：抽奖人数过多提示，确定按钮。
	 */
	private int giftType;
	
	private String message;//未登录提示消息
	private String giftLtyId;//摇奖ID，用于获取中奖排行榜
	private GiftResult result;//中奖结果
	/**
	 * One code serves both login and binding, so onActivityResult treats either result the same
	 * way.
	 */
	private int requestCode = 1;
	
	/**
	 * Package-private so GiftHistoryListener can show and fill the bar.
	 */
	LinearLayout bottomTipsLayout;//底部 最近中奖排行布局
	TextView bottomTipsView;//底部 中奖排行
	
	@Override
	public void onClick(View v) {
		if(v != null){
			switch (v.getId()) {
			case R.id.smart_bus_gift_red_btn://立即登陆或者去认证或者确定
				// Any giftType outside 0 to 3 makes the red button do nothing.
				if(giftType == 0){//未登录
					//去登陆界面
					Intent intent = new Intent(this.getApplicationContext(),WicityValidationLoginActivity.class);
					startActivityForResult(intent, requestCode);
				}else if(giftType == 1){//未认证
					//去认证界面
					Intent intent1 = new Intent(this.getApplicationContext(),UserAccountBindPhoneActivity.class);
					startActivityForResult(intent1, requestCode);
				}else if(giftType == 2){//中奖信息
					//finish
					finish();
				}else if(giftType == 3){//抽奖的人多
					finish();
				}
				break;
			case R.id.smart_bus_gift_grey_btn:
				// For types 0 and 1 the grey button is Cancel; type 3 hides it, so this else path
				// only closes the page.
				if(giftType == 2){//中奖信息
					//分享抽奖信息
					String shareMessage = result.getShareMsg();
					Intent mIntent = new Intent(Intent.ACTION_SEND);
					mIntent.setType("text/plain");
					mIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
					mIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
					startActivity(Intent.createChooser(mIntent,"分享方式"));
				}else{
					finish();
				}
				break;
			case R.id.smart_bus_gift_desc:
				if(giftType == 2){
					// An empty link makes the description click do nothing. A link starting with
					// "http", including "https", opens in the in-app browser, and any other value
					// goes to SmartBusUtils.openApp.
					if(!"".equals(result.getHitLink())){
						if(result.getHitLink().startsWith("http")){
							Intent txIntent = new Intent();
							txIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							txIntent.setClass(getApplicationContext(), BrowserWapActivity.class);
							txIntent.putExtra("StartWidgetUUID", result.getHitLink());
							txIntent.putExtra("TITLE", "");
							startActivity(txIntent);
						}else{
							SmartBusUtils.openApp(getApplicationContext(), result.getHitLink());
						}
					}
				}
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results for this screen's own request code are handled.
		if (requestCode == this.requestCode ) {
			// The login or binding screen's result code is forwarded so whoever started this
			// screen learns the outcome.
			setResult(resultCode);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.smart_bus_gift);
		
		//根据不同类型显示不同弹出框
		giftType = getIntent().getIntExtra("type", 0);
		// A missing "type" extra gives 0, so the login prompt is shown. With a null result, the
		// type-2 branch only relabels the red button.
		message = getIntent().getStringExtra("message");
		giftLtyId = getIntent().getStringExtra("ltyId");
		result = (GiftResult) getIntent().getSerializableExtra("result");
		
		titleView = (TextView) findViewById(R.id.smart_bus_gift_title);
		descView = (TextView) findViewById(R.id.smart_bus_gift_desc);
		redButton = (Button) findViewById(R.id.smart_bus_gift_red_btn);
		greyButton = (Button) findViewById(R.id.smart_bus_gift_grey_btn);
		
		bottomTipsLayout = (LinearLayout) findViewById(R.id.ll_bottom_tips);
		bottomTipsView = (TextView) findViewById(R.id.tv_bottom_tips);
		if(giftType == 0){//未登录
			titleView.setText(Html.fromHtml("<font color='#BF1A21'>温馨提示</font>"));
			if(message != null){
				descView.setText(message);
			}else{
				descView.setText("欢迎参加抽奖活动，请先使用重庆移动手机号登录，以便中奖后奖品发放！");
			}
			redButton.setText("立即登陆");
			greyButton.setText("取消");
			
		}else if(giftType == 1){
			titleView.setText(Html.fromHtml("<font color='#BF1A21'>温馨提示</font>"));
			descView.setText("欢迎参加抽奖活动，请先绑定重庆移动手机号，以便中奖后奖品发放！");
			redButton.setText("立即绑定");
			greyButton.setText("取消");
		}else if(giftType == 3){//抽奖的人多
			titleView.setText(Html.fromHtml("<font color='#BF1A21'>温馨提示</font>"));
			descView.setText("抽奖的人太多了，服务器要歇一会先！");
			redButton.setText("确定");
			greyButton.setVisibility(View.GONE);
		}else if(giftType == 2){
			//抽奖返回
			redButton.setText("确定");
			if(result != null){
				// Any hit flag other than "0" or "1", including null, takes the no-win branch.
				if("0".equals(result.getLtyHitFlag()) || "1".equals(result.getLtyHitFlag())){//中大奖或者中小奖
					if(result.getPrizeHitTip() != null){
						// Braces become red font markup: a tip "You won {10} points" renders 10 in
						// red.
						titleView.setText(Html.fromHtml(result.getPrizeHitTip().replace("{", "<font color='#BF1A21'>").replace("}", "</font>")));
					}
					if(result.getPrizeGetTip() != null){
						// When the link is non-empty, a red suffix is appended to invite the
						// click, and the description becomes clickable.
						descView.setText(Html.fromHtml(result.getPrizeGetTip().replace("{", "<font color='#BF1A21'>").replace("}", "</font>")+(("".equals(result.getHitLink())?"":"，<font color='#BF1A21'>去看看>></font>"))));
						descView.setOnClickListener(this);
					}
					// The grey button is restyled to match the red one, with a red background and
					// white text, and becomes Share.
					redButton.setPadding(DisplayUtils.dipToPixel(5), DisplayUtils.dipToPixel(5), DisplayUtils.dipToPixel(5), DisplayUtils.dipToPixel(5));
					greyButton.setBackgroundResource(R.drawable.smart_bus_gift_red_btn_selector);
					greyButton.setPadding(DisplayUtils.dipToPixel(5), DisplayUtils.dipToPixel(5), DisplayUtils.dipToPixel(5), DisplayUtils.dipToPixel(5));
					greyButton.setTextColor(getResources().getColor(R.color.white));
					greyButton.setText("分享");
				}else{//未中奖
					titleView.setText("");
					// With no win the title is hidden and the tip is shown in the description at
					// 16sp in black.
					titleView.setVisibility(View.GONE);
					if(result.getPrizeHitTip() != null){
						descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
						descView.setTextColor(getResources().getColor(R.color.black));
						descView.setText(Html.fromHtml(result.getPrizeHitTip().replace("{", "<font color='#BF1A21'>").replace("}", "</font>")+(("".equals(result.getHitLink())?"":"，<font color='#BF1A21'>去看看>></font>"))));
						descView.setOnClickListener(this);
					}
					greyButton.setVisibility(View.GONE);
				}
			}
		}
		
		// Both listeners are set for every type, after the texts are chosen.
		redButton.setOnClickListener(this);
		greyButton.setOnClickListener(this);
		
		// Recent winners are fetched only for a win-result screen that has a lottery ID.
		if(giftType == 2 && giftLtyId != null && !"".equals(giftLtyId)){
			GiftHistoryLoader loader = new GiftHistoryLoader(this, SmartBusUtils.proxyUrl);
			// historyListener is set by a field initializer when the activity is constructed, so
			// it already exists here.
			loader.setManagerListener(historyListener);
			loader.startManager(RequestEntityBuilder.buildHistoryRequest(getApplicationContext(), giftLtyId));
		}
	}
	
	/**
	 * 抽奖历史排行监听
	 */
	private AbstractWebLoadManager.OnWebLoadListener<List<GiftHistory>> historyListener = new GiftHistoryListener(this);
}
