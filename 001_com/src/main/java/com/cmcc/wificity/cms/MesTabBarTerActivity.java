/*
 * Two-level category screen. onCreate builds a category URL from the visiturl extra and requests
 * it with NewsSortHeadParser through sortListListener. showSortTabs turns the returned items into
 * tab titles and calls loadCategory for the first one. loadCategory requests that category's
 * children from sortUrl through newsListListener, and showNewsCollection puts a collection in the
 * list with paging switched off and row taps sent to newsItemClickListener.
 */
package com.cmcc.wificity.cms;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.WicityBaseCommenActivity;
import com.cmcc.wificity.cms.adapter.NewsSortHeadAdapter;
import com.cmcc.wificity.cms.bean.NewsSortHeadCollection;
import com.cmcc.wificity.cms.bean.NewsSortHeadItem;
import com.cmcc.wificity.cms.manager.NewsSortHeadParser;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.AutoLoadOldListView;
import com.cmcc.wificity.plus.core.views.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class MesTabBarTerActivity extends WicityBaseCommenActivity {

	/**
	 * Shows the base activity's loading indicator with a fixed message.
	 */
	final void showProgress() {
		showLoading("正在加载...");
	}

	/**
	 * sortListListener 监听栏目请求 即获取所有栏目 newsListListener 监听栏目内容请求 sortItems
	 * 栏目数据表 categoryUrl 栏目数据接口地址 sortUrl 栏目数据接口地址 newsUrl 新闻地址 businessName
	 * 主界面名称
	 */
	List<NewsSortHeadItem> sortItems = new ArrayList<NewsSortHeadItem>(); // 栏目数据
	private String resDirUrl = "http://203.0.113.10:17076/sh_restJson/services/jsonsupport/resDirChild/####"; // 栏目目录URL
	/**
	 * Built once per instance from ServerUrls.resourceBaseUrl; loadCategory fills '***' with a
	 * category id.
	 */
	private String sortUrl = ServerUrls.resourceBaseUrl
			+ "sh_restJson/services/jsonsupport/resDirChild/***"; // 栏目URL
	private String newsUrl = "http://203.0.113.10:17076/sh_restJson/services/jsonsupport/searchCateNews/?????/client/****/20/null/0"; // 新闻内容URL
	private String categoryUrl, businessName;
	String currentCategoryId;
	View searchView;
	private TabPageIndicator tabIndicator;

	private AutoLoadOldListView newsListView; // 新闻列表

	/**
	 * 栏目监听
	 */
	private AbstractWebLoadManager.OnWebLoadListener<NewsSortHeadCollection> sortListListener = new MesTabBarTerSortLoadListener(
			this);

	/**
	 * 新闻内容列表事件监听
	 */
	private AbstractWebLoadManager.OnWebLoadListener<NewsSortHeadCollection> newsListListener = new MesTabBarTerCollectionLoadListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WicityApplication.getInstance_2().addActivity(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.msg_tab_activity);

		searchView = findViewById(R.id.search);
		searchView.setVisibility(View.GONE);

		// get intent info
		Intent infoIntent = this.getIntent();
		// Requires the visiturl extra. The fixed host prefix is stripped and the rest fills
		// '####'; for example, the prefix plus 'abc' makes the URL end in '/resDirChild/abc'.
		categoryUrl = resDirUrl.replace(
				"####",
				infoIntent.getStringExtra("visiturl").replace(
						"http://xx.xx.xx/", ""));
		businessName = infoIntent.getStringExtra("businessname");

		// set title visible
		((TextView) this.findViewById(R.id.title_name)).setText(businessName);

		// add click listener for back button
		((ImageButton) this.findViewById(R.id.btn_back))
				.setOnClickListener(new MesTabBarTerBackClickListener(this));

		// load screen UI objects
		tabIndicator = (TabPageIndicator) this.findViewById(R.id.navi_bar);

		newsListView = (AutoLoadOldListView) this.findViewById(R.id.news_list);

		// Starts the category request. The result comes back through sortListListener, which was
		// created with this activity when the object was constructed.
		NewsSortHeadParser sortManager = new NewsSortHeadParser(this,
				categoryUrl);
		sortManager.setManagerListener(sortListListener);
		sortManager.startManager();

	}

	/**
	 * 显示新闻列表
	 * @param newsList
	 */
	protected final void showNewsCollection(NewsSortHeadCollection newsList) {
		NewsSortHeadAdapter newsAdapter = new NewsSortHeadAdapter(this,
				newsList.getItems(), null, true, "0");
		newsListView.setAdapter(newsAdapter);
		newsListView.setVisibility(View.VISIBLE);
		// No more pages are offered, so the list shows only this one response.
		newsAdapter.setHasMoreData(false);
		newsListView.setOnItemClickListener(newsItemClickListener);

	}
	
	/**
	 * 获取栏目新闻内容
	 * @param categoryId
	 */
	protected final void loadCategory(String categoryId) {
		// Each call starts a new parser for the given category, and every response goes to the
		// same newsListListener.
		NewsSortHeadParser sortManager = new NewsSortHeadParser(this,
				sortUrl.replace("***", categoryId));
		sortManager.setManagerListener(newsListListener);
		sortManager.startManager();
	}

	/**
	 * 展示栏目
	 * @param sortCollection
	 */
	protected final void showSortTabs(List<NewsSortHeadItem> sortCollection) {
		// sortItems is replaced first. An empty list sets no titles and loads no category.
		sortItems = sortCollection;
		int size = sortCollection.size();
		String[] titles = new String[size];
		for (int i = 0; i < size; i++) {
			titles[i] = sortCollection.get(i).getName();
		}
		tabIndicator.setTitle(titles);
		tabIndicator
				.setOnTabChangeListener(new MesTabBarTerTabChangeListener(this));

		// load first category news list
		if (sortCollection != null && sortCollection.size() > 0) {
			loadCategory(sortItems.get(0).getCMSID());
		}
	}

	/**
	 * 新闻事件监听
	 */
	private AdapterView.OnItemClickListener newsItemClickListener = new MesTabBarTerItemClickListener(
			this);

}
