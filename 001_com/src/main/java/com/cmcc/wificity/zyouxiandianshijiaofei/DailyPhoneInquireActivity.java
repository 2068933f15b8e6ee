/*
 * Lists common phone numbers and searches them by type name. onCreate runs an unfiltered query for
 * the first 20 rows, and the search button builds a like condition from the keyword. Each query
 * goes through a PhoneListLoadManager whose DailyPhoneQueryListener is given the URL.
 * showPhoneList puts a result into the list along with the same URL and a DailyPhoneDialListener
 * for taps.
 */
package com.cmcc.wificity.zyouxiandianshijiaofei;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.plus.core.views.AutoLoadOldListView;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.zyouxiandianshijiaofei.adapter.PhoneInquiryAdapter;
import com.cmcc.wificity.zyouxiandianshijiaofei.manager.PhoneListLoadManager;
import com.cmcc.wificity.zyouxiandianshijiaofei.bean.PhoneListBean;
import com.cmcc.wificity.zyouxiandianshijiaofei.bean.SearchResultBean;
import com.cylalix.wicity.core.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 常用电话查询（展示）
 */
public class DailyPhoneInquireActivity extends Activity implements View.OnClickListener{

	EditText keyWordInput;
	ImageButton searchButton;
	
	AutoLoadOldListView phoneListView;
	
	Context context;
	
	/**
	 * This query has no condition and requests rows 1 to 20.
	 */
	String defaultUrl = "http://203.0.113.10:8080/cqflyingCityHTTPServer/searchAction!search.action" +
			"?phoneNumber=13800000000&viewName=VIEW_CMS_phone_num_query&isPreview=false&cityCode=023&" +
			"getWay=0&isPaging=true&condition=&startNum=1&countNum=20";

	/**
	 * The prefix ends at condition=, so callers append the where clause and then the paging
	 * parameters.
	 */
	String searchUrlPrefix = "http://203.0.113.10:8080/cqflyingCityHTTPServer/searchAction!search.action" +
	"?phoneNumber=13800000000&viewName=VIEW_CMS_phone_num_query&isPreview=false&cityCode=023&getWay=0&isPaging=true&condition=";

	ProgressDialog progressDialog = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WicityApplication.getInstance_2().addActivity(this);
		setContentView(R.layout.phone_inquire);


		context = this;
		
		keyWordInput = (EditText)findViewById(R.id.keyWord);
		searchButton = (ImageButton)findViewById(R.id.searchBtn);
		phoneListView = (AutoLoadOldListView)findViewById(R.id.news_list);
		
		searchButton.setOnClickListener(this);
		
		View backView = findViewById(R.id.btn_back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(new DailyPhoneCloseListener(this));
		TextView backTextView = (TextView)findViewById(R.id.title_name);
		backTextView.setText("常用电话查询");
		
		startQuery(defaultUrl);
	}
	
	/**
	 * 显示网络请求提示框
	 */
	static void showRequestDialog(DailyPhoneInquireActivity activity) {
		try {
			// Needs the context that onCreate sets; an exception is printed and leaves
			// progressDialog unchanged.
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
	static void dismissRequestDialog(DailyPhoneInquireActivity activity) {
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
	}
	
	private void startQuery(String url) {
		
		PhoneListLoadManager phoneListLoadManager = new PhoneListLoadManager(context, url);
		phoneListLoadManager.setManagerListener(new DailyPhoneQueryListener(this,url));
		phoneListLoadManager.startManager();
	}

	/**
	 * 显示结果列表
	 */
	protected final void showPhoneList(PhoneListBean listbean, String url){
		// A new adapter replaces the old one on each result, and the URL is passed along with the
		// rows.
		PhoneInquiryAdapter adapter = new PhoneInquiryAdapter(context,
				listbean.getmList(), url);
		
		phoneListView.setAdapter(adapter);
		phoneListView.setOnItemClickListener(new DailyPhoneDialListener(this));
	}

	/**
	 * Returns a bean with count 0 and an empty list, which showPhoneList accepts to show no rows.
	 */
	protected static PhoneListBean emptyPhoneList(){
		PhoneListBean listBean = new PhoneListBean();
		ArrayList<SearchResultBean> arrayList = new ArrayList<SearchResultBean>();
		
		listBean.setCount(0);
		listBean.setmList(arrayList);
		return listBean;
	}
	
	
	@Override
	public void onClick(View v) {
		// Unlike the area-code screen, there is no empty check, so an empty keyword gives the
		// pattern '%25%25'. Input flagged by StringUtil.StringFilter shows a toast instead of
		// running a query.
		if(StringUtil.StringFilter(keyWordInput.getText().toString())){
			NewToast.makeToast(context, "关键字不能有特殊字符", NewToast.SHOWTIME).show();
			return;
		}
		try {
			// The keyword is wrapped in % and URL-encoded, so ab becomes
			// TYPENAME[]like[]'%25ab%25', followed by paging for rows 1 to 20.
			String url = searchUrlPrefix + "where[]TYPENAME[]like[]'" + URLEncoder.encode("%" + keyWordInput.getText().toString() + "%", "utf8") + "'&startNum=1&countNum=20";
			startQuery(url);
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 显示加载提示框
	 */
	public void showProgressDialog() {
		// Writes the same progressDialog field as showRequestDialog, so dismissRequestDialog
		// closes whichever dialog was shown last.
		progressDialog = ProgressDialog.show(this, null, "加载中...");
		progressDialog.setCancelable(true);
		progressDialog.show();
	}

}
