/*
 * Shows a feedback form that lists preset error descriptions, chosen by the page code in the
 * launching intent, and posts the user's choice to the smart bus server as a form. onCreate reads
 * the extras and wires the buttons, then initData builds one ErrorCheckboxView per template after
 * filling in the station and line placeholders. submit joins the ticked values with the typed text
 * and builds the URL-encoded body through getErrorEntity. It then starts SmartBusAdviceManager
 * with mListener and closes the screen, and mListener reports the server's answer by toast.
 */
package com.cmcc.wificity.busplusnew;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cmcc.wificity.busplusnew.manager.SmartBusAdviceManager;
import com.cmcc.wificity.busplusnew.utils.ErrorTools;
import com.cmcc.wificity.busplusnew.utils.Tools;
import com.cmcc.wificity.busplusnew.views.ErrorCheckboxView;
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

/**
 * 错误反馈界面
 */
public class SmartBusErrorActivity extends BaseFragmentActivity {

	/**
	 * Matches the literal placeholder {$stationName} in a template; braces and dollar sign are
	 * escaped because replaceAll takes a regular expression.
	 */
	private static String STATION_NAME_REX = "\\{\\$stationName\\}";
	/**
	 * Same escaping for the {$lineNumber} placeholder.
	 */
	private static String LINE_NUM_REX = "\\{\\$lineNumber\\}";
	/** 提交 */
	private Button btn_ok;
	/** 取消 */
	private Button btn_cancel;
	/** 错误信息容器 */
	private LinearLayout check_ll;
	/** 输入框 */
	private EditText feedbackInput;
	/** 错误信息 */
	private List<ErrorCheckboxView> list = new ArrayList<ErrorCheckboxView>();
	// 参数
	/** 页面标识 */
	private String pageCode;
	/** 数据 */
	private List<String> data = new ArrayList<String>();
	
	/**
	 * Values read from the intent that replace the two placeholders in every template.
	 */
	private String stationName;
	private String lineNum;
	
	@Override
	public void finish() {
		super.finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smart_bus_error_view);
		// The "ec" extra selects the error list; an unknown or missing code matches no branch in
		// initData and leaves data as the empty list the field starts with.
		pageCode = getIntent().getStringExtra("ec");
		stationName = getIntent().getStringExtra("stationName");
		lineNum = getIntent().getStringExtra("lineNum");
		
		btn_ok = (Button) findViewById(R.id.smart_bus_error_feedback_ok);
		btn_ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				submit();
			}
		});
		btn_cancel = (Button) findViewById(R.id.smart_bus_error_feedback_cancel);
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		
		check_ll = (LinearLayout) findViewById(R.id.smart_bus_error_checkbox_ll);
		feedbackInput = (EditText) findViewById(R.id.siv_feedback_input);
		initData();
	}
	/**
	 * 初始化数据
	 */
	private void initData() {
		// Comparing the literal against pageCode with equals means a null code simply matches no
		// branch.
		if ("NearByStation".equals(pageCode)) {
			data = ErrorTools.nearbyStationErrors;
		} else if ("NearByStationMap".equals(pageCode)) {
			data = ErrorTools.nearbyStationMapErrors;
		} else if ("StationSearch".equals(pageCode)) {
			data = ErrorTools.stationSearchErrors;
		} else if ("StationSearchMap".equals(pageCode)) {
			data = ErrorTools.stationSearchMapErrors;
		} else if ("Line".equals(pageCode)) {
			data = ErrorTools.lineErrors;
		} else if ("LineSelect".equals(pageCode)) {
			data = ErrorTools.lineSelectErrors;
		} else if ("LineStation".equals(pageCode)) {
			data = ErrorTools.lineStationErrors;
		} else if ("ArrivleTime".equals(pageCode)) {
			data = ErrorTools.arrivleTimeErrors;
		} else if ("ArrivleTimeOne".equals(pageCode)) {
			data = ErrorTools.arrivleTimeOneErrors;
		} else if ("ArrivleRemind".equals(pageCode)) {
			data = ErrorTools.arrivleRemindErrors;
		}
		// With no templates there is nothing to tick, so a toast is shown and finish is requested;
		// for an empty list the loop below then adds nothing.
		if (data == null || data.size() <= 0) {
			CustomToast.makeText(getActivity(), getResources().getString(R.string.smart_bus_error_toast_finish)).show();
			finish();
		}
		for (int i = 0; i < data.size(); i++) {
			// Both placeholders are substituted before display, e.g. a template "{$lineNumber}路晚点"
			// with lineNum "108" becomes "108路晚点".
			ErrorCheckboxView cbv = new ErrorCheckboxView(getActivity(), data.get(i).replaceAll(STATION_NAME_REX, stationName).replaceAll(LINE_NUM_REX, lineNum));
			list.add(cbv);
			check_ll.addView(cbv);
		}
	}
	
	/**
	 * Content is each ticked value followed by "。", then the typed text; two ticked items A and B
	 * plus input "x" give "A。B。x". It is empty only when nothing is ticked and the input is blank,
	 * which shows a prompt and keeps the screen open.
	 */
	protected void submit() {
		StringBuffer sb = new StringBuffer();
		for (ErrorCheckboxView cbv : list) {
			if (cbv.getCheck()) {
				sb.append(cbv.getValue() + "。");
			}
		}
		sb.append(feedbackInput.getText());
		if ("".equals(sb.toString())) {
			CustomToast.makeText(getActivity(), "请输入错误信息").show();
		} else {
			try {
				// Any exception while building the URL or starting the loader is caught here,
				// shown as an "输入错误" toast, and leaves the activity open.
				String mWebServiceUrl = Tools.SMART_BUS_IP + "?m=pageErrorFeedBack&key=" + Tools.getEcryptKey(getApplicationContext());
				SmartBusAdviceManager asyncLoader = new SmartBusAdviceManager(getActivity(), mWebServiceUrl);
				asyncLoader.setManagerListener(mListener);
				asyncLoader.startManager(getErrorEntity(sb.toString()));
				// The screen closes as soon as the request is started, without waiting for
				// mListener.
				finish();
			} catch (Exception e) {
				CustomToast.makeText(getActivity(), "输入错误").show();
			}
		}
	}
	/**
	 * 提交数据
	 */
	private HttpEntity getErrorEntity(String adviceWhat) {
		// Stays null if UTF-8 is rejected, and that null is what startManager receives.
		HttpEntity httpEntity = null;
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("content", adviceWhat));
		params.add(new BasicNameValuePair("pageCode", pageCode));
		params.add(new BasicNameValuePair("userID", Tools.getUserId()));
		try {
			httpEntity = new UrlEncodedFormEntity(params, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return httpEntity;
	}
	
	private OnWebLoadListener<String> mListener = new OnWebLoadListener<String>() {

		@Override
		public void OnPaserComplete(String result) {
            // An empty response body means success; any other text is reported as a failure.
            if("".equals(result)){
            	CustomToast.makeText(getActivity(), "反馈成功").show();
            }else{
            	CustomToast.makeText(getActivity(), "反馈失败").show();
            }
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
}
