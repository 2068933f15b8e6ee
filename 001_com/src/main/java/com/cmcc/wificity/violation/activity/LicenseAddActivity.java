/*
 * Lets the user enter a 12-character record number, a code of at least 2 characters and an
 * optional alias, checks them locally and then starts server requests. onCreate picks add or edit
 * mode from the "flag" extra and, in edit mode, fills the fields from the passed bean. onClick
 * validates the input, stores it in fields and calls checkDataCorrect with 1 for add or 2 for
 * edit. The static helpers keepViolationInfo, modifyViolationInfo and openLicenseDetails take the
 * activity and read its plateNumber and code fields, so onClick must have stored them first. Each
 * request is a form-encoded UTF-8 entity handed to a ViolationStatusManager's startManager, with a
 * listener class from this package.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.Des;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.violation.ViolationBaseActivity;
import com.cmcc.wificity.violation.views.ViolationDetailTopView;
import com.cmcc.wificity.violation.views.ViolationDialog;
import com.cmcc.wificity.weizhangchaxun.manager.ViolationStatusManager;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;
import com.cylalix.wicity.core.StringUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

/**
 * 添加驾照信息页面
 */

public class LicenseAddActivity extends ViolationBaseActivity implements View.OnClickListener{
	
	ViolationDetailTopView titleView;
	private TextView tipsView;
	private EditText plateInput;
	private EditText codeInput;
	private EditText anotherNameInput;
	private Button submitButton;
	private Button cancelButton;
	/**
	 * Package-private, like code, so the static helpers below can read the values taken at the
	 * last submit. They hold the raw text and are upper-cased only when they are sent.
	 */
	String plateNumber;
	String code;
	private String anotherName;
	
	/**
	 * Edit mode when this equals "0". Any other value, including a missing extra (null), means add
	 * mode.
	 */
	private String flag;
	/**
	 * Number of licences the caller already has, from the "count" extra, with a default of 0. Add
	 * mode refuses to continue once it reaches 5.
	 */
	private int count;
	Context context;
	/**
	 * Set only in edit mode. buildModifyEntity reads its status and seq, so that request needs the
	 * activity to have been opened with flag "0" and a "bean" extra.
	 */
	private BasicInfoBean basicInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.violation_addlicense);
		
		context = this;
		
		// 顶部view  驾照
		titleView = (ViolationDetailTopView) findViewById(R.id.violation_top_view);
		titleView.setLeftImage(R.drawable.violation_tagicon_certificates84);
		tipsView = (TextView) findViewById(R.id.tips);
		plateInput = (EditText) findViewById(R.id.edittext1);
		codeInput = (EditText) findViewById(R.id.edittext2);
		anotherNameInput = (EditText) findViewById(R.id.edittext3);
		submitButton = (Button) findViewById(R.id.submit);
		cancelButton = (Button) findViewById(R.id.cancel);
		submitButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		
		Intent intent = getIntent();
		flag = intent.getStringExtra("flag");
		count = intent.getIntExtra("count", 0);
		
		if(!"0".equals(flag)){// 添加
			titleView.setComTitle("添加驾证");
		}else{// 编辑
			tipsView.setVisibility(View.GONE);
			titleView.setComTitle("编辑驾证");
			// Edit mode expects a BasicInfoBean under "bean". Its plate, code and alias become the
			// starting values of the inputs, and the tips text is hidden.
			basicInfo = (BasicInfoBean) intent.getSerializableExtra("bean");
			plateInput.setText(basicInfo.getPLATENUMBER());
			codeInput.setText(basicInfo.getCODE());
			anotherNameInput.setText(basicInfo.getANOTHERNAME());
		}
	}

	@Override
	public void onClick(View v) {
		if(v == submitButton){
			plateNumber = plateInput.getText().toString();
			code = codeInput.getText().toString();
			anotherName = anotherNameInput.getText().toString();

			// Checks run in order and stop at the first failure, each showing a toast. The record
			// number must be non-empty, must make StringUtil.StringFilter return false and must be
			// exactly 12 characters, so an 11-character entry gets the wrong-number toast. The
			// code then goes through the same empty and filter checks and needs at least 2
			// characters.
			if(plateNumber == null || "".equals(plateNumber)){
				NewToast.makeToast(getApplicationContext(), "请输入档案编号", NewToast.SHOWTIME).show();
			}else if(StringUtil.StringFilter(plateNumber)){
				NewToast.makeToast(getApplicationContext(), "不能有特殊字符", NewToast.SHOWTIME).show();
			}else if(plateNumber.length() != 12){
				NewToast.makeToast(getApplicationContext(), "您输入的档案编号有误", NewToast.SHOWTIME).show();
			}else if(code == null || "".equals(code)){
				NewToast.makeToast(getApplicationContext(), "请输入驾驶证号后2位", NewToast.SHOWTIME).show();
			}else if(StringUtil.StringFilter(code)){
				NewToast.makeToast(getApplicationContext(), "不能有特殊字符", NewToast.SHOWTIME).show();
			}else if(code.length() < 2){
				NewToast.makeToast(getApplicationContext(), "您输入的驾驶证号有误", NewToast.SHOWTIME).show();
			}else {
				if(!"0".equals(flag)){
					// In add mode with count 5 or more, only a dialog is shown and no request
					// starts. With count 4, the check request runs with mode 1.
					if(count >= 5){
						ViolationDialog.Builder builder = new ViolationDialog.Builder(context);
						builder.title = "提示";
						builder.message = "已有5个驾驶证信息,不能继续添加";
				        builder.setPositiveButton("我知道了", -1, new AcknowledgeClickListener(this));
				        builder.create().show();
					}else{
						checkDataCorrect(1);
					}
				}else{
					checkDataCorrect(2);
				}
			}
		}else if(v == cancelButton){
			finish();
		}
	}
	
	/**
	 * The mode i (1 for add, 2 for edit) is passed to LicenseAddLoadListener. The entity is built
	 * from the fields that onClick has just set.
	 */
	private void checkDataCorrect(int i){
		ViolationStatusManager manager = new ViolationStatusManager(this, "http://203.0.113.10:8080/server/externalAction!external.action?phoneNumber=13800000000&serverName=weizhangTicket&methodName=isDataCorrect");
		manager.setManagerListener(new LicenseAddLoadListener(this, i));
		manager.startManager(buildCheckEntity());
	}

	private HttpEntity buildCheckEntity() {
		
		HttpEntity entity = null;
		
		List<NameValuePair> paramsList  = new ArrayList<NameValuePair>();
		// Values are sent upper-cased and unencrypted here, unlike the keep and modify requests,
		// which encrypt plateNumber. For example, code "ab" is sent as "AB". If UTF-8 encoding is
		// rejected, the method returns null.
		paramsList.add(new BasicNameValuePair("type", "2"));
		paramsList.add(new BasicNameValuePair("carType", "00"));
		paramsList.add(new BasicNameValuePair("plateNumber", plateNumber.toUpperCase()));
		paramsList.add(new BasicNameValuePair("code", code.toUpperCase()));
		try {
			entity = new UrlEncodedFormEntity(paramsList, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return entity;
	}
	
	final HttpEntity buildModifyEntity() {
		String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
		HttpEntity entity = null;
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();   
		nameValuePairs.add(new BasicNameValuePair("userId", userId));
		nameValuePairs.add(new BasicNameValuePair("type","2"));
		nameValuePairs.add(new BasicNameValuePair("accessType", "01"));
		nameValuePairs.add(new BasicNameValuePair("carType","00"));
				
		try {
			// If Des.encrypt throws, an empty plateNumber is sent instead, so the parameter is
			// always present. The alias is added only when it is non-empty.
			nameValuePairs.add(new BasicNameValuePair("plateNumber",Des.encrypt(plateNumber.toUpperCase(), Base64.key)));
		} catch (Exception e1) {
			e1.printStackTrace();
			nameValuePairs.add(new BasicNameValuePair("plateNumber",""));
		}
		
		nameValuePairs.add(new BasicNameValuePair("code",code.toUpperCase()));
		// status and seq are copied from the edit-mode bean, which is why this entity needs
		// basicInfo to be set.
		nameValuePairs.add(new BasicNameValuePair("status",basicInfo.getSTATUS()));
		nameValuePairs.add(new BasicNameValuePair("seq", basicInfo.getSEQ()));
		if(!TextUtils.isEmpty(anotherName)){
			nameValuePairs.add(new BasicNameValuePair("anotherName", anotherName));
		}
		try {
			entity = new UrlEncodedFormEntity(nameValuePairs, "utf-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		return entity;
	}
	
	/**
	 * Static entry point that takes the activity explicitly. It builds the entity from the
	 * activity's current plateNumber, code and anotherName and reports through
	 * LicenseAddResultListener.
	 */
	static void keepViolationInfo(LicenseAddActivity activity) {
		ViolationStatusManager manager = new ViolationStatusManager(activity, "http://203.0.113.10:8080/server/externalAction!external.action?phoneNumber=13800000000&serverName=weizhangTicket&methodName=keepViolationInfo");
		manager.setManagerListener(new LicenseAddResultListener(activity));
		manager.startManager(activity.buildKeepEntity());
	}
	
	/**
	 * Carries the same fields as buildModifyEntity except status and seq. The plate is likewise
	 * encrypted under Base64.key and replaced by an empty value if encryption fails.
	 */
	final HttpEntity buildKeepEntity() {
		String userId = PreferenceUtils.getInstance().getSettingStr("user_userId", "");
		HttpEntity entity = null;
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		
		nameValuePairs.add(new BasicNameValuePair("userId", userId));
		nameValuePairs.add(new BasicNameValuePair("carType","00"));
		nameValuePairs.add(new BasicNameValuePair("type","2"));
		nameValuePairs.add(new BasicNameValuePair("accessType", "01"));
		
		try {
			nameValuePairs.add(new BasicNameValuePair("plateNumber",Des.encrypt(plateNumber.toUpperCase(), Base64.key)));
		} catch (Exception e1) {
			e1.printStackTrace();
			nameValuePairs.add(new BasicNameValuePair("plateNumber",""));
		}
		
		nameValuePairs.add(new BasicNameValuePair("code", code.toUpperCase()));
		if(!TextUtils.isEmpty(anotherName)){
			nameValuePairs.add(new BasicNameValuePair("anotherName", anotherName));
		}
		try {
			entity = new UrlEncodedFormEntity(nameValuePairs, "utf-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		return entity;
	}
	
	/**
	 * Edit-mode counterpart of keepViolationInfo, using buildModifyEntity and
	 * LicenseEditLoadListener.
	 */
	static void modifyViolationInfo(LicenseAddActivity activity) {
		ViolationStatusManager manager = new ViolationStatusManager(activity, "http://203.0.113.10:8080/server/externalAction!external.action?phoneNumber=13800000000&serverName=weizhangTicket&methodName=modyViolationInfo");
		manager.setManagerListener(new LicenseEditLoadListener(activity));
		manager.startManager(activity.buildModifyEntity());
	}
	
	/**
	 * Clears only the three input widgets. The plateNumber, code and anotherName fields keep the
	 * last submitted values.
	 */
	final void resetInputActivity() {
		plateInput.setText("");
		codeInput.setText("");
		anotherNameInput.setText("");
	}

	// 打开驾照详情页面
	static void openLicenseDetails(LicenseAddActivity activity) {
		// Builds a one-element list with car type "00" and the upper-cased plate and code, shown
		// at position 0. No "fromwhere" or "isRelayTrue" extra is set, so the details page reads
		// null and false for them.
		ArrayList<BasicInfoBean> list = new ArrayList<BasicInfoBean>();
		BasicInfoBean bean = new BasicInfoBean();
		bean.setCARTYPE("00");
		bean.setPLATENUMBER(activity.plateNumber.toUpperCase());
		bean.setCODE(activity.code.toUpperCase());
		list.add(bean);
		Intent intent = new Intent(activity, LicenseListDetailsActivity.class);
		intent.putExtra("list", list);
		intent.putExtra("position", 0);
		activity.startActivity(intent);
	}

}
