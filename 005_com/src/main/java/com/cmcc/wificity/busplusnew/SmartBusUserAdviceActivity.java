/*
 * Collects feedback text and a contact number, then posts them as a UTF-8 form.
 * SmartBusAdviceManager sends the post to Tools.SMART_BUS_IP with m=userFeedBack and a key from
 * Tools.getEcryptKey. Progress and outcome come back through mListener, which drives a
 * ProgressDialog and toasts. The screen also offers a reminder entry. The top button and its tip
 * banner appear only while SmartBusRemindDatabase holds reminders, and this is checked again on
 * every onResume. The bottom and top alarm buttons both open SmartBusGetOnActivity with the first
 * stored reminder.
 */
package com.cmcc.wificity.busplusnew;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cmcc.wificity.busplusnew.bean.SmartBusRemindBean;
import com.cmcc.wificity.busplusnew.database.SmartBusRemindDatabase;
import com.cmcc.wificity.busplusnew.manager.SmartBusAdviceManager;
import com.cmcc.wificity.busplusnew.utils.BusPreferenceUtils;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.core.device.BaseConfig;
import com.cmcc.wificity.core.storage.OnWebLoadListener;
import com.cmcc.wificity.core.views.CustomToast;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

public class SmartBusUserAdviceActivity extends BaseFragmentActivity {
	EditText et_advice;
	EditText et_mobnum;
	private Button btn_submit;
	private ProgressDialog mProgressDialog;
	private ImageButton btn_back;
	private ImageView cygc_enter;
	private Button btn_alarm;
	
	/**
	 * A tip banner that stays hidden for good once the user dismisses it, through the
	 * SMART_BUS_SHOW_ALARM_TIP preference.
	 */
	LinearLayout alarm_tip_main;
	private ImageButton btn_top_alarm, btn_alarm_tip_close;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_smartbus_user_advice);
		et_advice = (EditText) findViewById(R.id.et_advice);
		et_mobnum = (EditText) findViewById(R.id.et_mobnum);
	
		cygc_enter = (ImageView)findViewById(R.id.image_cygc);
		cygc_enter.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getActivity(), SmartBusCYGCMainActivity.class);
				startActivity(i);
				
				// Animations are resolved by name at runtime. A missing name gives id 0, meaning
				// no animation.
				int resId = getApplicationContext().getResources()
						.getIdentifier("bus_in_from_left", "anim", getActivity().getPackageName());
			
				int resId_r = getApplicationContext().getResources()
						.getIdentifier("bus_out_to_right", "anim", getActivity().getPackageName());
				getActivity().overridePendingTransition(resId, resId_r);
				
			}
		});
		btn_back = (ImageButton) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		btn_submit = (Button) findViewById(R.id.btn_submit);
		btn_submit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String content = et_advice.getText().toString();
				String phoneNumber = et_mobnum.getText().toString();
			
				// Both fields must be non-empty. TextUtils.isEmpty lets whitespace-only text
				// through, so "  " is accepted.
				if(TextUtils.isEmpty(content)){
					showToast("内容不能为空");
					return;
				}
				if(TextUtils.isEmpty(phoneNumber)){
					showToast("联系方式不能为空");
					return;
				}
				
				// Any exception while building the URL or starting the request is reported only as
				// "输入错误", with no detail.
				try{
					String url = new StringBuilder(String.valueOf(Tools.SMART_BUS_IP)).append(
							"?m=userFeedBack&key=").append(Tools
							.getEcryptKey(getApplicationContext())).toString();
							SmartBusAdviceManager mAdviceAdapter = new SmartBusAdviceManager(getActivity(), url);
					mAdviceAdapter.setManagerListener(mListener);
					mAdviceAdapter.startManager(getAdviceEntity(content,phoneNumber));
				}catch (Exception e) {
					showToast("输入错误");
				}
			}
		});
		btn_alarm = (Button)this.findViewById(R.id.btn_alarm);
		btn_alarm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Queries the database twice and uses entry 0. Nothing happens when there are no
				// reminders. The four extras carry that reminder's fback, line number, device id
				// and station name.
				if(SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind().size() > 0){
					SmartBusRemindBean bean = SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind().get(0);
					Intent i = new Intent(getApplicationContext(), SmartBusGetOnActivity.class);
					i.putExtra("FBackSign", bean.getFback());
					i.putExtra("lineNumber", bean.getLineNumber());
					i.putExtra("DeviceID", bean.getDeviceID());
					i.putExtra("stationName", bean.getStationName());
					startActivity(i);
				}
				
			}
		});
		
		alarm_tip_main = (LinearLayout)findViewById(R.id.post_alarm_tip_main);
		btn_alarm_tip_close = (ImageButton)findViewById(R.id.btn_alarm_tip_close);
		// The close button and a tap on the banner do the same thing: hide the banner and set the
		// preference to false. initAlarmBtn then keeps it hidden on later resumes.
		btn_alarm_tip_close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				alarm_tip_main.setVisibility(View.GONE);
				BusPreferenceUtils.getInstance(getApplicationContext()).SetSettingBoolean(Tools.SMART_BUS_SHOW_ALARM_TIP, false);
			}
		});
		alarm_tip_main.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				alarm_tip_main.setVisibility(View.GONE);
				BusPreferenceUtils.getInstance(getApplicationContext()).SetSettingBoolean(Tools.SMART_BUS_SHOW_ALARM_TIP, false);
			}
		});
		btn_top_alarm = (ImageButton)this.findViewById(R.id.btn_top_alarm);
		btn_top_alarm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same behaviour as btn_alarm. This button is only visible while at least one
				// reminder exists.
				if(SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind().size() > 0){
					SmartBusRemindBean bean = SmartBusRemindDatabase.getInstance(getApplicationContext()).getAllRemind().get(0);
					Intent i = new Intent(getApplicationContext(), SmartBusGetOnActivity.class);
					i.putExtra("FBackSign", bean.getFback());
					i.putExtra("lineNumber", bean.getLineNumber());
					i.putExtra("DeviceID", bean.getDeviceID());
					i.putExtra("stationName", bean.getStationName());
					startActivity(i);
				}
			}
		});
	}
	
	@Override
    public void onResume() {
		// Runs on every resume, so reminders added or removed on other screens show up here.
		initAlarmBtn();
		super.onResume();
	}

	/**
	 * Builds four form fields: content, phoneNumber, email and userID. email is the "mail" setting
	 * from BaseConfig, or "" if unset. Returns null only if the UTF-8 encoding throws.
	 */
	final HttpEntity getAdviceEntity(String content,String phoneNumber) {
		HttpEntity entity = null;
		List<NameValuePair> values = new ArrayList<NameValuePair>();
		values.add(new BasicNameValuePair("content", content));
		values.add(new BasicNameValuePair("phoneNumber", phoneNumber));
		// BaseConfig is initialised on demand, so getInstance2 is non-null before it is read.
		if(BaseConfig.getInstance2()==null){
			BaseConfig.init2(getActivity());
		}
		values.add(new BasicNameValuePair("email", BaseConfig.getInstance2().getString("mail", "")));
		values.add(new BasicNameValuePair("userID", Tools.getUserId()));
		try {
			entity = new UrlEncodedFormEntity(values, HTTP.UTF_8);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return entity;
	}

	OnWebLoadListener<String> mListener = new OnWebLoadListener<String>() {
		@Override
		public void OnStart() {
			showDialog();
		}
		

		@Override
		public void OnPaserComplete(String t) {
			dismissDialog();
			// The server signals success with an empty string. Only the advice text is cleared,
			// and the phone number stays for the next submission. Any other string is shown as-is
			// in a toast.
			if("".equals(t)){
				showToast("提交意见成功");
				et_advice.setText("");
			}else{
				showToast(t);
			}
		}

		// Errors and cancellation only close the dialog, and the user gets no message.
		@Override
		public void OnError(String error) {
			dismissDialog();
		}

		@Override
		public void OnCancel() {
			dismissDialog();
		}
	};

	final void showDialog() {
		// Dismisses any earlier dialog first, so repeated submits leave only one on screen. The
		// dialog is cancelable, for example with Back.
		dismissDialog();
		mProgressDialog = ProgressDialog.show(getActivity(), null, "正在请求...");
		mProgressDialog.setCancelable(true);
		mProgressDialog.show();
	}

	final void dismissDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}
	
	final void showToast(String msg) {
		CustomToast.makeText(getActivity(), msg).show();
	}
	
	/**
	 * With reminders, the top button shows and the banner follows the preference, which defaults
	 * to true and so shows until dismissed. Without reminders, both are hidden.
	 */
	private void initAlarmBtn(){
		if(SmartBusRemindDatabase.getInstance(getActivity()).getAllRemind().size() > 0){
			btn_top_alarm.setVisibility(View.VISIBLE);
			if(BusPreferenceUtils.getInstance(getApplicationContext()).getSettingBool(Tools.SMART_BUS_SHOW_ALARM_TIP, true)){
				alarm_tip_main.setVisibility(View.VISIBLE);
			}else{
				alarm_tip_main.setVisibility(View.GONE);
			}
		}else{
			btn_top_alarm.setVisibility(View.GONE);
			alarm_tip_main.setVisibility(View.GONE);
		}
	}
}
