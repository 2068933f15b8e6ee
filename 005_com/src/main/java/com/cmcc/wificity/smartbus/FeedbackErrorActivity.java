/*
 * Collects an error report and a contact string from the user and sends them as a UTF-8 form to
 * the userFeedBack endpoint on Tools.SMART_BUS_IP. Submitting checks both fields and builds the
 * URL with Tools.getNewMKeys. It then hands the entity from buildFormEntity to a
 * SmartBusAdviceManager, whose result goes to responseListener. The dialog and message helpers are
 * package-visible, so the FeedbackResponseListener built with this instance can drive the dialog
 * kept in progressDialog.
 */
package com.cmcc.wificity.smartbus;


import com.cmcc.wificity.busplusnew.R;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cmcc.wificity.busplusnew.manager.SmartBusAdviceManager;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.core.storage.OnWebLoadListener;
import com.cmcc.wificity.core.device.BaseConfig;
import com.cmcc.wificity.core.views.MessageDialog;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

public class FeedbackErrorActivity extends BaseFragmentActivity implements View.OnClickListener {
	
	EditText feedbackEdit;
	EditText contactEdit;
	Button submitButton;
	Button backButton;
	/**
	 * Kept so showProgress can close the previous dialog before opening another; null until the
	 * first showProgress call.
	 */
	ProgressDialog progressDialog;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback_error);
		// This registers the activity in the shared list. finish() and onDestroy() remove it again.
		SmartBusMainActivity.activityList.add(getActivity());
		
		
		feedbackEdit = (EditText) findViewById(R.id.feedback_error_edit);
		contactEdit = (EditText) findViewById(R.id.feedback_error_contact);
		submitButton = (Button) findViewById(R.id.feedback_error_submit);
		submitButton.setOnClickListener(this);
		backButton = (Button) findViewById(R.id.activity_back);
		backButton.setOnClickListener(this);
	}
	
	public void finish() {
		super.finish();
		SmartBusMainActivity.activityList.remove(getActivity());
	}
	
	@Override
	protected void onDestroy() {
		SmartBusMainActivity.activityList.remove(getActivity());
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_back:
			finish();
			break;
		case R.id.feedback_error_submit:
			// The report text is checked first and the contact second. The first empty field shows
			// its own message and returns without starting a request.
			if(TextUtils.isEmpty(feedbackEdit.getText().toString())){
				showToast("反馈信息不能为空");
				return;
			}
			String content = feedbackEdit.getText().toString();
			String phoneNumber = contactEdit.getText().toString();
			if(TextUtils.isEmpty(content)){
				showToast("内容不能为空");
				return;
			}
			if(TextUtils.isEmpty(phoneNumber)){
				showToast("联系方式不能为空");
				return;
			}else{
				try {
					// No body string goes into getNewMKeys here, because the fields travel in the
					// form entity instead.
					String baseURL = Tools.SMART_BUS_IP+"/?m=userFeedBack"+Tools.getNewMKeys(null,getApplicationContext());
					SmartBusAdviceManager adviceManager = new SmartBusAdviceManager(
							getActivity(), baseURL);
					adviceManager.setManagerListener(responseListener);
	
					adviceManager.startManager(buildFormEntity(content, phoneNumber));
				} catch (Exception e) {
					showToast("输入错误");
				}
			}
			
			
			break;
		default:
			break;
		}

	}
	
	/**
	 * Sends four fields: content, phoneNumber, email and userID. Email is the stored mail setting,
	 * or an empty string when unset, and userID comes from Tools.getUserId. If UTF-8 is reported
	 * unsupported this returns null, and that null goes to startManager as is.
	 */
	private HttpEntity buildFormEntity(String content , String phone) {
		HttpEntity httpEntity = null;
		
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("content",content));
		pairs.add(new BasicNameValuePair("phoneNumber",phone));
		// The config may not exist yet when this screen is opened directly; init2 creates it only
		// then, before the stored mail is read.
		BaseConfig.init2(getActivity());
		String email = BaseConfig.getInstance2().getString("mail", "");
		pairs.add(new BasicNameValuePair("email",email));
		String userID = Tools.getUserId();
		pairs.add(new BasicNameValuePair("userID",userID));
		try {
			httpEntity = new UrlEncodedFormEntity(pairs, HTTP.UTF_8);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return httpEntity;
	}

	/**
	 * Does nothing when no dialog was ever created or the current one is already hidden.
	 */
	final void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	// Replaces any open progress dialog with a new cancelable one
	static void showProgress(FeedbackErrorActivity activity) {
		activity.dismissProgress();
		activity.progressDialog = ProgressDialog.show(activity.getActivity(), null, "正在请求...");
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.show();
	}
	
	/**
	 * Shows a MessageDialog, not an Android Toast, despite the name.
	 */
	final void showToast(String toast) {
		MessageDialog.create(getActivity(), toast).show();
	}

	/**
	 * Created once per activity instance during field initialization, before onCreate runs, and
	 * reused for every submit.
	 */
	OnWebLoadListener<String> responseListener = new FeedbackResponseListener(this);
}
