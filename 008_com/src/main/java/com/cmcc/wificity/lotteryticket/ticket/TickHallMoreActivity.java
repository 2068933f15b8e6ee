/*
 * Lists recent draw results for one lottery type given by the LOTTERY_TYPE intent extra. loadMore
 * picks the title and the two display flags from that type, records the page visit, and sends a
 * BonusNumberSearch request through a LotteryMoreManager. When parsing completes, setup wraps the
 * items in a LotteryMoreAdapter built with those flags.
 */
package com.cmcc.wificity.lotteryticket.ticket;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.common.BaseResqustURL;
import com.cmcc.wificity.lotteryticket.common.ToolHelper;
import com.cmcc.wificity.lotteryticket.login.LoginUtils;
import com.cmcc.wificity.lotteryticket.ticket.adapter.LotteryMoreAdapter;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryMore;
import com.cmcc.wificity.lotteryticket.ticket.manager.LotteryMoreManager;
import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.util.List;

import org.apache.http.HttpEntity;

/**
 * 开奖结果的更多
 */
public class TickHallMoreActivity extends BaseFragmentActivity{
	ListView list;
	TextView title;
	ImageButton back;
	/**
	 * Both flags are set per lottery type in loadMore and passed to LotteryMoreAdapter in setup,
	 * so they hold their final values before results arrive.
	 */
	boolean is_seven = true;
	boolean is_seven_ball = true;
	private Activity mActivity;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lottery_ticket_more_main);
		mActivity = getActivity();
		// initUI must run before loadMore, which writes the title into the view found there.
		initUI();
		loadMore();
	}

	private void loadMore() {
		// 请求更多数据
		String type = getIntent().getStringExtra("LOTTERY_TYPE");
		// Type "1" sets both flags true, "3" and "4" set only is_seven_ball, and any other value
		// falls to the last branch with both false.
		if (type.equals("1")) {
			is_seven = true;
			is_seven_ball = true;
			title.setText("双色球开奖结果");
			// 本地页面访问统计
			LocalPageCountUtil
					.sendLocalPage(mActivity, BaseResqustURL.CPTAppId, LocalPageCountUtil
							.getUrlData(mActivity.getClass().getName(), "",
									"双色球开奖结果"));
		} else  {
			if (type.equals("3")) {
				is_seven = false;
				is_seven_ball = true;
				title.setText("七乐彩开奖结果");
				// 本地页面访问统计
				LocalPageCountUtil
				.sendLocalPage(mActivity, BaseResqustURL.CPTAppId, LocalPageCountUtil
						.getUrlData(mActivity.getClass().getName(), "",
								"七乐彩开奖结果"));
			} else if (type.equals("4")){
				is_seven = false;
				is_seven_ball = true;
				title.setText("大乐透开奖结果");
				// 本地页面访问统计
				LocalPageCountUtil
				.sendLocalPage(mActivity, BaseResqustURL.CPTAppId, LocalPageCountUtil
						.getUrlData(mActivity.getClass().getName(), "",
								"大乐透开奖结果"));
			} else{
				is_seven = false;
				is_seven_ball = false;
				title.setText("福彩3D开奖结果");
				// 本地页面访问统计
				LocalPageCountUtil
				.sendLocalPage(mActivity, BaseResqustURL.CPTAppId, LocalPageCountUtil
						.getUrlData(mActivity.getClass().getName(), "",
								"福彩3D开奖结果"));
			}
		}

		// Message body is the type, 0 and 40 joined by vertical bars, e.g. "1|0|40" for type 1.
		String messageBody = type + "|0|" + 40;

		// BaseResqustURL.getEntity wraps the body with the logged-in user's phone number and the
		// BonusNumberSearch action name.
		HttpEntity httpEntity = BaseResqustURL.getEntity(LoginUtils.getInstance(mActivity).getUserStr("phone"),
				messageBody, "BonusNumberSearch");
		LotteryMoreManager manager = new LotteryMoreManager(mActivity,"http://203.0.113.10:8090/cqCityAppFM/lottery/lotteryAction.action");
		manager.setManagerListener(onWebLoadListener);
		manager.startManager(httpEntity);
	}

	private void initUI() {
		list = (ListView) findViewById(R.id.listView1);
		title = (TextView) findViewById(R.id.comm_title);
		back = (ImageButton) findViewById(R.id.comm_back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Builds a new adapter on each call, reading the flags as they stand at that moment.
	 */
	protected void setup(List<LotteryMore> items) {
		LotteryMoreAdapter adapter = new LotteryMoreAdapter(mActivity, items,
				is_seven_ball, is_seven);
		list.setAdapter(adapter);
	}
	
	private AbstractWebLoadManager.OnWebLoadListener<List<LotteryMore>> onWebLoadListener = new AbstractWebLoadManager.OnWebLoadListener<List<LotteryMore>>() {
		@Override
		public void OnStart() {
			ToolHelper.showDialog(mActivity, null);
		}

		@Override
		public void OnCancel() {
			ToolHelper.dissDialog();
		}

		@Override
		public void OnError(String error) {
			// A failed load only hides the progress dialog; the list keeps whatever it showed
			// before.
			ToolHelper.dissDialog();
		}

		@Override
		public void OnPaserComplete(List<LotteryMore> items) {
			ToolHelper.dissDialog();
			if(items != null){
				setup(items);
			}
		}

	};
}
