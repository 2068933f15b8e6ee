/*
 * Category screen whose next screen depends on the business type. onCreate fills newsUrlTemplate
 * from the visiturl extra and requests the category list with NewsSortHeadParser through
 * sortListListener. showSortTabs builds tab titles and loads the first category's children through
 * loadCategory and newsListListener. showNewsCollection shows a collection with paging off and
 * taps routed to newsItemClickListener, and prepareCategoryIntent chooses a target activity and
 * URL from businessType and whether the category has children.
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
import com.cylalix.wicity.core.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MesTabBarsActivity extends WicityBaseCommenActivity {

	final void showProgress() {
		// Shows the base activity's loading indicator with a fixed message.
		showLoading("正在加载...");
	}
	private String businessName, adapterTitle;

	String businessType, categoryId, currentCategoryId;

	private AutoLoadOldListView newsListView;

	/**
	 * Path-only template; loadCategory fills '***' with a category id.
	 */
	private String sortUrlTemplate = "/sh_restJson/services/jsonsupport/resDirChild/***";

	List<NewsSortHeadItem> sortItems = new ArrayList<NewsSortHeadItem>();

	private String newsUrlTemplate = "http://203.0.113.10:17076/sh_restJson/services/jsonsupport/resDirChild/####";

	private String newsUrl;

	private TabPageIndicator tabIndicator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WicityApplication.getInstance_2().addActivity(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.msg_tab_activity);
		Intent infoIntent = this.getIntent();
		// The type extra decides which branch prepareCategoryIntent takes.
		businessType = infoIntent.getStringExtra("type");
		// Requires the visiturl extra. The fixed host prefix is stripped and the rest fills
		// '####'.
		newsUrl = newsUrlTemplate.replace(
				"####",
				infoIntent.getStringExtra("visiturl").replace(
						"http://xx.xx.xx/", ""));
		businessName = infoIntent.getStringExtra("businessname");
		((TextView) this.findViewById(R.id.title_name)).setText(businessName);
		((ImageButton) this.findViewById(R.id.btn_back))
				.setOnClickListener(new MesTabBarsBackClickListener(this));
		tabIndicator = (TabPageIndicator) this.findViewById(R.id.navi_bar);
		newsListView = (AutoLoadOldListView) this.findViewById(R.id.news_list);

		NewsSortHeadParser sortManager = new NewsSortHeadParser(this, newsUrl);
		sortManager.setManagerListener(sortListListener);
		sortManager.startManager();
	}

	/**
	 * 按数据源类型构建子页面的Intent（Intent未被启动）
	 * 
	 * @param hasChildren
	 *            true 构建子栏目页面，false 构建新闻列表页面
	 */
	final void prepareCategoryIntent(boolean hasChildren) {
		// Only two types act. '2_cmses_uu' targets this screen when hasChildren is true and
		// MesActivity otherwise, while '2_cmses_nu' targets MesTabBarActivity only when
		// hasChildren is true. An empty or any other type does nothing.
		if (!StringUtil.isNullOrEmpty(businessType)) {
			if (businessType.equals("2_cmses_uu")) {
				if (hasChildren) {
					// The placeholder is replaced inside the path literal before the host is
					// prepended, because the method call binds tighter than +. The result is the
					// same full URL either way.
					new Intent(this, MesTabBarsActivity.class)
							.putExtra("visiturl",
									"http://203.0.113.10:17076"
											+ "/sh_restJson/services/jsonsupport/resDirChild/****"
													.replace("****", categoryId));
				} else {
					// Only '????' is filled with the category id; '****' and 'null' stay in the
					// URL.
					new Intent(this, MesActivity.class)
							.putExtra("visiturl",
									"http://203.0.113.10:17076"
											+ "/sh_restJson/services/jsonsupport/searchCateNews/????/client/****/20/null/0"
													.replace("????", categoryId));
				}
			} else if (businessType.equals("2_cmses_nu") && hasChildren) {
				new Intent(this, MesTabBarActivity.class)
						.putExtra("visiturl",
								"http://203.0.113.10:17076"
										+ "/sh_restJson/services/jsonsupport/resDirChild/****"
												.replace("****", categoryId));
			}
		}
	}

	protected final void showNewsCollection(NewsSortHeadCollection newsList) {
		NewsSortHeadAdapter newsAdapter = new NewsSortHeadAdapter(this,
				newsList.getItems(), adapterTitle, true);
		newsListView.setAdapter(newsAdapter);
		newsListView.setVisibility(View.VISIBLE);
		newsAdapter.setHasMoreData(false);
		newsListView.setOnItemClickListener(newsItemClickListener);

	}
	protected final void loadCategory(String categoryId) {
		// Each call starts a new parser request, and every response goes to newsListListener.
		NewsSortHeadParser sortManager = new NewsSortHeadParser(this,
				sortUrlTemplate.replace("***", categoryId));
		sortManager.setManagerListener(newsListListener);
		sortManager.startManager();
	}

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
				.setOnTabChangeListener(new MesTabBarsTabChangeListener(this));

		// load first category news list
		if (sortCollection != null && sortCollection.size() > 0) {
			loadCategory(sortItems.get(0).getCMSID());
		}
	}

	/**
	 * Listener fields are initialised during construction, before onCreate, so declaring them last
	 * does not leave them unset when onCreate and showNewsCollection use them.
	 */
	private AbstractWebLoadManager.OnWebLoadListener<NewsSortHeadCollection> sortListListener = new MesTabBarsSortLoadListener(
			this);

	/**
	 * 新闻内容列表事件监听
	 */
	private AbstractWebLoadManager.OnWebLoadListener<NewsSortHeadCollection> newsListListener = new MesTabBarsCollectionLoadListener(
			this);

	/**
	 * 列表项点击事件
	 */
	private AdapterView.OnItemClickListener newsItemClickListener = new MesTabBarsItemClickListener(
			this);

	private AbstractWebLoadManager.OnWebLoadListener<NewsSortHeadCollection> pagedListListener = new MesTabBarsCountLoadListener(
			this);

}
