/*
 * Collects a phone number as the first registration step. It passes the number to
 * UserRegisterConfirmActivity as "PhoneNumber", together with the isQQ flag as "isQQLogin". The
 * isQQ flag, read from the launching Intent, also decides whether the other-registration link or
 * the phone rule text is shown. onCreate adds the activity to the application's activity list,
 * AppUtils.activityListJ and both signup lists, then reports a page view tagged "A1".
 */
package com.cmcc.wificity.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.activity.userinfo.UserRegisterConfirmActivity;
import com.cmcc.wificity.activity.userinfo.UserRegisterOthersActivity;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.utils.AppUtils;
import com.cylalix.wicity.core.StringUtil;

/**
 * @description:注册页面
 */
public class WicityRegisterActivity extends Activity implements View.OnClickListener{
	private Button nextButton;                  //下一步按钮
	private TextView protocolView;              //查看协议按钮
	private TextView othersView;                //查看其他注册方式
	private TextView detailView;                //查看手机注册规则
	private EditText phoneEdit;                 //电话号码输入框
	private ImageView clearView;                //清楚电话号码按钮
	/**
	 * Read from the "isQQ" extra and stays false when the extra is absent.
	 */
	private boolean isQQ = false;
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WicityApplication.getInstance_2().addActivity(this);
		AppUtils.activityListJ.add(this);
		setContentView(R.layout.user_register);
		initUI();
		WicityApplication.getInstance_2().signupActivityList.add(this);
		WicityApplication.getInstance_2().EmailsignupActivityList.add(this);
		
		LocalPageCountUtil.sendLocalPage(this, "A1",
				LocalPageCountUtil.getUrlData(this.getClass()
						.getName(), "", "注册"));
	}

	
	/** 
	 * 注册页面控件初始化
	 */
	public void initUI() {
		phoneEdit = (EditText) findViewById(R.id.user_phone);
		// Pre-fill order: the saved "phone" first. Otherwise "useraccount", but only when it
		// passes the phone check. Otherwise empty.
		String phone = PreferenceUtils.getInstance().getSettingStr("phone", "");
		String useraccount = PreferenceUtils.getInstance().getSettingStr("useraccount", "");
		if(!"".equals(phone)){
			phoneEdit.setText(phone);
		}else if(!"".equals(useraccount)&&StringUtil.isPhoneNOValid(useraccount)){
			phoneEdit.setText(useraccount);
		}else{
			phoneEdit.setText("");
		}
		nextButton = (Button) findViewById(R.id.btn_next);
		protocolView = (TextView) findViewById(R.id.register_protocol);
		othersView = (TextView) findViewById(R.id.register_others);
		clearView = (ImageView) findViewById(R.id.clear_user_phone);
		detailView = (TextView) findViewById(R.id.register_detail);
		
		if (getIntent() != null) {
			isQQ = getIntent().getBooleanExtra("isQQ", false);
			// Exactly one of othersView and detailView ends up visible.
			if(isQQ){
				othersView.setVisibility(View.GONE);
				detailView.setVisibility(View.VISIBLE);
			}else{
				othersView.setVisibility(View.VISIBLE);
				detailView.setVisibility(View.GONE);
			}
		}

		// The four views wired here match the four ids handled in onClick.
		nextButton.setOnClickListener(this);
		protocolView.setOnClickListener(this);
		othersView.setOnClickListener(this);
		clearView.setOnClickListener(this);
	}

	/**
	 * 注册页面内部按钮逻辑
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.clear_user_phone:
			phoneEdit.setText("");
			break;
		case R.id.register_protocol:
			String alertTitle = getResources().getString(R.string.usertreaty);
			String buttonValue = getResources().getString(
					R.string.ok);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("重庆城注册协议")
					.setMessage(alertTitle)
					.setPositiveButton(buttonValue, null).create().show();
			// Records viewing the agreement as a local page event with the same "A1" tag used in
			// onCreate.
			LocalPageCountUtil
					.sendLocalPage(
							this,
							"A1",
							LocalPageCountUtil.getUrlData(this
									.getClass().getName(), "",
									"查看注册协议"));
			break;
		case R.id.register_others:
			startActivity(new Intent(WicityRegisterActivity.this, UserRegisterOthersActivity.class));
			break;
		case R.id.btn_next:
			// Blocks navigation until the number passes StringUtil.isPhoneNOValid.
			if (!StringUtil.isPhoneNOValid(phoneEdit.getText().toString())) {
				NewToast.makeToast(getApplicationContext(), "请填写正确的手机号码", NewToast.SHOWTIME).show();
				return;
			}

			Intent intentConfirm = new Intent(this,UserRegisterConfirmActivity.class);
			intentConfirm.putExtra("PhoneNumber", phoneEdit.getText().toString());
			intentConfirm.putExtra("isQQLogin", isQQ);
			startActivity(intentConfirm);
			break;
		default:
			break;
		}
	}
	
}
