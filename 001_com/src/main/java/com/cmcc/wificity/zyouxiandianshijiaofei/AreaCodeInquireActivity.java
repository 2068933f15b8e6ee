/*
 * Looks up telephone area codes either by place name or by code. Each of the two buttons checks
 * its own input, appends a where clause to baseUrl and hands the URL to a CityCodeLoadManager with
 * an AreaCodeQueryListener. The static dialog helpers take the activity and keep the shown
 * ProgressDialog in its progressDialog field, so a later dismiss closes the dialog shown last.
 */
package com.cmcc.wificity.zyouxiandianshijiaofei;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.zyouxiandianshijiaofei.manager.CityCodeLoadManager;
import com.cylalix.wicity.core.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 区号查询
 */
public class AreaCodeInquireActivity extends Activity implements View.OnClickListener{
	EditText areaNameInput;
	EditText areaIdInput;
	
	TextView resultView;
	
	Button areaNameButton;
	Button areaIdButton;
	
	Context context;
	
	/**
	 * The URL ends with condition=where[], so each query only appends its column test, such as
	 * CITYCODE=023.
	 */
	String baseUrl = 
			"http://203.0.113.10:8080/cqflyingCityHTTPServer/searchAction!search.action" +
			"?phoneNumber=13800000000&viewName=VIEW_CMS_AREAQUERY&isPreview=false&cityCode=023&getWay=0&isPaging=true&startNum=1&countNum=2&condition=where[]";
	
	ProgressDialog progressDialog = null;
	
	/**
	 * 显示网络请求提示框
	 */
	static void showRequestDialog(AreaCodeInquireActivity activity) {
		try {
			// Uses activity.context, which onCreate sets, so this must not run before onCreate;
			// any exception is printed and progressDialog keeps its old value.
			activity.progressDialog = ProgressDialog.show(activity.context, null, "网络请求中,请稍后...");
			activity.progressDialog.setCancelable(true);
			activity.progressDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 关闭网络请求提示框
	 */
	static void dismissRequestDialog(AreaCodeInquireActivity activity) {
		// Does nothing if no dialog was shown or the dialog is already closed.
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WicityApplication.getInstance_2().addActivity(this);
		setContentView(R.layout.area_code_inquire);
		
		context = this;
		
		areaNameInput = (EditText)findViewById(R.id.areaName);
		areaIdInput = (EditText)findViewById(R.id.areaId);
		resultView = (TextView)findViewById(R.id.result);
		
		areaNameButton = (Button)findViewById(R.id.btn1);
		areaIdButton = (Button)findViewById(R.id.btn2);
		
		areaNameButton.setOnClickListener(this);
		areaIdButton.setOnClickListener(this);
		
		View backView = findViewById(R.id.btn_back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(new AreaCodeCloseListener(this));
		TextView backTextView = (TextView)findViewById(R.id.title_name);
		backTextView.setText("区号查询");
	}
	
	@Override
	public void onClick(View v) {
		String url = "";
		if (v.getId() == R.id.btn1){
			// An empty input shows a toast and sends nothing, and so does input that
			// StringUtil.StringFilter flags.
			if (areaNameInput.getText().toString().equals("")){
				NewToast.makeToast(getApplicationContext(), "不能为空", NewToast.SHOWTIME).show();
				return;
			}
			if(StringUtil.StringFilter(areaNameInput.getText().toString())){
				NewToast.makeToast(getApplicationContext(), "关键字不能有特殊字符", NewToast.SHOWTIME).show();
				return;
			}
			try {
				// The name is wrapped in % and URL-encoded, so the input ab becomes
				// AREANAME[]like[]'%25ab%25'. If encoding throws, url stays empty and is still
				// passed to the manager below.
				url = baseUrl + "AREANAME[]like[]'" + URLEncoder.encode("%" + areaNameInput.getText().toString() + "%", "utf8") + "'";
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		else if (v.getId() == R.id.btn2){
			if (areaIdInput.getText().toString().equals("")){
				NewToast.makeToast(getApplicationContext(), "不能为空", NewToast.SHOWTIME).show();
				return;
			}
			if(StringUtil.StringFilter(areaIdInput.getText().toString())){
				NewToast.makeToast(getApplicationContext(), "关键字不能有特殊字符", NewToast.SHOWTIME).show();
				return;
			}
			// The code is appended exactly as typed, without URL encoding.
			url = baseUrl + "CITYCODE=" + areaIdInput.getText().toString();
		}
		else{
			return;
		}
		
		// Errors while creating or starting the manager are printed and otherwise ignored.
		try {
			CityCodeLoadManager cityCodeLoadManager = new CityCodeLoadManager(context, url);
			cityCodeLoadManager.setManagerListener(new AreaCodeQueryListener(this));
			cityCodeLoadManager.startManager();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
