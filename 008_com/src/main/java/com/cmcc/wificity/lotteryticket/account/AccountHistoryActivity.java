/*
 * Loads the user's money log once in onCreate and shows it in an auto-loading list. initData sends
 * a MoneyLogSearch request built from getMessageBody, and onWebLoadListener hands a non-empty
 * result to setupView, which creates the adapter. getMessageBody rebuilds the pipe-separated query
 * on each call, so the adapter gets its own copy with a later end time than the first request.
 */
package com.cmcc.wificity.lotteryticket.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.account.adapter.AccountHistoryAdapter;
import com.cmcc.wificity.lotteryticket.account.bean.AccountHistory;
import com.cmcc.wificity.lotteryticket.account.manager.AccountHistoryManager;
import com.cmcc.wificity.lotteryticket.common.BaseResqustURL;
import com.cmcc.wificity.lotteryticket.common.ToolHelper;
import com.cmcc.wificity.lotteryticket.login.LoginUtils;
import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.AutoLoadPostListView;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AccountHistoryActivity extends BaseFragmentActivity {

	private ImageButton comm_back;
	private TextView comm_title;
	private Activity mActivity;
	private AutoLoadPostListView mListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.lottery_account_history);
		initUI();
	}

	private void initUI() {
		mActivity = getActivity();
		comm_back = (ImageButton) findViewById(R.id.comm_back);
		comm_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		comm_title = (TextView) findViewById(R.id.comm_title);
		comm_title.setText(R.string.lottery_account_history);
		mListView = (AutoLoadPostListView) findViewById(R.id.mListView);

		initData();
	}

	/**
	 * 请求网络获取数据
	 */
	private void initData() {
		AccountHistoryManager manager = new AccountHistoryManager(mActivity,
				"http://203.0.113.10:8090/cqCityAppFM/lottery/lotteryAction.action");
		manager.setManagerListener(onWebLoadListener);

		String messageBody = getMessageBody();
		// The request body gets a trailing "0" after the final pipe; the copy passed to the
		// adapter in setupView does not.
		messageBody += "0";
		manager.startManager(BaseResqustURL.getEntity(mActivity, messageBody,
				"MoneyLogSearch"));
	}

	/**
	 * 渲染页面
	 */
	private void setupView(List<AccountHistory> list) {
		AccountHistoryAdapter adapter = new AccountHistoryAdapter(mActivity,
				list, getMessageBody());
		mListView.setAdapter(adapter);
	}

	private AbstractWebLoadManager.OnWebLoadListener<List<AccountHistory>> onWebLoadListener = new AbstractWebLoadManager.OnWebLoadListener<List<AccountHistory>>() {

		@Override
		public void OnStart() {
			ToolHelper.showDialog(mActivity, "正在加载...");
		}

		@Override
		public void OnCancel() {
			ToolHelper.dissDialog();
		}

		@Override
		public void OnError(String error) {
			ToolHelper.dissDialog();
		}

		@Override
		public void OnPaserComplete(List<AccountHistory> t) {
			ToolHelper.dissDialog();
			// A null or empty list leaves the list view without an adapter and only shows a
			// no-data toast.
			if (t != null && t.size() > 0) {
				setupView(t);
			} else {
				NewToast.makeToast(mActivity, "暂无数据", NewToast.SHOWTIME).show();
			}
		}
	};

	/**
	 * messageBody 打包手机号、开始日期、结束日期、每页个数
	 */
	private String getMessageBody() {
		// If getUserStr returns null, StringBuffer.append writes "null" as the first field.
		String phoneNum = LoginUtils.getInstance(mActivity).getUserStr("phone");
		// Fields are joined by "|" with a trailing pipe, e.g. "12345678901|1970-01-01
		// 00:00:00|<now>|20|" on a device set to UTC.
		StringBuffer sb = new StringBuffer();
		sb.append(phoneNum);
		sb.append("|");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The start bound is Date(0) formatted in the device's local time zone, so the query spans
		// from the epoch up to the current time; the 20 appended below is the page size.
		sb.append(sdf.format(new Date(0)));
		sb.append("|");
		sb.append(sdf.format(new Date()));
		sb.append("|");
		sb.append(20);
		sb.append("|");
		return sb.toString();
	}
}
