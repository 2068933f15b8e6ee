/*
 * Shows a paged list of business entries from a JSON web service, titled with the business name
 * from the launching intent. onCreate builds the request URL from the intent's visit path and
 * starts a CustomCMSListLoadManager. Its callbacks go to ListLoadListener, which fills listView
 * and attaches ItemClickListener. Those helpers read the package-visible fields url, listView and
 * itemClickListener directly.
 */
package com.cmcc.wificity.cms.customcms;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityBaseCommenActivity;
import com.cmcc.wificity.cms.customcms.manager.CustomCMSListLoadManager;
import com.cmcc.wificity.cms.customcms.bean.CustomCMSListBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.AutoLoadOldListView;
import com.cmcc.wificity.plus.core.views.NewToast;

/**
 * 自定义的CMS系统列表页面
 */
public class CustomCMSActivity extends WicityBaseCommenActivity {

	final void showProgress() {
		showLoading("正在加载...");
	}

	private TextView titleView;
	private String businessName;

	private Button searchButton;
	EditText searchInput;

	String url;
	boolean isLoading;
	AutoLoadOldListView listView;
	String visitPath;
	/**
	 * #### is filled with the visit path once in onCreate. **** stays in url as the page number
	 * and is replaced with "1" for the first load.
	 */
	String urlTemplate = "http://203.0.113.1:17076/sh_restJson/services/jsonsupport/searchBusinessList/####/****/20";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.msg_list_activity);

		// 加载页面
		Intent intent = getIntent();
		businessName = intent.getStringExtra("businessname");
		// A missing or empty extra falls back to the app name as the title.
		if (businessName == null || "".equals(businessName)) {
			businessName = this.getText(R.string.app_name).toString();
		}
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText(businessName);

		final ImageButton returnButton = (ImageButton) findViewById(R.id.btn_back);
		returnButton.setOnClickListener(new CustomCMSFinishListener(this));

		listView = (AutoLoadOldListView) findViewById(R.id.news_list);

		visitPath = intent.getStringExtra("visiturl");
		visitPath = visitPath.replace("http://xx.xx.xx/", "");
		url = urlTemplate.replace("####", visitPath);
		if (url == null || "".equals(url)) {
			NewToast.makeToast(this.getApplicationContext(), this.getText(R.string.msg_no_data), NewToast.SHOWTIME).show();
		} else {
			loadList(url.replace("****", "1"));
		}
		// <搜索>
		searchInput = (EditText) findViewById(R.id.keyword_cms_search);
		(searchButton = (Button) findViewById(R.id.btn_cms_search)).setOnClickListener(new CustomCMSSearchListener(this));
		// </搜索>
	}

	/**
	 * Field initializers run at construction, before onCreate, so both listeners exist when
	 * loadList and ListLoadListener use them.
	 */
	private AbstractWebLoadManager.OnWebLoadListener<CustomCMSListBean> listListener = new ListLoadListener(this);

	AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);

	/**
	 * Each call makes a fresh manager with the visit path and starts it; results arrive through
	 * listListener.
	 */
	void loadList(
			String ur) {

		CustomCMSListLoadManager listLoadManager = new CustomCMSListLoadManager(CustomCMSActivity.this, ur, visitPath);
		listLoadManager.setManagerListener(listListener);
		listLoadManager.startManager();
	}
}
