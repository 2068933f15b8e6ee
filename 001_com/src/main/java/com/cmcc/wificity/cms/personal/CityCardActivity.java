/*
 * Lists news for one fixed category and lets the user search it by keyword. onCreate fills the
 * category into a URL template and loads page 1. The search button fills the page and keyword
 * slots and loads again. loadNews starts a NewsListParser whose results reach loadListener, which
 * installs a new CitycardListAdapter and the click listener. Tapping an item opens
 * MesDetailsActivity with that item's id, its position and the ids of every item in the adapter.
 */
package com.cmcc.wificity.cms.personal;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.content.Intent;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.WicityBaseCommenActivity;
import com.cmcc.wificity.cms.MesDetailsActivity;
import com.cmcc.wificity.cms.bean.MesNewsItem;
import com.cmcc.wificity.cms.bean.MesNewsList;
import com.cmcc.wificity.cms.manager.NewsListParser;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.AutoLoadOldListView;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cylalix.wicity.core.StringUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 进入citycard界面
 */
public class CityCardActivity extends WicityBaseCommenActivity {

	final void showProgress() {
		showLoading("正在加载...");
	}

	/**
	 * URL template: #### takes the category id, **** the page number and null the URL-encoded
	 * keyword; the other segments are sent as they are.
	 */
	private String baseUrl = "http://203.0.113.10:17076/sh_restJson/services/jsonsupport/searchCateNews/####/client/****/20/null/0";
	/**
	 * Template with the category filled in but the page and keyword slots still open; the search
	 * button and the completion callback both build on it.
	 */
	String searchUrl;
	private Button searchButton;// 搜索按钮
	// 标题
	private TextView titleView;
	EditText keywordEdit;
	private String title;
	AutoLoadOldListView listView;
	String categoryId = "eb839916e5054bcd92274f8f38afd6fb";

	/**
	 * Handles every load that loadNews starts; OnStart shows the loading indicator and each of the
	 * other callbacks hides it.
	 */
	private AbstractWebLoadManager.OnWebLoadListener<MesNewsList> loadListener = new AbstractWebLoadManager.OnWebLoadListener<MesNewsList>() {

		@Override
		public void OnCancel() {
			dismissProgress();

		}

		@Override
		public void OnError(String message) {
			dismissProgress();
			NewToast.makeToast(getApplicationContext(), message, NewToast.SHOWTIME).show();
		}

		@Override
		public void OnPaserComplete(MesNewsList newsList) {
			dismissProgress();
			// A null result only shows a toast, so any list shown before stays on screen.
			if (newsList == null) {
				NewToast.makeToast(getApplicationContext(),
						getText(R.string.msg_no_data), NewToast.SHOWTIME).show();

			} else {
				// The adapter's URL gets the keyword as the field holds it when the response
				// arrives, not when the request went out, and its **** page slot is left unfilled.
				String newUrl = searchUrl;
				if (keywordEdit.getText() != null
						&& !StringUtil.isNullOrEmpty(keywordEdit.getText()
								.toString())) {
					try {
						newUrl = newUrl.replace("null", URLEncoder.encode(
								keywordEdit.getText().toString(), "utf-8"));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
				// Each successful load installs a new adapter, so a new search replaces the
				// earlier results rather than adding to them.
				CitycardListAdapter adapter = new CitycardListAdapter(
						CityCardActivity.this, newsList.getMesNewsItem(),
						newUrl, true, "0", categoryId);
				listView.setAdapter(adapter);
				listView.setVisibility(View.VISIBLE);
				adapter.setHasMoreData(newsList.isHasNext());

				listView.setOnItemClickListener(itemClickListener);

				// A zero count still installs the empty adapter before the toast.
				if (newsList.getCount() == 0) {
					NewToast.makeToast(getApplicationContext(),
							getText(R.string.msg_no_data), NewToast.SHOWTIME).show();
				}
			}
		}

		@Override
		public void OnStart() {
			showProgress();
		}
	};

	/**
	 * Each call builds a new NewsListParser wired to the same listener.
	 */
	private void loadNews(String url) {
		// 启动网络数据加载器
		NewsListParser mesNewsLoader = new NewsListParser(this, url);
		mesNewsLoader.setManagerListener(loadListener);
		mesNewsLoader.startManager();
	}

	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The clicked item's news id goes out under the extra key "categoryid".
			MesNewsItem newsItem = (MesNewsItem) ((Adapter) parent.getAdapter())
					.getItem(position);
			String categoryId = newsItem.getNewsId();
			Intent intent = new Intent(CityCardActivity.this,
					MesDetailsActivity.class);
			intent.putExtra("categoryid", categoryId);
			intent.putExtra("position", position);
			List<String> ids = new ArrayList<String>();
			for (int i = 0; i < ((Adapter) parent.getAdapter()).getCount(); i++) {
				MesNewsItem tempItem = (MesNewsItem) ((Adapter) parent
						.getAdapter()).getItem(i);
				ids.add(tempItem.getNewsId());
			}
			// ArrayList is Serializable, which the cast and putExtra depend on.
			intent.putExtra("ids", (Serializable) ids);
			startActivity(intent);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WicityApplication.getInstance_2().addActivity(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.msg_list_activity);
		title = getIntent().getStringExtra("businessname");
		// A missing or empty business name falls back to the app name.
		if (title == null || "".equals(title))
			title = getText(R.string.app_name).toString();
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText(title);

		ImageButton backBtn = (ImageButton) findViewById(R.id.btn_back);
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();

			}
		});

		listView = (AutoLoadOldListView) findViewById(R.id.news_list);
		categoryId = "eb839916e5054bcd92274f8f38afd6fb";
		searchUrl = baseUrl.replace("####", categoryId);
		if (searchUrl != null && !"".equals(searchUrl)) {

			keywordEdit = (EditText) findViewById(R.id.keyword_cms_search);

			searchButton = (Button) findViewById(R.id.btn_cms_search);
			searchButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (searchUrl != null && !"".equals(searchUrl)) {
						if (keywordEdit.getText() != null
								&& !StringUtil.isNullOrEmpty(keywordEdit
										.getText().toString())) {

							// Every search restarts at page 1.
							String newUrl = searchUrl.replace("****", "1");

							try {
								// replace swaps every occurrence of "null", which in this template
								// is only the keyword slot; Java always supports UTF-8, so the
								// catch is not expected to run.
								newUrl = newUrl.replace(
										"null",
										URLEncoder.encode(keywordEdit
														.getText().toString(),
														"utf-8"));
								loadNews(newUrl);
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
						} else {
							// With no keyword, the literal null slot stays in the URL.
							String newUrl = searchUrl.replace("****", "1");
							loadNews(newUrl);
						}
					} else {
						// 页面请求无数据时给出相应的提示
						NewToast.makeToast(getApplicationContext(),
								getText(R.string.msg_no_data), NewToast.SHOWTIME).show();
					}
				}
			});
			// First load on opening: page 1, no keyword.
			loadNews(searchUrl.replace("****", "1"));
		} else {
			NewToast.makeToast(getApplicationContext(),
					getText(R.string.msg_no_data), NewToast.SHOWTIME).show();
		}
	}
}
