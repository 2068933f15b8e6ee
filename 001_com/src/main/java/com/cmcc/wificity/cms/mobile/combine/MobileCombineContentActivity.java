/*
 * Shows one tab's list of business items. onCreate builds a request URL from the LISTURL extra and
 * starts a MobileListLoader. The loader's callbacks, in MobileCombineContentListener, read and
 * write this activity's package-visible fields: they fill newsList, manage progressDialog and
 * attach itemClickListener, which opens the detail screen for a tapped row.
 */
package com.cmcc.wificity.cms.mobile.combine;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.cms.mobile.combine.bean.MobileList;
import com.cmcc.wificity.cms.mobile.combine.loader.MobileListLoader;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

public class MobileCombineContentActivity extends Activity {

	ListView newsList;
	LinearLayout contentLayout;
	LayoutInflater inflater;

	private ImageButton imageButton;

	private EditText conditionEdit;
	private AbstractWebLoadManager.OnWebLoadListener<MobileList> loadListener = new MobileCombineContentListener(this);

	String listUrl;// 栏目具体标识
	ProgressDialog progressDialog;

	String requestUrl;// 请求的具体的URL地址

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mobile_combine_content);

		inflater = LayoutInflater.from(this);
		contentLayout = (LinearLayout) findViewById(R.id.linearLayout4);
		newsList = (ListView) findViewById(R.id.news_list);

		Intent intent = getIntent();
		listUrl = intent.getStringExtra("LISTURL");

		// If the LISTURL extra is missing, listUrl is null, and string concatenation then puts the
		// text "null" into the path.
		requestUrl = "http://203.0.113.10:17076/sh_restJson/services/jsonsupport/searchBusinessList/"
				+ listUrl + "/1/100";

		conditionEdit = (EditText) findViewById(R.id.condition);
		imageButton = (ImageButton) findViewById(R.id.myIMGbutton);

		MobileListLoader loader = new MobileListLoader(this, requestUrl);
		loader.setManagerListener(loadListener);
		loader.startManager();
	}

	/**
	 * This is a field initializer, so it is created with the instance before onCreate runs and is
	 * already set when the load listener attaches it to newsList.
	 */
	AdapterView.OnItemClickListener itemClickListener = new MobileCombineContentItemClickListener(this);

}
