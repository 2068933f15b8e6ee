/*
 * Shows a tabbed pager of category pages whose first two tabs are swapped relative to the order
 * the server returns. onCreate titles the screen from 'businessname', builds a request from
 * 'visiturl' and starts a NewsSortHeadParser. Its listener toggles the progress dialog and hands
 * the categories to onSortsLoaded. onSortsLoaded reorders them, extracts aligned name and CMSID
 * arrays and calls setupTabs. setupTabs creates a MesActivityCommonView per name and ties the tab
 * indicator to the ViewPager, so the selected page searches its CMSID.
 */
package com.cmcc.wificity.cms.personal;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.cms.bean.NewsSortHeadCollection;
import com.cmcc.wificity.cms.bean.NewsSortHeadItem;
import com.cmcc.wificity.cms.manager.NewsSortHeadParser;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.CommonPageAdapter;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.plus.core.views.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class MesTabBarSchoolActivity extends Activity {
	private static final String tag = MesTabBarSchoolActivity.class
			.getSimpleName();
	private LayoutInflater inflater;
	private String[] titles;
	String[] sortIds;
	ViewPager viewPager;
	ArrayList<View> pageViews;
	private CommonPageAdapter pagerAdapter;
	TabPageIndicator tabIndicator;
	//获取资源目录
	String urlTemplate = "http://203.0.113.10:17076/sh_restJson/services/jsonsupport/resDirChild/####";

	private ProgressDialog progressDialog;
	private Context context;
	private String visitUrl;
	/**
	 * 网络任务管理器监听器
	 */
	private AbstractWebLoadManager.OnWebLoadListener<NewsSortHeadCollection> webLoadListener = new AbstractWebLoadManager.OnWebLoadListener<NewsSortHeadCollection>() {

		@Override
		public void OnStart() {
			showProgress();
		}

		@Override
		public void OnCancel() {
		}

		@Override
		public void OnError(String errorMsg) {
			NewToast.makeToast(getApplicationContext(), errorMsg, NewToast.SHOWTIME).show();
			hideProgress();// 隐藏进度框
		}

		// A null result leaves the screen without tabs. Zero items still run onSortsLoaded, which
		// builds no pages and searches nothing, before the no-data toast.
		@Override
		public void OnPaserComplete(NewsSortHeadCollection result) {
			hideProgress();// 隐藏进度框
			if (result == null) {
				NewToast.makeToast(getApplicationContext(), getText(R.string.msg_no_data), NewToast.SHOWTIME)
						.show();
				return;
			}
			onSortsLoaded(result.getItems());
			
			if (result.getCount() == 0) {
				NewToast.makeToast(getApplicationContext(), getText(R.string.msg_no_data), NewToast.SHOWTIME)
						.show();
			}

		}
	};

	/**
	 * Returns an array as long as items and index-aligned with it. Type 0 gives names and type 1
	 * gives CMSIDs; any other type leaves every slot null.
	 */
	private static String[] extractStrings(List<NewsSortHeadItem> items, int type) {
		String[] result = new String[items.size()];
		for (int i = 0; i < result.length; i++) {
			switch (type) {
			case 0:
				//获取资源名称
				result[i] = items.get(i).getName();
				break;
			case 1:
				//获取资源CMSID
				result[i] = items.get(i).getCMSID();
				break;
			}
		}
		return result;
	}

	/**
	 * Each call stores a new dialog, so hideProgress closes only the latest one, and exceptions
	 * from showing it are swallowed.
	 */
	protected final void showProgress() {
		try {
			progressDialog = ProgressDialog.show(this, null,"正在加载...");
			progressDialog.setCancelable(true);
			progressDialog.show();
		} catch (Exception e) {
		}
	}

	/**
	 * For example, server order [A, B, C, D] becomes [B, A, C, D], while a list of zero or one
	 * item is copied unchanged. The reordering happens before extraction, so titles and sortIds
	 * stay aligned with each other and with the pages built later.
	 */
	protected final void onSortsLoaded(List<NewsSortHeadItem> sorts) {
		//交换前两项的顺序，后面的不变
		List<NewsSortHeadItem> sorts1 = new ArrayList<NewsSortHeadItem>();
		if(sorts.size()>1){
			sorts1.add(sorts.get(1));
			sorts1.add(sorts.get(0));
			for(int i=2;i<sorts.size();i++){
				NewsSortHeadItem ite = sorts.get(i);
				sorts1.add(ite);
			}
		}else{
			sorts1.addAll(sorts);
		}
		//获取资源名称list
		titles = extractStrings(sorts1, 0);
		//获取资源CMSID list
		sortIds = extractStrings(sorts1, 1);
		if (titles == null || sortIds == null || titles.length != sortIds.length) {
			return;
		}
		// 初始化资源目录
		setupTabs();
	}

	protected final void hideProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}


	/**
	 * The launching intent must carry a 'visiturl' extra; when it is missing, getStringExtra
	 * returns null and the replace call throws. The title falls back to app_name when
	 * 'businessname' is absent or empty.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.msg_workspace_main);
		// 传递过来的title
		String title  = getIntent().getStringExtra("businessname");
		if(title == null || "".equals(title)){
			title = getText(R.string.app_name).toString();
		}
		((TextView)findViewById(R.id.title_name)).setText(title);
		
		// Set before the request starts, so setupTabs finds it assigned when it passes it to
		// CommonPageAdapter.
		context = this;
		inflater = LayoutInflater.from(this);
		//获取从上个Activity传来的参数
		Intent it = getIntent();
		//根据参数，获取最终服务url
		visitUrl = urlTemplate.replace("####", it.getStringExtra("visiturl").replace("http://xx.xx.xx/", ""));
		// 启动网络任务管理器
		NewsSortHeadParser mWebManager = new NewsSortHeadParser(
				this, visitUrl);
		// The listener is attached before startManager so that every callback of this request
		// reaches it.
		mWebManager.setManagerListener(webLoadListener);
		mWebManager.startManager();
	}

	/**
	 * Needs titles and sortIds filled by onSortsLoaded. Pages, tab labels and searched IDs share
	 * one index, so after the swap tab 0 both shows and searches the second item from the server.
	 */
	private void setupTabs() {
		// 返回按钮处理
		ImageButton btn = (ImageButton) findViewById(R.id.btn_back);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		tabIndicator = (TabPageIndicator) findViewById(R.id.tab_indicator);
		pageViews = new ArrayList<View>();
		// One page per title. setAdapter makes page 0 current without calling onPageSelected, so
		// the end of this method searches page 0 itself, and with no items nothing is searched.
		for (int i = 0; i < titles.length; i++) {
			MesActivityCommonView workView = new MesActivityCommonView(this);
			pageViews.add(workView);
		}
		pagerAdapter = new CommonPageAdapter(context, pageViews, titles);
		viewPager.setAdapter(pagerAdapter);
		// 设置标签栏
		tabIndicator.setTitle(titles);
		// A tab tap moves the pager, which fires onPageSelected below. That handler syncs the
		// indicator and starts the page's search.
		tabIndicator.setOnTabChangeListener(new TabPageIndicator.OnTabChangeListener() {

			@Override
			public void tabChange(TabPageIndicator.TabView tabView) {
				int pos = tabView.getIndex();
				viewPager.setCurrentItem(pos);
			}
		});
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int pos) {
				tabIndicator.setCurrentItem(pos);
				// Every selection runs search again on that page, so returning to a tab reloads
				// it.
				if (pageViews.size() > pos && pageViews.get(pos) != null) {
					((MesActivityCommonView) pageViews.get(pos))
							.search(sortIds[pos],false);
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		// 搜索最初的NewsList
		if (pageViews.size() > 0) {
			((MesActivityCommonView) pageViews.get(0)).search(
					sortIds[0],false);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
