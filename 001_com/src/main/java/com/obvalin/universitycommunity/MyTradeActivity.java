/*
 * Shows a paged list of trade posts. onCreate issues the first TopicListRequest. Pull-to-refresh
 * and load-more reuse that same request object with a new page index, and onResponseComplete
 * merges each page into the shared trades list and redraws. TradeAdapter renders either a single
 * error row, when trades is empty and a message is set, or one row per trade with a status icon.
 * Its updateTradeState posts a TopicUpdateRequest that opens or closes a trade. Tapping a row
 * opens TopicDetailActivity with the trade's fields as extras.
 */
package com.obvalin.universitycommunity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.logging.DebugLogger;
import com.obvalin.universitycommunity.model.GraduationTradeObject;
import com.obvalin.universitycommunity.model.ResponseData;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.request.ResponseListener;
import com.obvalin.universitycommunity.request.TopicListRequest;
import com.obvalin.universitycommunity.request.TopicUpdateRequest;
import com.obvalin.universitycommunity.util.DateFormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * “我的交易”Activity
 * 
 */
public class MyTradeActivity extends UcActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, XListView.IXListViewListener, ResponseListener {

	/** 日志标签 */
	private final String logTag = "MyTradeActivity";
	/** 交易列表 */
	private XListView listView;
	/** 每页数据大小 */
	private final int pageSize = 15;
	/** 数据集合 */
	private List<GraduationTradeObject> trades = new ArrayList<GraduationTradeObject>();
	/** 请求对象 */
	private TopicListRequest tradeRequest;
	/** 进度对话框 */
	ProgressDialog progressDialog;
	/**
	 * Created in onCreate before the first request is sent; onItemClick and onResponseComplete
	 * both rely on it being set.
	 */
	TradeAdapter adapter;

	@Override
	public void onClick(View v) {
		// Only the title bar's back image is registered with this listener in onCreate.
		if (v.getId() == R.id.imgBack_uc_commontitle) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.uc_simple_list1);
		findViewById(R.id.imgBack_uc_commontitle).setOnClickListener(this);
		((TextView)findViewById(R.id.tvTitle_uc_commontitle)).setText(R.string.uc_my_trade);
		
		//隐藏省份和操作区域
		findViewById(R.id.tvProvince_uc_commontitle).setVisibility(View.GONE);
		findViewById(R.id.llOptArea_uc_commontitle).setVisibility(View.GONE);
		
		listView = ((XListView) findViewById(R.id.listView_uc_simple_list1));
		listView.setOnItemClickListener(this);
		adapter = new TradeAdapter();
		listView.setAdapter(adapter);

		// The list's built-in header pager is removed, so the list starts directly with trade
		// rows.
		listView.removeHeaderView(listView.headerViewPager);
		listView.setXListViewListener(this);
		// Pull-to-load is turned off, but the footer is shown; onResponseComplete later hides or
		// shows it by comparing the loaded count with totalSize.
		listView.setPullLoadEnable(false);
		listView.footer.show();

		// Kept in a field so onResponseComplete can dismiss it when the first page arrives.
		progressDialog = ProgressDialog.show(this, null, getString(R.string.uc_wait));
		// Page index starts at 0 with 15 items per page. onRefresh and onLoadMore change this same
		// object, and onResponseComplete reads its pageIndex to tell a replace from an append.
		tradeRequest = new TopicListRequest(this,0,pageSize);
		tradeRequest.load(this,this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// In error mode the only row is the message and getTrade would return null, so taps are
		// ignored.
		if (!adapter.isShowingError()) {
			Intent intent = new Intent(this, TopicDetailActivity.class);
			// id comes from getItemId, which returns the adapter position unchanged, so it indexes
			// trades directly.
			GraduationTradeObject trade = adapter.getTrade((int) id);
			intent.putExtra("id", trade.topicid);
			intent.putExtra("forumId", trade.forumId);
			intent.putExtra("forumName", trade.forumName);
			intent.putExtra("authorId", trade.userid);
			intent.putExtra("time", trade.createtime);
			intent.putExtra("title", trade.topictitle);
			intent.putExtra("read", trade.read);
			intent.putExtra("comment", trade.topicreplies);
			intent.putExtra("tagImage", trade.tagImage);
			intent.putExtra("status", trade.status);
			startActivity(intent);
		}
	}

	@Override
	public void onLoadMore() {
		DebugLogger.logInfo(logTag, "点击更多");
		// The index passed is the number of trades already held, e.g. 15 after one full page, so a
		// nonzero value makes onResponseComplete append rather than replace.
		tradeRequest.setPageIndex(trades.size());
		tradeRequest.load(this,this);
	}



	@Override
	public void onRefresh() {
		DebugLogger.logInfo(logTag, "下拉刷新");
		// Index 0 makes onResponseComplete clear the list before adding the returned page.
		tradeRequest.setPageIndex(0);
		tradeRequest.load(this,this);
		
		// The refresh time shown in the list header is formatted with a pattern taken from string
		// resources.
		String lastRefreshTime = getString(R.string.xlistview_header_refersh_date_format);
		listView.setRefreshTime(DateFormatUtil.formatDate(System.currentTimeMillis(), lastRefreshTime));
	}

	@Override
	public void onResponseComplete(ResultPage resultPage) {
		// The dialog exists only after onCreate or updateTradeState, so later responses may find
		// it null or already dismissed.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// Both loading indicators are stopped on every response, success or failure, so the list
		// never stays stuck loading.
		listView.stopLoadMore();
		listView.stopRefresh();
		// Reset first so an earlier error does not outlive a successful page.
		adapter.setErrorMessage(null);

		// A null page means the request got no usable response.
		if (resultPage == null) {
			adapter.setErrorMessage(getString(R.string.uc_connectError));
		}
		else if ("200".equals(resultPage.firstText)) {
			// Only a first text of "200" counts as success; every item is cast to
			// GraduationTradeObject, so the page must hold only that type.
			List<GraduationTradeObject> newTrades = new ArrayList<GraduationTradeObject>();
			for (ResponseData response : resultPage.items) {
				GraduationTradeObject newTrade = (GraduationTradeObject) response;
				newTrades.add(newTrade);
			}

			// 跟踪页码大小，判断是否刷新
			if (tradeRequest.pageIndex == 0) {
				// A page-0 result replaces the list, which covers both the first load and
				// pull-to-refresh.
				trades.clear();

				// After the clear, only an empty returned page sets the no-data message, which
				// isShowingError then shows as the single row.
				if (trades.size() == 0 && newTrades.size() == 0) {
					adapter.setErrorMessage(getString(R.string.uc_no_data));
				}
			}
			trades.addAll(newTrades);

			// 判断是否可以加载更多
			if (trades.size() >= resultPage.totalSize) {
				// Example: with totalSize 40, the footer stays after 15 and after 30 trades, and
				// is hidden once 40 are held.
				listView.footer.hide();
			}
			else {
				listView.footer.show();
			}
		}
		else {
			// Any other first text is a server-side failure; its secondText becomes the message if
			// present, otherwise the message stays null from the reset above.
			if (resultPage.secondText != null) {
				adapter.setErrorMessage(resultPage.secondText);
			}
		}

		// Runs on every path so the list shows the new rows or the error row.
		adapter.notifyDataSetChanged();
	}

	/**
	 * 交易适配器
	 * 
	 */
	final class TradeAdapter extends BaseAdapter {
		final MyTradeActivity activity = MyTradeActivity.this;
		/** 错误信息 */
		private String errorMessage;

		/**
		 * Error mode needs both an empty list and a message, so a failed load-more while rows are
		 * shown keeps the rows and the message is not displayed.
		 */
		private boolean isShowingError() {
			return trades.isEmpty() && errorMessage != null;
		}

		public final GraduationTradeObject getTrade(int index) {
			// Returns null in error mode because the one visible row has no trade behind it.
			return isShowingError() ? null : trades.get(index);
		}

		public final void setErrorMessage(String message) {
			this.errorMessage = message;
		}
		
		/**
		 * windex is the row index that getView gives the state icon's click listener.
		 */
		public final void updateTradeState(int windex) {
			GraduationTradeObject trade = getTrade(windex);
			// A trade with status "6", which getView draws with the open icon, is sent with close
			// set to true; any other status sends false.
			boolean close = "6".equals(trade.status);
			// Replaces the shared progressDialog field, so onResponseComplete's dismiss check
			// applies to whichever dialog is current.
			progressDialog = ProgressDialog.show(MyTradeActivity.this, null, getString(R.string.uc_wait));
			
			TopicUpdateRequest req = new TopicUpdateRequest(trade.topicid,close);
			req.listener = new TradeStatusListener(this,close,windex);
			// The body is built from the request's params and posted asynchronously, with req
			// passed as the callback argument.
			new UcConnect().requestAsync(MyTradeActivity.this,
					"http://203.0.113.10:8010/campus/dispatch.rpc", req.params.buildBody(), null,
					UcConnect.HttpMethod.POST, req);
		}

		@Override
		public final int getCount() {
			// One row is reported in error mode so the message has a row to appear in.
			return isShowingError() ? 1 : trades.size();
		}

		@Override
		public final Object getItem(int windex) {
			return getTrade(windex);
		}

		@Override
		public final long getItemId(int windex) {
			// Ids equal positions, which onItemClick depends on.
			return windex;
		}

		@Override
		public final View getView(int windex, View convertView, ViewGroup parentView) {
			View container = convertView;
			TradeViewHolder tradeView;
			// Error rows are inflated fresh and tagged null, so a recycled error row fails the
			// holder check below and is replaced by a new trade-row layout.
			if (isShowingError()) {
				container = getLayoutInflater().inflate(R.layout.uc_response_error, null);
				TextView tvMessage = (TextView) container
						.findViewById(R.id.tvMsg_uc_response_error);
				tvMessage.setText(errorMessage);
				tradeView = null;
				container.setTag(tradeView);
			}
			else {
				// convertView is reused only when it carries a TradeViewHolder tag.
				if (convertView == null || convertView.getTag() == null) {
					container = getLayoutInflater().inflate(
							R.layout.uc_my_trade_listitem, null);
					tradeView = new TradeViewHolder();
					tradeView.titleView = (TextView) container
							.findViewById(R.id.tvTitle_my_trade_listitem);
					tradeView.stateIcon = (ImageView) container
							.findViewById(R.id.ivState_my_trade_listitem);
					tradeView.forumView = (TextView) container
							.findViewById(R.id.tvForum_my_trade_listitem);
					tradeView.timeView = (TextView) container
							.findViewById(R.id.tvTime_my_trade_listitem);
					container.setTag(tradeView);
				}
				else {
					tradeView = (TradeViewHolder) container.getTag();
				}

				GraduationTradeObject trade = getTrade(windex);
				tradeView.titleView.setText(trade.topictitle);
				tradeView.forumView.setText(trade.forumName);
				tradeView.timeView.setText(trade.createtime);

				// Status "6" shows the open icon, "7" the closed icon, and anything else none; the
				// image is cleared explicitly because recycled rows keep their last icon.
				if ("6".equals(trade.status)) {
					tradeView.stateIcon.setImageResource(R.drawable.uc_my_trade_state_open);
				}
				else if ("7".equals(trade.status)) {
					tradeView.stateIcon.setImageResource(R.drawable.uc_my_trade_state_close);
				}
				else {
					tradeView.stateIcon.setImageDrawable(null);
				}

				// A new listener is set on every bind so a recycled icon always refers to its
				// current row.
				tradeView.stateIcon
						.setOnClickListener(new TradeItemClickListener(
								this, windex));
			}

			return container;
		}

		/**
		 * 交易条目显示控件
		 * 
		 */
		private final class TradeViewHolder {
			/** 标题 */
			public TextView titleView;
			/** 状态 */
			public ImageView stateIcon;
			/** 论坛 */
			public TextView forumView;
			/** 交易时间 */
			public TextView timeView;
		}

	}



}
