/*
 * Tabbed news screen. onCreate builds a category URL from the visiturl extra and loads the
 * category list with NewsSortHeadParser, and showSortTabs turns that list into tab titles and
 * loads the first category. A category switch at startup or by horizontal fling runs
 * updateNewsUrls, which writes the category's first-page URL into this activity's intent under the
 * url extra, and then swaps a new CmsNewsListFragment into the container. sortItems and
 * currentTabIndex hold the tab order and position that onFling steps through. showNewsList fills
 * the list view and routes row taps to onItemClick, which opens the detail screen.
 */
package com.cmcc.wificity.cms;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.WicityBaseCommenActivity;
import com.cmcc.wificity.cms.adapter.MesNewsAdapter;
import com.cmcc.wificity.cms.bean.MesNewsItem;
import com.cmcc.wificity.cms.bean.MesNewsList;
import com.cmcc.wificity.cms.bean.NewsSortHeadCollection;
import com.cmcc.wificity.cms.bean.NewsSortHeadItem;
import com.cmcc.wificity.cms.fragment.CmsNewsListFragment;
import com.cmcc.wificity.cms.manager.NewsSortHeadParser;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.AutoLoadOldListView;
import com.cmcc.wificity.plus.core.views.TabPageIndicator;
import com.cylalix.wicity.core.StringUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class MesTabBarActivity extends FragmentActivity implements
		GestureDetector.OnGestureListener, View.OnTouchListener,
		AdapterView.OnItemClickListener {
	/**
	 * sortListListener 监听栏目请求 即获取所有栏目 newsListListener 监听新闻列表请求即获取新闻
	 * sortItems 栏目数据表 categoryUrl 栏目数据接口地址
	 */
	private String categoryUrl, // 栏目地址
			businessName; // 主界面名称

	/** 页面界面 */
	private EditText keywordInput; // 搜索关键词

	private Button searchButton; // 搜索按钮

	private AutoLoadOldListView newsListView; // 新闻列表

	private GestureDetector gestureDetector; // 滑动监听

	private ProgressDialog loadingDialog; // 进度框

	private Fragment newsFragment; // 新闻列表fragment

	private TabPageIndicator tabIndicator; //标签栏

	private FragmentManager fragmentManager; // fragment管理器

	View searchView;

	String currentCategoryId; // 当前栏目id
	private static final String logTag = WicityBaseCommenActivity.class
			.getSimpleName();
	int currentTabIndex = 0; // 当前标签页号

	/**
	 * The '####' slot takes the id left after the fixed host prefix is stripped from the visiturl
	 * extra.
	 */
	String resDirUrl = "http://203.0.113.10:17076/sh_restJson/services/jsonsupport/resDirChild/####";

	List<NewsSortHeadItem> sortItems = new ArrayList<NewsSortHeadItem>(); // 栏目数据表

	private String pageUrl, // 分页URL
			searchUrl; // 查找URL

	/**
	 * This is static final but built from the non-final ServerUrls.apiBaseUrl, so it captures that
	 * value when this class is initialised; later changes to apiBaseUrl do not reach it. '????'
	 * takes a category id, '****' a 1 and 'null' an encoded keyword.
	 */
	final static String searchCateNewsUrlTemplate = ServerUrls.apiBaseUrl
			+ "sh_restJson/services/jsonsupport/searchCateNews/????/client/****/20/null/0";

	/**
	 * True only when the stripped visiturl equals one fixed id; onCreate sets it.
	 */
	boolean isSpecialTab = false; // 是否为特殊数据源

	/**
	 * 栏目列表请求监听
	 */
	private AbstractWebLoadManager.OnWebLoadListener<NewsSortHeadCollection> sortListListener = new MesTabBarSortLoadListener(
			this);

	/**
	 * 新闻列表请求监听
	 */
	private AbstractWebLoadManager.OnWebLoadListener<MesNewsList> newsListListener = new MesTabBarNewsLoadListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WicityApplication.getInstance_2().addActivity(this);
		// Must run before setContentView, because Android rejects window features requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.msg_tab_activity);
		
		//去搜索功能
		searchView = findViewById(R.id.search);
		searchView.setVisibility(View.GONE);
		
		//滑动监听
		this.gestureDetector = new GestureDetector(this);
		//fragment管理器
		fragmentManager = this.getSupportFragmentManager();

		// get intent info
		Intent infoIntent = this.getIntent();
		// Requires the visiturl extra: without it getStringExtra returns null and replace throws.
		// Example: a visiturl made of the host prefix plus 'abc' makes categoryUrl end in
		// '/resDirChild/abc'.
		categoryUrl = resDirUrl.replace(
				"####",
				infoIntent.getStringExtra("visiturl").replace(
						"http://xx.xx.xx/", ""));
		// find the special visitUrlId
		if (infoIntent.getStringExtra("visiturl").replace("http://xx.xx.xx/",
				"").equals("6b6e077f19cb4c2dbb68c800d82aef09")) {
			isSpecialTab = true;
		} else {
			isSpecialTab = false;
		}

		businessName = infoIntent.getStringExtra("businessname");

		// set title visible
		((TextView) this.findViewById(R.id.title_name)).setText(businessName);

		// add click listener for back button
		((ImageButton) this.findViewById(R.id.btn_back))
				.setOnClickListener(new MesTabBarBackClickListener(this));

		// load screen UI objects
		tabIndicator = (TabPageIndicator) this.findViewById(R.id.navi_bar);
		newsListView = (AutoLoadOldListView) this.findViewById(R.id.news_list);
		keywordInput = (EditText) this.findViewById(R.id.keyword_cms_search);
		searchButton = (Button) this.findViewById(R.id.btn_cms_search);
		searchButton.setOnClickListener(new MesTabBarRetryClickListener(this));

		// The category list request starts here. Its result arrives through sortListListener,
		// which was created with this activity during field initialisation.
		NewsSortHeadParser sortManager = new NewsSortHeadParser(this,
				categoryUrl);
		sortManager.setManagerListener(sortListListener);
		sortManager.startManager();

	}

	/**
	 * 左右滑动切换栏目
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Flings that come before the categories arrive, or that lack a start or end event, are
		// ignored, so sortItems.get never runs on an empty list.
		if (sortItems == null || sortItems.size() <= 0 || e1 == null
				|| e2 == null)
			return false;
		// A fling counts only if it moves more than 100 px horizontally while drifting less than
		// 150 px vertically. Example: start x=300, end x=150 and a y change of 40 give a
		// difference of 150, which is over 100, so this is a leftward swipe to the next tab.
		if (e1.getX() - e2.getX() > 100
				&& ((Math.abs(e1.getY() - e2.getY())) < 150)) {
			// 向左滑动切换
			if (currentTabIndex == sortItems.size() - 1) { //已是最后一个栏目，取消滑动
				return false;
			}
			currentTabIndex++;
			NewsSortHeadItem selectItem = sortItems.get(currentTabIndex);
			currentCategoryId = selectItem.getCMSID();
			// The URLs and the intent's url extra are updated before the fragment is created, so
			// the extra already names the new category when the replacement is committed.
			updateNewsUrls(currentCategoryId);
			tabIndicator.setCurrentItem(currentTabIndex); // 设置新标签
			newsFragment = new CmsNewsListFragment();
			if (fragmentManager != null) {
				FragmentTransaction fragmentTransaction = fragmentManager
						.beginTransaction(); // 开始设置新的fragmnet
				// Leftward swipes slide the new list in from the right; the rightward branch below
				// uses the mirrored animations.
				fragmentTransaction.setCustomAnimations(
						R.anim.right_in, R.anim.left_out); // 动画效果
				fragmentTransaction.replace(R.id.news_list_fragment,
						newsFragment); // 替换内容
				fragmentTransaction.commit();
			}
			return true;
		} else if (e1.getX() - e2.getX() < -100
				&& ((Math.abs(e1.getY() - e2.getY())) < 150)) {
			// 向右滑动切换
			if (currentTabIndex == 0) {
				return false;
			}
			currentTabIndex--;
			NewsSortHeadItem selectItem = sortItems.get(currentTabIndex);
			currentCategoryId = selectItem.getCMSID();
			updateNewsUrls(currentCategoryId);
			tabIndicator.setCurrentItem(currentTabIndex); // 设置新标签
			newsFragment = new CmsNewsListFragment();
			if (fragmentManager != null) {
				FragmentTransaction fragmentTransaction = fragmentManager
						.beginTransaction(); // 开始设置新的fragmnet
				fragmentTransaction.setCustomAnimations(R.anim.left_in,
						R.anim.right_out);
				fragmentTransaction.replace(R.id.news_list_fragment,
						newsFragment); // 替换内容
				fragmentTransaction.commit();
			}
			return true;
		}
		return false;

	}

	/**
	 * 更新新闻查看地址
	 * 
	 * @param newId
	 *            栏目ID
	 */
	private void updateNewsUrls(String newId) {
		// Both URLs start from the same template with the category id in the '????' slot. When the
		// keyword field has text, every 'null' in them is replaced by the keyword's UTF-8 URL
		// encoding.
		pageUrl = searchCateNewsUrlTemplate.replace("????", newId);
		searchUrl = searchCateNewsUrlTemplate.replace("????", newId);
		if (keywordInput.getText() != null
				&& !StringUtil.isNullOrEmpty(keywordInput.getText().toString())) {
			try {
				pageUrl = pageUrl.replace("null", URLEncoder.encode(
						keywordInput.getText().toString(), "utf-8"));
				searchUrl = searchUrl.replace("null", URLEncoder.encode(
						keywordInput.getText().toString(), "utf-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		// Only this extra gets '****' replaced with 1; pageUrl and searchUrl keep the slot.
		// Example: id 42 and keyword 'tea' give .../searchCateNews/42/client/1/20/tea/0.
		getIntent().putExtra("url", pageUrl.replace("****", "1"));
	}

	/**
	 * 展示进度条
	 */
	protected final void showProgress() {
		try {
			// Any exception while creating the dialog is swallowed, so a failure only leaves
			// loading without an indicator. setCancelable lets the back key dismiss the dialog.
			loadingDialog = ProgressDialog.show(this, null, "正在加载...");
			loadingDialog.setCancelable(true);
			loadingDialog.show();
		} catch (Exception ex) {
		}
	}

	/**
	 * 隐藏进度条
	 */
	protected final void hideProgress() {
		if (loadingDialog.isShowing()) {
			if (loadingDialog != null)
				loadingDialog.dismiss();
		}
	}

	/**
	 * 显示新闻列表
	 * 
	 * @param newsList
	 *            新闻列表
	 */
	protected final void showNewsList(MesNewsList newsList) {
		// The adapter is built from the response items plus searchUrl, and its hasMoreData follows
		// the response's hasNext flag. Taps on rows go to onItemClick below.
		MesNewsAdapter newsAdapter = new MesNewsAdapter(this,
				newsList.getMesNewsItem(), searchUrl, true, "0");
		newsListView.setAdapter(newsAdapter);
		newsListView.setVisibility(View.VISIBLE);
		newsAdapter.setHasMoreData(newsList.isHasNext());
		newsListView.setOnItemClickListener(this);

	}

	/**
	 * 显示新闻列表（适配器带附加参数"1"）
	 * 
	 * @param newsList
	 *            新闻列表
	 */
	protected final void showNewsListPaged(MesNewsList newsList) {
		// Same as showNewsList except for the extra '1' argument passed to the adapter.
		MesNewsAdapter newsAdapter = new MesNewsAdapter(this,
				newsList.getMesNewsItem(), searchUrl, true, "0", "1");
		newsListView.setAdapter(newsAdapter);
		newsListView.setVisibility(View.VISIBLE);
		newsAdapter.setHasMoreData(newsList.isHasNext());
		newsListView.setOnItemClickListener(this);

	}
	/**
	 * 显示栏目列表
	 * 
	 * @param sortCollection
	 *            栏目数组
	 * 
	 *            touch行为：重新布置fragment
	 */
	protected final void showSortTabs(List<NewsSortHeadItem> sortCollection) {
		// sortItems is replaced before anything else, so onFling steps through the new tabs. An
		// empty list sets no titles and loads nothing.
		sortItems = sortCollection;
		int size = sortCollection.size();
		String[] titles = new String[size];
		for (int i = 0; i < size; i++) {
			titles[i] = sortCollection.get(i).getName();
		}
		tabIndicator.setTitle(titles);
		tabIndicator
				.setOnTabChangeListener(new MesTabBarTabChangeListener(this));
		// load first category news list
		if (sortCollection != null && sortCollection.size() > 0) {
			loadCategory(sortItems.get(0).getCMSID());
		}
	}
	/**
	 * 获取栏目对应的新闻列表
	 * 
	 * @param categoryId
	 *            栏目ID
	 * 
	 *            touch行为：重新布置与之对应的fragment
	 */
	protected final void loadCategory(String categoryId) {
		// commitAllowingStateLoss does not throw if the activity has already saved its state,
		// which can be the case when this runs after an asynchronous response. Unlike onFling, no
		// animation is set here.
		updateNewsUrls(categoryId);
		newsFragment = new CmsNewsListFragment();
		if (fragmentManager != null) { // 此处未进行动画设置
			fragmentManager.beginTransaction()
					.replace(R.id.news_list_fragment, newsFragment)
					.commitAllowingStateLoss();
		}
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Forwards touches from any view this listener is attached to into the detector, so a
		// fling over that view reaches onFling.
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The activity receives touches that no child view consumed. Passing them to the detector
		// lets an otherwise unhandled fling switch tabs.
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, MesDetailsActivity.class);
		// categoryid holds the tapped news id, position holds its row index, and ids holds the
		// news ids of every non-null row in adapter order.
		String newsId = ((MesNewsItem) parent.getAdapter().getItem(position))
				.getNewsId();
		intent.putExtra("categoryid", newsId);
		intent.putExtra("position", position);
		List<String> ids = new ArrayList<String>();
		for (int i = 0; i < ((Adapter) parent.getAdapter())
				.getCount(); i++) {
			MesNewsItem mNewsItem = (MesNewsItem) ((Adapter) parent
					.getAdapter()).getItem(i);
			if (mNewsItem != null)
				ids.add(mNewsItem.getNewsId());
		}
		intent.putExtra("ids", (Serializable) ids);
		startActivity(intent);
	}

}
