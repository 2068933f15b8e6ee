/*
 * Two-column pull-to-refresh grid of goods you may be interested in, fetched page by page from a
 * random-goods request. onCreate wires the grid to an InterestedGoodsRefreshListener for both pull
 * directions and calls loadRandomGoods for page 1. An InterestedGoodsCallback serves as the
 * request listener, and showGoods appends each page's list to goodsList. Tapping an item opens
 * GoodsDetailActivity with that goods' id and cargo id.
 */
package com.cmcc.wificity.sjgo.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.sjgo.ActivityStack;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.activity.BaseActivity;
import com.cmcc.wificity.sjgo.activity.GoodsDetailActivity;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.goods.adapter.GoodsAdapter;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.goods.request.RandomGoodsRequest;
import com.cmcc.wificity.sjgo.utils.ApiConfig;
import com.cmcc.wificity.sjgo.utils.LoadingUtil;
import com.pelvirex.plugin.ProxyActivity;
import com.cylalix.pulltorefresh.library.PullToRefreshBase.Mode;
import com.cylalix.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.cylalix.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.List;

public class InterestedGoodsGridActivity extends BaseActivity implements OnClickListener, AdapterView.OnItemClickListener {

	private TextView titleView;

	PullToRefreshGridView refreshGrid;
	GoodsAdapter goodsAdapter;

	/**
	 * Shared with goodsAdapter. This class only ever appends to it, so pages pile up in the order
	 * they arrive.
	 */
	List<GoodsBean> goodsList = new ArrayList<GoodsBean>();

	/**
	 * 1-based page number concatenated into the request URL; this class only reads it.
	 */
	int page = 1;

	ResultBean lastResult;

	@Override
	public void onClick(View v) {
		// Only the back button is handled; clicks on any other view do nothing.
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.board_all_goods);
		ActivityStack.goodsActivities.add(this);
		ActivityStack.pluginActivities.add(this);

		titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText("您可能感兴趣的商品");

		ImageView backImage = (ImageView) findViewById(R.id.title_back);
		backImage.setOnClickListener(this);

		refreshGrid = (PullToRefreshGridView) findViewById(R.id.goods_gridview);
		((GridView) refreshGrid.getRefreshableView()).setNumColumns(2);
		((GridView) refreshGrid.getRefreshableView()).setOnItemClickListener(this);
		// Mode.BOTH enables both pull-down and pull-up, and both go to refreshListener.
		refreshGrid.setMode(Mode.BOTH);
		refreshGrid.setOnRefreshListener(refreshListener);

		// The first page is requested as soon as the views are wired up.
		loadRandomGoods();

		LocalPageCountUtil.sendLocalPage(getActivity(), ApiConfig.pluginCode, LocalPageCountUtil.getUrlData("com.cmcc.wificity.sjgo.goods.InterestedGoodsGridActivity", "", "您可能感兴趣的商品"));
	}

	/**
	 * Field initializers run when the activity object is built, before onCreate, so both listeners
	 * already exist when onCreate and loadRandomGoods use them.
	 */
	private OnRefreshListener2<GridView> refreshListener = new InterestedGoodsRefreshListener(
			this);

	private com.cylalix.afinal.a.d<ResultBean> requestListener = new InterestedGoodsCallback(this);

	final void loadRandomGoods() {
		// The page number is concatenated straight in with a fixed page size, for example
		// page=3&pageSize=20.
		RandomGoodsRequest request = new RandomGoodsRequest(getActivity(), "http://203.0.113.10:8082/ModernTaoPlugIn/randomGoods?page=" + page + "&pageSize=20");
		request.startManager();
		request.setManagerListener(requestListener);
	}

	@SuppressWarnings("unchecked")
	void showGoods(ResultBean bean) {
		// Each response's list is added to the end, so the grid shows every page loaded so far.
		goodsList.addAll((List<GoodsBean>) bean.getResult());
		if (goodsAdapter == null) {
			goodsAdapter = new GoodsAdapter(getActivity(), goodsList, 1);
			// On the first call the adapter is set through the pull-to-refresh wrapper; later
			// calls hand the grown list to the same adapter.
			refreshGrid.setAdapter(goodsAdapter);
		} else {
			goodsAdapter.setGoodsList(goodsList);
		}
		LoadingUtil.hide();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item is looked up in the grid's adapter at the tapped position, so goodsList order
		// decides which goods opens.
		GoodsBean bean = (GoodsBean) parent.getAdapter().getItem(position);
		Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
		intent.putExtra("GOODSID", bean.getId());
		intent.putExtra("GOODSEXTID", bean.getCargoId());
		ProxyActivity.from(getActivity()).startActivity(intent);
	}
}
