/*
 * Shows one promotion's goods in a pull-to-refresh list below a header with a banner image and,
 * for page type 2, a countdown bar. onCreate reads the page type and promotion id from the
 * launching intent, builds the header, then calls loadData. loadData requests one page of goods
 * from the server and attaches resultCallback to that request. showActionGoods appends each
 * returned page to goodsList. startCountdown runs a one-second timer from the first item's times.
 */
package com.cmcc.wificity.sjgo.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.sjgo.AppState;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.activity.BaseActivity;
import com.cmcc.wificity.sjgo.activity.GoodsDetailActivity;
import com.cmcc.wificity.sjgo.common.ResultBean;
import com.cmcc.wificity.sjgo.goods.adapter.GoodsGridAdapter;
import com.cmcc.wificity.sjgo.goods.parser.ActionGoodsParser;
import com.cmcc.wificity.sjgo.goods.bean.ActionGoodsBean;
import com.cmcc.wificity.sjgo.goods.bean.GoodsBean;
import com.cmcc.wificity.sjgo.utils.AppConstants;
import com.cmcc.wificity.sjgo.view.WebImageView;
import com.pelvirex.plugin.ProxyActivity;
import com.cylalix.pulltorefresh.library.PullToRefreshBase.Mode;
import com.cylalix.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class BigShowGoodsListActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{
	private ImageView backButton;
	private TextView titleView;
	PullToRefreshListView listView;
	WebImageView banner;
	TextView countdownText,endText;
	GoodsGridAdapter adapter;
	List<GoodsBean> goodsList = new ArrayList<GoodsBean>();
	/**
	 * 页面类型（1 或 2），决定标题、区域参数和倒计时栏是否显示
	 */
	int pageFlag = 1;
	private String actionId;
	int pageNumber = 1;
	private int pageSize = 20;
	private BigShowCountDownTimer countDownTimer;
	private com.cylalix.pulltorefresh.library.n<ListView> refreshListener = new BigShowRefreshListener(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_iv:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_big_show_goods_list);
        AppState.activities.add(this);
		AppState.listeners.add(this);
		// pageFlag must arrive as a numeric string; a missing or non-numeric extra makes parseInt
		// throw, so the activity fails to start.
		pageFlag = Integer.parseInt(getIntent().getStringExtra("pageFlag"));
		actionId = getIntent().getStringExtra("actionId");
		backButton = (ImageView) findViewById(R.id.back_iv);
		titleView = (TextView) findViewById(R.id.title_tv);
		backButton.setOnClickListener(this);
		titleView.setText(getString(R.string.big_show_goods));
		listView = (PullToRefreshListView) findViewById(R.id.listview);
		View header = LayoutInflater.from(getActivity()).inflate(R.layout.template_top_for_big_show, listView, false);
		banner = (WebImageView) header.findViewById(R.id.banner);
		LinearLayout timeLL = (LinearLayout) header.findViewById(R.id.time_ll);
		countdownText = (TextView) header.findViewById(R.id.countdown_text);
		endText = (TextView) header.findViewById(R.id.end_text);
		header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		if(pageFlag == 1){
			titleView.setText(R.string.big_show_goods_tszj);
			timeLL.setVisibility(View.GONE);
		}else if(pageFlag == 2){
			titleView.setText(R.string.big_show_goods_wscs);
			timeLL.setVisibility(View.VISIBLE);
		}
		// The header is added before any adapter is set, which older ListView versions require. It
		// is marked not selectable, so tapping it does not reach onItemClick.
		listView.getRefreshableView().addHeaderView(header, null, false);
		listView.setOnItemClickListener(this);
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(refreshListener);
		loadData();
		// Runs after the title is chosen because the reported page name is the title's text.
		LocalPageCountUtil.sendLocalPage(getActivity(), AppConstants.appId, 
				LocalPageCountUtil.getUrlData("com.cmcc.wificity.sjgo.goods.BigShowGoodsListActivity","",titleView.getText().toString()));
	}

	/**
	 * 将剩余毫秒数拆分为天、时、分、秒，负值按 0 处理
	 */
	String formatRemainingTime(long millis) {
		// Each unit subtracts the larger units already taken and is clamped at 0. Example: for
		// 90,061,000 ms, 25 whole hours / 24 gives 1 day. The remaining 3,661,000 ms gives 1 hour,
		// then 61,000 ms gives 1 minute, and 1,000 ms gives 1 second. An input of -5,000 gives 0
		// for all four parts.
		long days = (int) (millis / 3600000L / 24L) <= 0 ? 0 : (int) (millis / 3600000L / 24L);
		long hours = (int) ((millis - 24L * days * 3600000L) / 3600000L) <= 0 ? 0
				: (int) ((millis - 24L * days * 3600000L) / 3600000L);
		long minutes = (int) ((millis - 24L * days * 3600000L - 3600000L * hours) / 1000L / 60L) <= 0 ? 0
				: (int) ((millis - 24L * days * 3600000L - 3600000L * hours) / 1000L / 60L);
		long seconds = (int) ((millis - 24L * days * 3600000L - 3600000L * hours - 60L * minutes * 1000L) / 1000L) <= 0 ? 0
				: (int) ((millis - 24L * days * 3600000L - 3600000L * hours - 60L * minutes * 1000L) / 1000L);
		return getString(R.string.big_show_countdown_format, days, hours, minutes, seconds);
	}
	
	final void loadData() {
		// Page type 1 queries area 2 and type 2 queries area 3; any other type sends an empty
		// areaId.
		String areaId = "";
		if(pageFlag == 1){
			areaId = "2";
		}else if(pageFlag == 2){
			areaId = "3";
		}
		ActionGoodsParser manager = new ActionGoodsParser(getActivity(), 
				"http://203.0.113.10:8082/ModernTaoPlugIn/active/activeDetailById?actId="+actionId+"&areaId="+areaId+"&page="+pageNumber+"&pageSize="+pageSize);
		manager.setManagerListener(resultCallback);
		manager.startManager();
	}

	void showActionGoods(ActionGoodsBean bean) {
		banner.setURLAsync(bean.getActImage());
		// New goods are appended to what is already there, so a fresh first load needs goodsList
		// emptied beforehand.
		goodsList.addAll(bean.getGoodsListBean());
		if(adapter == null){
			adapter = new GoodsGridAdapter(getActivity(), goodsList, pageFlag);
			listView.setAdapter(adapter);
		}else{
			adapter.setData(goodsList);
		}
	}

	void startCountdown(ActionGoodsBean bean) {
		// Only the first item's times drive the countdown, and the list must be non-empty or
		// get(0) throws.
		GoodsBean goods = bean.getGoodsListBean().get(0);
		long startTime = goods.getStartTime();
		// now comes from the goods data, not the device clock, so the timer's length is endTime
		// minus that reported time.
		long now = goods.getNow();
		long endTime = goods.getEndTime();
		if(now >= endTime){
			endText.setText(getString(R.string.big_show_ended));
			countdownText.setVisibility(View.GONE);
		}else{
			if(countDownTimer != null){
				// Cancelling the previous timer first keeps two timers from running at once.
				countDownTimer.cancel();
			}
			countDownTimer = new BigShowCountDownTimer(this, endTime - now, 1000L, endTime, startTime);
			countDownTimer.start();
		}
	}
	
	private com.cylalix.afinal.a.d<ResultBean> resultCallback = new BigShowRequestCallback(this);

	@Override
	public void onDestroy() {
		if(countDownTimer != null){
			// Cancels the timer so it does not keep running after the activity is gone.
			countDownTimer.cancel();
			countDownTimer = null;
		}
		super.onDestroy();
	}
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// The parent's adapter takes the header row into account, so position maps to the matching
		// GoodsBean.
		GoodsBean goods = (GoodsBean) parent.getAdapter().getItem(position);
		Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
		intent.putExtra("GOODSID", goods.getId());
		intent.putExtra("GOODSEXTID", goods.getCargoId());
		ProxyActivity.getRemoteActivity2(getActivity()).startActivity(intent);
	}
}
