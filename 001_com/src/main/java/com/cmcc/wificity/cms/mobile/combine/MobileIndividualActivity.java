/*
 * Shows the personal-business list in the same layout as the tab content screen. It makes its own
 * title bar visible and builds a fixed list id into requestUrl instead of reading a LISTURL extra.
 * onCreate starts a MobileListLoader whose callbacks, in MobileIndividualLoadListener, fill
 * newsList, manage progressDialog and attach itemClickListener. That click listener opens
 * MobileCombineDetailActivity.
 */
package com.cmcc.wificity.cms.mobile.combine;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.cms.mobile.combine.bean.MobileList;
import com.cmcc.wificity.cms.mobile.combine.loader.MobileListLoader;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

public class MobileIndividualActivity extends Activity {

	ListView newsList;
	LinearLayout contentLayout;
	LayoutInflater inflater;

	private ImageButton imageButton;

	private EditText conditionEdit;
	/**
	 * Both listeners are field initializers, built with the instance before onCreate, so
	 * itemClickListener already exists when the load listener attaches it.
	 */
	private AbstractWebLoadManager.OnWebLoadListener<MobileList> loadListener = new MobileIndividualLoadListener(this);

	ProgressDialog progressDialog;

	String requestUrl;// 请求的具体的URL地址

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mobile_combine_content);

		inflater = LayoutInflater.from(this);
		((LinearLayout)findViewById(R.id.linearLayout_title)).setVisibility(View.VISIBLE);
		((TextView)findViewById(R.id.title_name)).setText("个人业务");
		((ImageButton)findViewById(R.id.btn_back)).setOnClickListener(new MobileIndividualBackListener(this));
		contentLayout = (LinearLayout) findViewById(R.id.linearLayout4);
		newsList = (ListView) findViewById(R.id.news_list);

		requestUrl = "http://203.0.113.10:17076/sh_restJson/services/jsonsupport/searchBusinessList/a6278f1edd1746e99c201fcf8b5dc29d/1/100";

		conditionEdit = (EditText) findViewById(R.id.condition);
		imageButton = (ImageButton) findViewById(R.id.myIMGbutton);

		MobileListLoader loader = new MobileListLoader(this, requestUrl);
		loader.setManagerListener(loadListener);
		loader.startManager();
	}

	// 列表项点击事件的响应
	AdapterView.OnItemClickListener itemClickListener = new MobileIndividualItemClickListener(this);

}
