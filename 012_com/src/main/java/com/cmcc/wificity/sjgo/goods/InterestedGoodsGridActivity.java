/*
 * Shows a two-column pull-to-refresh grid of goods from the randomGoods endpoint and opens a goods
 * detail screen when an item is tapped. onCreate wires up the title, back button and grid, then
 * calls loadRandomGoods, which asks for the page held in the page field and registers
 * requestCallback as the parser's listener. bindGoods appends a result to goodsList and creates
 * the adapter on first use. The activity passes itself to InterestedGoodsRefreshListener and
 * InterestedGoodsCallback, and it registers itself in both of AppState's activity collections.
 */
package com.cmcc.wificity.sjgo.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.sjgo.AppState;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.activity.BaseActivity;
import com.cmcc.wificity.sjgo.activity.GoodsDetailActivity;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.goods.adapter.GoodsListAdapter2;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.goods.parser.GoodsListParser;
import com.cmcc.wificity.sjgo.utils.AppConstants;
import com.cmcc.wificity.sjgo.utils.DialogUtils2;
import com.pelvirex.plugin.ProxyActivity;
import com.cylalix.afinal.a.d;
import com.cylalix.pulltorefresh.library.PullToRefreshBase;
import com.cylalix.pulltorefresh.library.PullToRefreshGridView;
import com.cylalix.pulltorefresh.library.n;

import java.util.ArrayList;
import java.util.List;

public class InterestedGoodsGridActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	PullToRefreshGridView goodsGrid;
	GoodsListAdapter2 adapter;

	ResultBean resultBean;
	/**
	 * Gathers goods across pages; bindGoods only adds to it, and this same list object is handed
	 * to the adapter.
	 */
	List<GoodsBean> goodsList = new ArrayList<GoodsBean>();
	
	int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.interested_goods_list_layout);
		AppState.activityStack.add(this);
		AppState.activityList.add(this);
		
		titleView = (TextView) findViewById(R.id.common_title_txt);
		titleView.setText("您可能感兴趣的商品");
		ImageView backButton = (ImageView) findViewById(R.id.common_title_back_button);
		backButton.setOnClickListener(this);
		
		goodsGrid = (PullToRefreshGridView)findViewById(R.id.grid);
		GridView gridView = goodsGrid.getRefreshableView();
		gridView.setNumColumns(2);
		gridView.setOnItemClickListener(this);
		
		// BOTH allows pulling from either end. refreshListener is already set by this point
		// because field initializers run before onCreate.
		goodsGrid.setMode(PullToRefreshBase.Mode.BOTH);
		goodsGrid.setOnRefreshListener(refreshListener);

		loadRandomGoods();

		// 链接本地
		LocalPageCountUtil.sendLocalPage(getActivity(), AppConstants.appId, LocalPageCountUtil.getUrlData("com.cmcc.wificity.sjgo.goods.InterestedGoodsGridActivity", "", "您可能感兴趣的商品"));

	}
	
	final void loadRandomGoods(){
		// The current page and a fixed page size of 20 are added to the query string.
		GoodsListParser parser = new GoodsListParser(getActivity(), "http://203.0.113.10:8082/ModernTaoPlugIn/randomGoods?page=" + page +"&pageSize=20");
		parser.startManager();
		parser.setManagerListener(requestCallback);
	}

	static void bindGoods(InterestedGoodsGridActivity activity, ResultBean bean) {
		activity.goodsList.addAll((List<GoodsBean>) bean.getResult());
		// The adapter is built once, on the first result, and set on the grid; later calls pass
		// the grown list to setGoodsList instead.
		if (activity.adapter == null) {
			activity.adapter = new GoodsListAdapter2(activity.getActivity(), activity.goodsList, 1);
			activity.goodsGrid.setAdapter(activity.adapter);
		} else {
			activity.adapter.setGoodsList(activity.goodsList);
		}
		DialogUtils2.dismissLoading();
	}
	
	private n<GridView> refreshListener = new InterestedGoodsRefreshListener(this);
	private d<ResultBean> requestCallback = new InterestedGoodsCallback(this);
	
	private TextView titleView;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_title_back_button:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The item is read by position from the grid's own adapter. The tapped goods' id and cargo
		// id go in as the GOODSID and GOODSEXTID extras, and the intent is started through
		// ProxyActivity.getRemoteActivity2.
		GoodsBean goods = (GoodsBean) parent.getAdapter().getItem(position);
		Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
		intent.putExtra("GOODSID", goods.getId());
		intent.putExtra("GOODSEXTID", goods.getCargoId());
		ProxyActivity.getRemoteActivity2(getActivity()).startActivity(intent);
	}

}
