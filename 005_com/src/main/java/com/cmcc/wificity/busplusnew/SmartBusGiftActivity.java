/*
 * Shows a lottery prompt whose texts and buttons depend on the integer type extra. Type 0 asks the
 * user to log in, 1 asks them to bind a phone number, 3 says the server is busy, and 2 shows a
 * draw result from the serialized GiftResult extra. onCreate binds views in initView and fills
 * them in initContent; for type 2 it also fetches recent winners through GiftHistoryManager, whose
 * listener passes the list to stepHistory. Every click goes to onClick, which switches on view id
 * and then on type. The login and bind screens are started for a result that is passed back to
 * this prompt's caller.
 */
package com.cmcc.wificity.busplusnew;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.busplusnew.bean.GiftHistory;
import com.cmcc.wificity.busplusnew.bean.GiftResult;
import com.cmcc.wificity.busplusnew.manager.GiftHistoryManager;
import com.cmcc.wificity.busplusnew.utils.HttpUtil;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.core.storage.OnWebLoadListener;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.pelvirex.plugin.util.IntentSerializer;
import com.cylalix.wicity.core.DisplayUtils;

import java.util.List;

public class SmartBusGiftActivity extends BaseFragmentActivity implements View.OnClickListener{
	private TextView smart_bus_gift_title;
	private TextView smart_bus_gift_desc;
	private Button smart_bus_gift_grey_btn;
	private Button smart_bus_gift_red_btn;
	private LinearLayout ll_bottom_tips;
	private TextView tv_bottom_tips;
	private String message;
	private String ltyId;
	private int type;
	private GiftResult result;
	//ActivityForResult的ID
	private int recode = 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smart_bus_gift_msg);
		// Defaults to 0, the login prompt, when the extra is absent; a value outside 0 to 3 keeps
		// the layout's own texts.
		type = getIntent().getIntExtra("type", 0);
		message = getIntent().getStringExtra("message");
		ltyId = getIntent().getStringExtra("ltyId");
		result = (GiftResult) IntentSerializer.getSerializedExtra(getIntent(), "result");
		initView();
		initContent();
		// Winner history is requested only for the result prompt, after initView has bound the
		// ticker views that stepHistory fills.
		if(type == 2){
			loadGiftInfo();
		}
	}

	private void initView() {
		smart_bus_gift_title = (TextView)findViewById(R.id.smart_bus_gift_title);
		smart_bus_gift_desc = (TextView)findViewById(R.id.smart_bus_gift_desc);
		smart_bus_gift_red_btn = (Button)findViewById(R.id.smart_bus_gift_red_btn);
		smart_bus_gift_grey_btn = (Button)findViewById(R.id.smart_bus_gift_grey_btn);
		ll_bottom_tips = (LinearLayout)findViewById(R.id.ll_bottom_tips);
		tv_bottom_tips = (TextView)findViewById(R.id.tv_bottom_tips);
	}
	private void initContent() {
		if(type == 0){
			// 未登录
			smart_bus_gift_title.setText(Html.fromHtml("<font color='#BF1A21'>温馨提示</font>"));
			if(message != null){
				smart_bus_gift_desc.setText(message);
			} else{
				smart_bus_gift_desc.setText("欢迎参加抽奖活动，请先使用重庆移动手机号登录，以便中奖后奖品发放！");
			}
			smart_bus_gift_red_btn.setText("立即登陆");
			smart_bus_gift_grey_btn.setText("取消");
		}else if(type == 1){
		 // 未绑定手机号
			smart_bus_gift_title.setText(Html.fromHtml("<font color='#BF1A21'>温馨提示</font>"));
			smart_bus_gift_desc.setText("欢迎参加抽奖活动，请先绑定重庆移动手机号，以便中奖后奖品发放！");
			smart_bus_gift_red_btn.setText("立即绑定");
			smart_bus_gift_grey_btn.setText("取消");
		}else if(type == 3){
			 // 活动太火爆
			smart_bus_gift_title.setText(Html.fromHtml("<font color='#BF1A21'>温馨提示</font>"));
			smart_bus_gift_desc.setText("抽奖的人太多了，服务器要歇一会先！");
			smart_bus_gift_red_btn.setText("确定");
			smart_bus_gift_grey_btn.setVisibility(View.GONE);
		}else if(type == 2){
			smart_bus_gift_red_btn.setText("确定");
			// Without a GiftResult the type 2 screen changes only the red button's label.
			if(result != null){
				// Hit flags "0" and "1" both get the winning layout with a share button; any other
				// value, null included, gets the no-prize layout with the grey button hidden.
				if("0".equals(result.getLtyHitFlag()) || "1".equals(result.getLtyHitFlag())){
					// 中奖文案
					if(result.getPrizeHitTip() != null){
						// Braces in server text mark highlights: "{" becomes an opening red font
						// tag and "}" a closing one, so "获得{10元}" shows 10元 in red.
						smart_bus_gift_title.setText(Html.fromHtml(result.getPrizeHitTip().replace("{", "<font color='#BF1A21'>").replace("}", "</font>")));
					}
					if(result.getPrizeGetTip() != null){
						// The "去看看>>" hint is appended unless the hit link equals the empty
						// string; the description is made clickable either way and onClick decides
						// whether to navigate.
						smart_bus_gift_desc.setText(Html.fromHtml(result.getPrizeGetTip().replace("{", "<font color='#BF1A21'>").replace("}", "</font>") + ("".equals(result.getHitLink()) ? "" :"，<font color='#BF1A21'>去看看>></font>")));
						smart_bus_gift_desc.setOnClickListener(this);
					}
					// Both buttons get 5dp padding converted to pixels, and the grey one is
					// restyled as a red-text share button.
					smart_bus_gift_red_btn.setPadding(DisplayUtils.dipToPixel(5), DisplayUtils.dipToPixel(5), DisplayUtils.dipToPixel(5), DisplayUtils.dipToPixel(5));
					smart_bus_gift_grey_btn.setBackgroundResource(R.drawable.base_button_kf_background_selector);
					smart_bus_gift_grey_btn.setPadding(DisplayUtils.dipToPixel(5), DisplayUtils.dipToPixel(5), DisplayUtils.dipToPixel(5), DisplayUtils.dipToPixel(5));
					smart_bus_gift_grey_btn.setTextColor(getResources().getColor(R.color.red_text_color));
					smart_bus_gift_grey_btn.setText("分享");
				}else {
					smart_bus_gift_title.setText("");
					smart_bus_gift_title.setVisibility(View.GONE);
					if(result.getPrizeHitTip() != null){
						smart_bus_gift_desc.setTextSize(16);
						smart_bus_gift_desc.setTextColor(getResources().getColor(R.color.create));
						smart_bus_gift_desc.setText(Html.fromHtml(result.getPrizeHitTip().replace("{", "<font color='#BF1A21'>").replace("}", "</font>") + ("".equals(result.getHitLink()) ? "" :"，<font color='#BF1A21'>去看看>></font>")));
						smart_bus_gift_desc.setOnClickListener(this);
					}
					smart_bus_gift_grey_btn.setVisibility(View.GONE);
				}
			}
		}
		smart_bus_gift_red_btn.setOnClickListener(this);
		smart_bus_gift_grey_btn.setOnClickListener(this);
	}
	
	private void loadGiftInfo(){
		// No request is made when no lottery id was passed.
		if(ltyId != null && !"".equals(ltyId)){
			GiftHistoryManager asyncLoader = new GiftHistoryManager(getActivity(),Tools.GIFT_URL);
			asyncLoader.setManagerListener(mListener);
			asyncLoader.startManager(HttpUtil.getGiftHistoryEntity(getApplicationContext(), this.ltyId));
		}
	}
	private OnWebLoadListener<List<GiftHistory>> mListener = new OnWebLoadListener<List<GiftHistory>>() {
		@Override
		public void OnPaserComplete(List<GiftHistory> result) {
			stepHistory(result);
		}
		@Override
		public void OnStart() {
		}
		@Override
		public void OnError(String ex) {
		}
		@Override
		public void OnCancel() {
		}
	};
	/**
	 * 更新领奖历史
	 */
	final void stepHistory(List<GiftHistory> exData) {
		// Joins every non-null entry into one ticker line, e.g. two winners give "恭喜用户 A 抽中X
		// 恭喜用户 B 抽中Y    "; a null or empty list leaves the tips bar hidden.
		if(exData != null && exData.size() > 0){
			StringBuffer buffer = new StringBuffer();
			for (GiftHistory gift : exData) {
				if (gift != null) {
					buffer.append("恭喜用户 " + gift.getUserName() + " 抽中" + gift.getPrizeName()+"    ");
				}
			}
			ll_bottom_tips.setVisibility(View.VISIBLE);
			tv_bottom_tips.setText(buffer.toString());
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Hands the login or bind screen's result code, whatever it is, to this prompt's caller
		// and closes.
		if(requestCode == recode){
			getActivity().setResult(resultCode);
			finish();
		}
	}
	@Override
	public void onClick(View v) {
		if(v != null){
			switch (v.getId()) {
			// For types 2 and 3 the red button just closes the prompt.
			case R.id.smart_bus_gift_red_btn:
				if(type == 0){
					// 立即登陆
					Intent intent = new Intent();
					intent.setClassName(getActivity(),
							"com.cmcc.wificity.activity.WicityValidationLoginActivity");
					startActivityForResult(intent,recode);
				}else if(type == 1){
					//绑定手机号
					Intent intent = new Intent();
					intent.setClassName(getActivity(),
							"com.cmcc.wificity.useraccount.UserAccountBindPhoneActivity");
					startActivityForResult(intent,recode);
				}else if(type == 2){
					//确定
					finish();
				}else if(type == 3){
					finish();
				}
				break;
			case R.id.smart_bus_gift_desc:
				// Only type 2 with a GiftResult attaches this listener. A link starting with
				// "http" opens in the browser activity in a new task; any other non-empty link
				// goes to Tools.pluginADJump.
				if(type == 2){
					if(!"".equals(result.getHitLink())){
						if(result.getHitLink().startsWith("http")){
							Intent intent = new Intent();
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.setClassName(getActivity(), "com.cmcc.wificity.activity.BrowserWapActivity");
							intent.putExtra("StartWidgetUUID", result.getHitLink());
							intent.putExtra("TITLE", "");
							getActivity().startActivity(intent);
						}else{
							// Plugin转发
							Tools.pluginADJump(getActivity(), result.getHitLink());
						}
					}
				}
				break;
			case R.id.smart_bus_gift_grey_btn:
				// The grey button shares in type 2 and cancels otherwise; it is hidden for type 3
				// and for a no-prize result.
				if(type == 2){
					// 分享
					share(result.getShareMsg());
				}else{
					finish();
				}
				break;

			default:
				break;
			}
		}
	}
	
	private void share(String shareString) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		// Points the send intent at one fixed external component by package and class name; the
		// chooser titled "分享方式" wraps it.
		shareIntent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
		shareIntent.putExtra(Intent.EXTRA_TEXT, shareString);
		startActivity(Intent.createChooser(shareIntent, "分享方式"));
	}
}
