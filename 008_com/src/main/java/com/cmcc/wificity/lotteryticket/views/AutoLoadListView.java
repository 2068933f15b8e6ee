/*
 * A ListView that loads more rows by itself. onScroll records the visible window. When the list
 * comes to rest with its last row in view, or the last row is selected, the view calls
 * startLoadMore on its AbstractAutoLoadAdapter with that stored window. The adapter gets this view
 * as its ListViewStateListener and uses it to switch the loading and retry footers. Each show
 * method adds its footer only when the list has no footer, so at most one of the two is attached.
 * The retry button marks that more data exists, removes the retry footer and starts the load
 * again.
 */
package com.cmcc.wificity.lotteryticket.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylalix.wicity.core.TYUiHelper;

/**
 * 该类的用法如下：<br>
 * 1、用AutoLoadListView替换原先位于xml文件中的ListView。<br>
 * 2、addLoadingView(int resId)/addLoadingView(View loadingView)，添加默认加载视图或者自定义加载视图。<br>
 * 3、addRetryView(int retryViewResId, int retryButtonResId)/addRetryView(View retryView, int retryButtonResId)，
 * 添加默认重试视图或者自定义重试视图。<br>
 * 4、AutoLoadListView的适配器必须为AbstractAutoLoadAdapter。<br>
 * @description 包含自动加载数据的ListView，必须指定一个AbstractAutoLoadAdapter为其适配器
 */
public class AutoLoadListView extends ListView
		implements AbsListView.OnScrollListener, AdapterView.OnItemSelectedListener, ListViewStateListener,
		NetworkStateWatcher {

	/** 自定义的适配器 */
	private AbstractAutoLoadAdapter<?> mAdapter;

	/** 底部的加载视图 */
	private View mLoadingView;

	/** 底部的重试视图 */
	private View mRetryView;

	/** 第一个可见项的位置 */
	private int mFitstVisibleItem;

	/** 可见项的多少 */
	private int mVisibleItemCount;

	/** 适配器中的项的总数 */
	private int mTotalItemCount;

	/** 重试按钮的监听器 */
	private final OnClickListener mRetryOnClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Without an adapter the click is ignored. Otherwise the adapter is marked as having
			// more data, the retry footer is removed, and loading restarts from the window last
			// recorded by onScroll.
			AbstractAutoLoadAdapter<?> adapter = mAdapter;
			if (adapter != null) {
				adapter.setHasMoreData(true);
				hideRetryView();
				adapter.startLoadMore(mFitstVisibleItem, mVisibleItemCount, mTotalItemCount);
			}
		}
	};

	/**
	 * 网络监听
	 */
	private NetworkStateWatcher mNetworkStateWatcher;

	public AutoLoadListView(Context context) {
		this(context, null);
	}

	public AutoLoadListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * The other constructors chain here, so init runs once for each instance after the ListView is
	 * built.
	 */
	public AutoLoadListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * The view listens to its own scroll and selection events. The built-in LoadingView and
	 * RetryView are stored as the default footers, and callers may replace them afterwards through
	 * addLoadingView or addRetryView.
	 */
	private void init(Context context) {
		setOnScrollListener(this);
		setOnItemSelectedListener(this);
		setVerticalFadingEdgeEnabled(false);
		// With TRANSCRIPT_MODE_NORMAL the list follows newly added rows only when it is already
		// showing the last item.
		setTranscriptMode(TRANSCRIPT_MODE_NORMAL);
		setVerticalScrollBarEnabled(true);

		addLoadingView(new LoadingView(context));
		RetryView retryView = new RetryView(context);
		addRetryView(retryView, retryView.getRetryBtnId());

		// Storing this view as the watcher means onNetworkStateChange forwards nothing until
		// another watcher is set.
		setNetworkStateWatcher(this);
	}

	public void setNetworkStateWatcher(NetworkStateWatcher networkStateWatcher) {
		this.mNetworkStateWatcher = networkStateWatcher;
	}

	/**
	 * 当列表停止滚动时，若滚动到底部，会自动调用startLoadMore()。
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		AbstractAutoLoadAdapter<?> adapter = mAdapter;
		if (adapter != null) {
			// Only SCROLL_STATE_IDLE passes this test, so loading is requested when scrolling
			// stops, not during a fling or drag.
			if (scrollState != OnScrollListener.SCROLL_STATE_FLING
					&& scrollState != OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
					&& scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
				if (isScrollToBottom()) {
					adapter.startLoadMore(mFitstVisibleItem, mVisibleItemCount, mTotalItemCount);
				}
			}
		}
	}

	private boolean isScrollToBottom() {
		// getCount includes the footer row. Example: first visible 15, 5 visible rows and a count
		// of 20 gives 15 + 5 == 20, so the list is at the bottom.
		return mFitstVisibleItem + mVisibleItemCount == getCount();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// These values are cached because onScrollStateChanged and the retry listener need the
		// latest window but are not given it.
		mFitstVisibleItem = firstVisibleItem;
		mVisibleItemCount = visibleItemCount;
		mTotalItemCount = totalItemCount;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		AbstractAutoLoadAdapter<?> adapter = mAdapter;
		// Moving the selection onto the last row with keys also triggers a load; getCount() - 1 is
		// that row's index, footer included.
		if (position == getCount() - 1) {
			adapter.startLoadMore(mFitstVisibleItem, mVisibleItemCount, mTotalItemCount);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	/**
	 * 设定该ListView中的适配器
	 * @param adapter 指定的适配器必须为AbstractAutoLoadAdapter或其子类
	 */
	@Override
	public void setAdapter(ListAdapter adapter) {

		// A null adapter, or one that is not an AbstractAutoLoadAdapter, is rejected with
		// IllegalArgumentException before any state changes.
		if (adapter == null) {
			throw new IllegalArgumentException("Adapter must not be null");
		}
		if (!(adapter instanceof AbstractAutoLoadAdapter<?>)) {
			throw new IllegalArgumentException("This adapter must be AutoLoadAdapter or the subclass of AutoLoadAdapter");
		}
		AbstractAutoLoadAdapter<?> autoLoadAdapter = (AbstractAutoLoadAdapter<?>) adapter;

		// A footer is attached before super.setAdapter so the adapter is wrapped for footer
		// support. showRetryView adds nothing here, because the loading footer already counts as
		// one. hideLoadingView then removes it, and hideRetryView finds no footer, so the list
		// starts with none.
		showLoadingView();
		showRetryView();

		super.setAdapter(autoLoadAdapter);

		hideLoadingView();
		hideRetryView();

		// After registration the adapter can call the show and hide methods on this view to switch
		// the footers.
		autoLoadAdapter.setListViewStateListener(this);
		mAdapter = autoLoadAdapter;
	}

	/**
	 * 添加底部自动加载视图
	 * @param loadingViewLayoutResId 默认的自动加载视图的布局ID
	 */
	public void addLoadingView(int loadingViewLayoutResId) {
		// The layout is inflated without a parent, so layout params on its root are not applied.
		// The view is only stored until showLoadingView attaches it.
		View myFooterView = LayoutInflater.from(getContext()).inflate(loadingViewLayoutResId, null);
		addLoadingView(myFooterView);
	}

	/**
	 * 添加重试视图
	 * @param retryViewLayoutResId 默认的重试视图的布局ID
	 * @param retryButtonId 重试视图相关布局中的重试按钮的ID
	 */
	public void addRetryView(int retryViewLayoutResId, int retryButtonId) {
		View myFooterView = LayoutInflater.from(getContext()).inflate(retryViewLayoutResId, null);
		addRetryView(myFooterView, retryButtonId);
	}

	/**
	 * 添加底部自动加载视图
	 * @param loadingView 自定义的自动加载视图
	 */
	public void addLoadingView(View loadingView) {
		// This only stores the view. It becomes the footer the next time showLoadingView runs
		// while no footer is attached.
		this.mLoadingView = loadingView;
	}

	/**
	 * 添加重试视图
	 * @param retryView 自定义的重试视图
	 * @param retryButtonId 自定义的重试视图中的重试按钮的ID
	 */
	public void addRetryView(View retryView, int retryButtonId) {
		if (retryView != null) {
			// A null view, or one without a view of that id, is still stored but gets no retry
			// click handler.
			View btn = retryView.findViewById(retryButtonId);
			if (btn != null) {
				btn.setOnClickListener(mRetryOnClickListener);
			}
		}
		this.mRetryView = retryView;
	}

	/**
	 * 该方法不做任何操作
	 */
	@Override
	public void addFooterView(View v) {
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		AbstractAutoLoadAdapter<?> adapter = mAdapter;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		AbstractAutoLoadAdapter<?> adapter = mAdapter;

	}

	/**
	 * 隐藏底部加载动画视图
	 */
	@Override
	public void hideLoadingView() {
		// removeFooterView is tried only when some footer exists, and it removes this view only if
		// this view is the one attached.
		if (mLoadingView != null && getFooterViewsCount() > 0) {
			removeFooterView(mLoadingView);
		}
	}

	/**
	 * 展示底部加载动画视图
	 */
	@Override
	public void showLoadingView() {
		// The footer is added only when none exists, so the loading and retry views never appear
		// together. It is added as non-selectable, and the selection jumps to the last row so the
		// footer comes into view.
		if (mLoadingView != null && getFooterViewsCount() == 0) {
			addFooterView(mLoadingView, null, false);
			mLoadingView.setEnabled(false);
			mLoadingView.setClickable(false);
			setSelection(getCount() - 1);
		}
	}

	/**
	 * 隐藏重试视图
	 */
	@Override
	public void hideRetryView() {
		if (mRetryView != null && getFooterViewsCount() > 0) {
			removeFooterView(mRetryView);
		}
	}

	/**
	 * 展示重试视图
	 */
	@Override
	public void showRetryView() {
		if (mRetryView != null && getFooterViewsCount() == 0) {
			addFooterView(mRetryView, null, false);
			setSelection(getCount() - 1);
		}
	}

	@Override
	public void showRetryView(int retryStringId) {

	}

	@Override
	public void onNetworkStateChange(boolean available) {
		// Forwards to whatever setNetworkStateWatcher last stored; does nothing when that is null
		// or this view itself.
		if (mNetworkStateWatcher != null && mNetworkStateWatcher != this) {
			mNetworkStateWatcher.onNetworkStateChange(available);
		}
	}

	/**
	 * 默认提供的底部重试视图。
	 */
	class RetryView extends LinearLayout {

		private Button retryBtn;

		public RetryView(Context context) {
			this(context, null);
		}

		/**
		 * The "连接失败" text and the retry button sit side by side. Weight 1 gives the text the spare
		 * width, which pushes the button to the right edge.
		 */
		public RetryView(Context context, AttributeSet attrs) {

			super(context, attrs);
			setOrientation(LinearLayout.HORIZONTAL);
			TextView textView = new TextView(context);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.weight = 1;
			textView.setLayoutParams(lp);
			textView.setText("连接失败");
			textView.setTextColor(getResources().getColor(android.R.color.black));
			addView(textView);

			retryBtn = new Button(context);
			// getRetryBtnId returns this id, and init passes it to addRetryView to find the button
			// and attach the retry listener.
			retryBtn.setId(0x00000110);
			retryBtn.setText("重试");
			retryBtn.setTextColor(getResources().getColor(android.R.color.black));
			addView(retryBtn);
		}

		public int getRetryBtnId() {
			return retryBtn.getId();
		}
	}

	/**
	 * 默认提供的底部正在加载视图。
	 */
	class LoadingView extends LinearLayout {

		public LoadingView(Context context) {
			this(context, null);
		}

		/**
		 * A small progress spinner is stacked above the "正在加载..." label, and both are centred.
		 */
		public LoadingView(Context context, AttributeSet attrs) {
			super(context, attrs);

			setOrientation(LinearLayout.VERTICAL);

			this.setGravity(Gravity.CENTER);

			ProgressBar mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			addView(mProgressBar, lp);

			TextView tipsTextView = new TextView(context);
			TYUiHelper.styleText(tipsTextView, "14sp");
			tipsTextView.setGravity(Gravity.CENTER);
			tipsTextView.setText("正在加载...");
			tipsTextView.setTextColor(getResources().getColor(android.R.color.black));
			addView(tipsTextView);
		}
	}
}
