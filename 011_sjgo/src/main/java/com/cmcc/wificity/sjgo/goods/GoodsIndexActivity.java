/*
 * Goods landing page for either all goods (optType 1) or a single store (optType 2), chosen by the
 * "opt_type", "title" and "id" string extras. onCreate builds the header, sizes the banner, puts a
 * BannerFragment in place and calls loadGoods. loadGoods builds a paged request URL from optType,
 * storeId, page and pageSize and hands the response to a GoodsIndexCallback. showGoods fills the
 * recommended grid on its first call and appends each page of goods to goodsList for the hot grid.
 * The search icon, the more button and the banner all open CateGoodsListActivity with extras that
 * depend on optType.
 */
package com.cmcc.wificity.sjgo.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.sjgo.ActivityStack;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.activity.BaseActivity;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.order.BannerFragment;
import com.cmcc.wificity.sjgo.goods.adapter.GoodsAdapter;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsIndexBean;
import com.cmcc.wificity.sjgo.goods.request.GoodsListRequest;
import com.cmcc.wificity.sjgo.utils.ApiConfig;
import com.cmcc.wificity.sjgo.utils.AppInitializer;
import com.cmcc.wificity.sjgo.utils.DoubleUtil;
import com.cmcc.wificity.sjgo.utils.LoadingUtil;
import com.cmcc.wificity.sjgo.view.MyGridView;
import com.cmcc.wificity.sjgo.view.ScrollViewWithDealImageView;
import com.cmcc.wificity.sjgo.view.WebImageView;
import com.pelvirex.plugin.ProxyActivity;
import com.pelvirex.plugin.support.v4.app.FragmentTransaction;
import com.cylalix.pulltorefresh.library.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class GoodsIndexActivity extends BaseActivity implements OnClickListener {

	/**
	 * 1 means all goods. onClick and the header treat every other value as the single-store case,
	 * and loadGoods builds URLs for 1 and 2.
	 */
	int optType = 1;

	String categoryTitle;

	EditText searchEdit;

	private ScrollViewWithDealImageView scrollView;
	private ImageView searchIcon;
	private ImageView backButton;
	private TextView searchButton;

	PullToRefreshView refreshView;

	ResultBean lastResult;

	MyGridView goodsGrid;
	MyGridView hotGrid;

	private TextView headerTitle;
	private TextView headerSubtitle;
	private ImageView headerIcon;
	private ImageView subIcon;
	WebImageView bannerImage;
	private LinearLayout contentLayout;

	String storeId; // 商店ID

	/**
	 * Created on the first showGoods call from that response's recommendList and reused
	 * afterwards, so later responses do not change goodsGrid's data.
	 */
	GoodsAdapter gridAdapter;
	GoodsAdapter hotAdapter;

	private List<WebImageView> imageViews;

	private BannerFragment tabFragment;

	/**
	 * 1-based page number that loadGoods writes into the request URL, together with pageSize of
	 * 20.
	 */
	int page = 1;
	private int pageSize = 20;
	
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		// Back closes this page and starts nothing, so it returns instead of breaking to the
		// startActivity call.
		case R.id.title_back:
			finish();
			return;
		case R.id.search_image:
			// 搜索跳转
			InputMethodManager imm = (InputMethodManager) searchEdit.getContext()
			        .getSystemService(Context.INPUT_METHOD_SERVICE);
			// The window token is taken from the search field, so no focused view is needed.
			imm.hideSoftInputFromWindow(searchEdit.getWindowToken(),
			          InputMethodManager.HIDE_NOT_ALWAYS);
			// optType 1 searches all goods with pageOptType 5 and imports "1". Any other value
			// limits the search to storeId with pageOptType 1 and cate_search true.
			if (optType == 1) {
				// 所有商品搜索
				intent = new Intent(getActivity(), CateGoodsListActivity.class);
				intent.putExtra("cate_title", categoryTitle);
				intent.putExtra("cate_search", false);
				intent.putExtra("imports", "1");
				intent.putExtra("pageOptType", 5);
				intent.putExtra("search_string", searchEdit.getText().toString());
			} else {
				// 单区域搜索
				intent = new Intent(getActivity(), CateGoodsListActivity.class);
				intent.putExtra("cate_title", categoryTitle);
				intent.putExtra("store_id", storeId);
				intent.putExtra("cate_search", true);
				intent.putExtra("pageOptType", 1);
				intent.putExtra("search_string", searchEdit.getText().toString());
			}
			break;
		// The more button and the banner share one branch, which opens the full list without a
		// typed search string.
		case R.id.search_button:
		case R.id.banner_image:
			// 更多跳转
			if (optType == 1) {
				// 所有商品搜索
				intent = new Intent(getActivity(), CateGoodsListActivity.class);
				intent.putExtra("cate_search", true);
				intent.putExtra("cate_title", categoryTitle);
				intent.putExtra("imports", "1");
				intent.putExtra("searchString", "");

				intent.putExtra("pageOptType", 5);
			} else {
				// 单区域搜索
				intent = new Intent(getActivity(), CateGoodsListActivity.class);
				intent.putExtra("cate_search", true);
				intent.putExtra("cate_title", categoryTitle);
				intent.putExtra("store_id", storeId);
				intent.putExtra("pageOptType", 1);
			}
			break;
		// Returning here keeps intent definitely assigned wherever execution reaches the
		// startActivity call below.
		default:
			return;
		}
		// Opened through ProxyActivity.from(getActivity()), as the other screens in these files
		// do, rather than through this activity's own startActivity.
		ProxyActivity.from(getActivity()).startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goods_list_index);
		ActivityStack.goodsActivities.add(this);
		ActivityStack.pluginActivities.add(this);

		// The extras must be present and opt_type must be a numeric string; otherwise getExtras or
		// parseInt throws and onCreate fails.
		optType = Integer.parseInt(getIntent().getExtras().getString("opt_type"));
		categoryTitle = getIntent().getExtras().getString("title");
		storeId = getIntent().getExtras().getString("id");

		imageViews = new ArrayList<WebImageView>();
		backButton = (ImageView) findViewById(R.id.title_back);
		searchEdit = (EditText)findViewById(R.id.search_edit);
		searchButton = (TextView)findViewById(R.id.search_button);
		backButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);

		scrollView = (ScrollViewWithDealImageView) findViewById(R.id.area_scrollview);
		
		tabFragment = new BannerFragment();
		// commitAllowingStateLoss commits even after the activity's state has been saved; the
		// fragment change may then be lost on restore.
		FragmentTransaction transition =  getSupportFragmentManager().beginTransaction();

		transition.replace(R.id.banner_fragment, tabFragment);
		transition.commitAllowingStateLoss();

		goodsGrid = (MyGridView) findViewById(R.id.goods_grid);
		hotGrid =(MyGridView) findViewById(R.id.hot_goods_grid);

		headerIcon = (ImageView) findViewById(R.id.header_icon);
		subIcon = (ImageView) findViewById(R.id.sub_icon);
		headerTitle = (TextView) findViewById(R.id.header_title);
		headerSubtitle = (TextView) findViewById(R.id.header_subtitle);
		contentLayout = (LinearLayout) findViewById(R.id.content_layout);
		searchIcon = (ImageView) findViewById(R.id.search_image);
		searchIcon.setOnClickListener(this);
		bannerImage = (WebImageView) findViewById(R.id.banner_image);
		// Banner 高度按 305:720 的比例随屏幕宽度缩放
		LayoutParams bannerParams = new LayoutParams(LayoutParams.FILL_PARENT,
				(int) (DoubleUtil.div(305.0, 720.0, 2).doubleValue() * AppInitializer.screenWidth));
		// The height is the 305/720 quotient from DoubleUtil.div times screenWidth, truncated by
		// the int cast. For example, 0.42 × 1080 gives 453.6, which becomes 453.
		bannerImage.setLayoutParams(bannerParams);
		bannerImage.setOnClickListener(this);

		// Only the header icon and texts depend on optType; subIcon is the same in both branches.
		if (optType == 1) {
			// 请求所有商品
			headerIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_goods_country));
			subIcon.setImageDrawable(getResources().getDrawable(R.drawable.mall_index_subicon));
			headerTitle.setText(getString(R.string.good_fashion_goods));
			headerSubtitle.setText(getString(R.string.good_fashion_subgoods));
		} else {
			// 请求区域商品
			headerIcon.setImageDrawable(getResources().getDrawable(R.drawable.normal_area));
			subIcon.setImageDrawable(getResources().getDrawable(R.drawable.mall_index_subicon));
			headerTitle.setText(getString(R.string.good_normal_goods));
			headerSubtitle.setText(getString(R.string.good_normal_subgoods));

		}

		// The hint is a format string resource filled in with the category title.
		searchEdit.setHint(getString(R.string.search_hint, categoryTitle));
		searchEdit.setOnEditorActionListener(new GoodsIndexEditorListener(this));

		refreshView = (PullToRefreshView) findViewById(R.id.refresh_listview);
		// Pull-down refresh is switched off even though a header listener is attached, so only the
		// footer listener can be triggered by the user.
		refreshView.setCanHeaderRefresh(false);
		refreshView.setOnHeaderRefreshListener(new GoodsIndexHeaderRefreshListener(this));

		refreshView.setOnFooterRefreshListener(new GoodsIndexFooterRefreshListener(this));

		// The first load runs right away with page 1.
		loadGoods();
		LocalPageCountUtil.sendLocalPage(getActivity(), ApiConfig.pluginCode, LocalPageCountUtil.getUrlData("com.cmcc.wificity.sjgo.goods.GoodsIndexActivity", "", categoryTitle));
	}

	/**
	 * Collects goods from every response for the hot grid. Nothing here clears it, so each
	 * showGoods call adds to the end.
	 */
	List<GoodsBean> goodsList = new ArrayList<GoodsBean>();


	@Override
	public void onDestroy() {
		super.onDestroy();
		// 注销静态资源的引用
		for (WebImageView iv : imageViews) {
			iv.recycle();
		}
		System.gc();
	}

	/**
	 * One GoodsIndexCallback instance serves every request this activity starts.
	 */
	private com.cylalix.afinal.a.d<ResultBean> requestListener = new GoodsIndexCallback(this);

	final void loadGoods() {
		String url = "";
		// page and pageSize are inserted with %s, so page 2 with pageSize 20 gives
		// page=2&pageSize=20 in the query.
		if (optType == 1) {
			// 所有商品
			url = String.format("http://203.0.113.10:8082/ModernTaoPlugIn/recommend/haitao2?page=%s&pageSize=%s", page, pageSize);

		} else if (optType == 2) {
			// 单区域商品
			url = String.format("http://203.0.113.10:8082/ModernTaoPlugIn/recommend/store2?storeId=%s&page=%s&pageSize=%s", storeId, page,
					pageSize);
		}
		GoodsListRequest request = new GoodsListRequest(getActivity(), url, optType);
		// The listener is attached before startManager is called.
		request.setManagerListener(requestListener);
		request.startManager();
	}

	/**
	 * Builds both grids from one GoodsIndexBean. recommendList only reaches goodsGrid on the first
	 * call, while goodsList grows by each call's goods and is handed to hotGrid.
	 */
	void showGoods(GoodsIndexBean data) {
		if (gridAdapter == null) {
			gridAdapter = new GoodsAdapter(getActivity(), data.recommendList, 1);
			goodsGrid.setAdapter(gridAdapter);
		}
		goodsList.addAll(data.goodsList);
		if (hotAdapter == null) {
			hotAdapter = new GoodsAdapter(getActivity(), goodsList, 1);
			hotGrid.setAdapter(hotAdapter);
		} else {
			// The same growing list object is handed back to the existing adapter after each
			// append.
			hotAdapter.setGoodsList(goodsList);
		}
		// The banner image is reloaded from every response's bannerUrl.
		bannerImage.setURLAsync(data.bannerUrl);
		LoadingUtil.hide();
		// Fresh item click listeners are attached on every call and replace the previous ones.
		goodsGrid.setOnItemClickListener(new GoodsIndexGridClickListener(this));
		hotGrid.setOnItemClickListener(new GoodsIndexHotGridClickListener(this));
	}
}
