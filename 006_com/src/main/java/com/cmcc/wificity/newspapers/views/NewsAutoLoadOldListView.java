/*
 * A ListView that asks its adapter for more rows when the user reaches the end, either by stopping
 * a scroll at the bottom or by moving the selection onto the last position. onScroll stores the
 * latest visible range in package fields, which later load calls and RetryClickListener reuse.
 * setAdapter accepts only the two auto-load adapter types and keeps exactly one of postAdapter and
 * oldAdapter. It registers the list as that adapter's state listener, whose show and hide methods
 * switch the footers. At most one footer is present at a time, because each show method adds its
 * view only when the footer count is zero.
 */
package com.cmcc.wificity.newspapers.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cmcc.wificity.plus.core.views.AbstractAutoLoadOldAdapter;
import com.cmcc.wificity.plus.core.views.AbstractAutoLoadPostAdapter;
import com.cmcc.wificity.plus.core.views.ListViewStateListener;
import com.cmcc.wificity.plus.core.views.NetworkStateWatcher;

/**
 * 自动加载ListView
 *
 */
public class NewsAutoLoadOldListView extends ListView 
	implements AbsListView.OnScrollListener, AdapterView.OnItemSelectedListener, ListViewStateListener, com.cmcc.wificity.lotteryticket.views.ListViewStateListener, NetworkStateWatcher {
	
	public NewsAutoLoadOldListView(Context context) {
		this(context, null);
	}
	
	public NewsAutoLoadOldListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public NewsAutoLoadOldListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// 初始化ListView滚动、选项变化侦听器
		this.setOnScrollListener(this);
		this.setOnItemSelectedListener(this);
		// 去除fadingEdge效果
		this.setVerticalFadingEdgeEnabled(false);
		// 显示ScrollBar
		this.setVerticalScrollBarEnabled(true);
		// 初始化loadingView
		this.loadingView = new LoadingView(this, context);
		// 初始化retryView
		RetryView retryView = new RetryView(this, context);
		// The retry button is found by the fixed id RetryView assigns and is wired to
		// retryClickListener. That field is already set here because field initializers run before
		// the constructor body.
		final int retryViewButtonId = retryView.getButtonId();
		if (retryView != null) {
			View buttonView = retryView.findViewById(retryViewButtonId);
			if (buttonView != null) {
				buttonView.setOnClickListener(this.retryClickListener);
			}
		}
		this.retryView = retryView;
		// 绑定网络状态侦听器
		this.setNetworkStateWatcher(this);
	}

	/**
	 * 检查页面是否滚动到底部
	 */
	private boolean isScrolledToEnd() {
		// Example: firstVisibleItem 10, visibleItemCount 5 and getCount() 15 give true. getCount()
		// includes any footer, so while a footer is shown it must itself be visible.
		return firstVisibleItem + visibleItemCount == getCount();
	}
	
	/**
	 * The one-argument form is a no-op, so outside code cannot add footers. showLoadingView and
	 * showRetryView use the three-argument form, which this class does not override.
	 */
	@Override
	public void addFooterView(View v) {
		// 禁止使用该方法添加Footer
	}

	@Override
	public void hideLoadingView() {
		if (this.loadingView != null) {
			// Removal is attempted only while some footer exists; removeFooterView leaves the list
			// unchanged if this view is not among the footers.
			if (this.getFooterViewsCount() > 0) {
				this.removeFooterView(this.loadingView);
			}
		}
	}

	@Override
	public void hideRetryView() {
		if (this.retryView != null) {
			if (this.getFooterViewsCount() > 0) {
				this.removeFooterView(this.retryView);
			}
		}
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Reaching the last position by selection, for example with a D-pad, starts a load with
		// the stored visible range. The post adapter takes precedence over the old one.
		if (postAdapter != null) {
			if (position == getCount() - 1) {
				postAdapter.startLoadMore(firstVisibleItem, visibleItemCount, totalItemCount);
			}
		} else {
			if (position == getCount() - 1) {
				oldAdapter.startLoadMore(firstVisibleItem, visibleItemCount, totalItemCount);
			}
		}
	}

	@Override
	public void onNetworkStateChange(boolean isNetAvailable) {
		if (networkWatcher != null) {
			networkWatcher.onNetworkStateChange(isNetAvailable);
		}
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// This only records the range. Loading is decided in onScrollStateChanged once scrolling
		// stops, so no load starts on each scroll frame.
		this.firstVisibleItem = firstVisibleItem;
		this.visibleItemCount = visibleItemCount;
		this.totalItemCount = totalItemCount;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// A load starts only when the scroll is idle and the end is visible. postAdapter is
		// checked first, matching setAdapter, which keeps just one of the two.
		if (postAdapter != null) {
			if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
				// 滚动停止
				if (isScrolledToEnd()) {
					// 如果可滚动到底部，则进行loadMore动作
					postAdapter.startLoadMore(firstVisibleItem, visibleItemCount, totalItemCount);
				}
			}
		} else if (oldAdapter != null) {
			if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
				// 滚动停止
				if (isScrolledToEnd()) {
					// 如果可滚动到底部，则进行loadMore动作
					oldAdapter.startLoadMore(firstVisibleItem, visibleItemCount, totalItemCount);
				}
			}
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (adapter == null) {
			throw new IllegalArgumentException("Adapter must not be null");
		}
		
		// A footer is added before super.setAdapter so the ListView wraps the adapter and later
		// footer changes work, as older Android versions require. showRetryView adds nothing here
		// when the loading view was just added; both are then removed.
		if (adapter instanceof AbstractAutoLoadPostAdapter<?>) {
			// 切换loadingView和retryView
			AbstractAutoLoadPostAdapter<?> autoLoadAdapter = (AbstractAutoLoadPostAdapter<?>) adapter;
			showLoadingView();
			showRetryView();
			super.setAdapter(autoLoadAdapter);
			hideLoadingView();
			hideRetryView();
			autoLoadAdapter.setListViewStateListener(this);
			this.postAdapter = autoLoadAdapter;
			// The other adapter field is cleared so later callbacks reach only the adapter set
			// last.
			this.oldAdapter = null;
		} else if (adapter instanceof AbstractAutoLoadOldAdapter<?>) {
			// 切换loadingView和retryView
			AbstractAutoLoadOldAdapter<?> autoLoadAdapter = (AbstractAutoLoadOldAdapter<?>) adapter;
			showLoadingView();
			showRetryView();
			super.setAdapter(autoLoadAdapter);
			hideLoadingView();
			hideRetryView();
			autoLoadAdapter.setListViewStateListener(this);
			this.postAdapter = null;
			this.oldAdapter = autoLoadAdapter;
		} else {
			throw new IllegalArgumentException("This adapter must be AutoLoadAdapter or the subclass of AutoLoadAdapter");
		}
	}
	
	public void setNetworkStateWatcher(NetworkStateWatcher networkWatcher) {
		this.networkWatcher = networkWatcher;
	}
	
	@Override
	public void showLoadingView() {
		if (this.loadingView != null) {
			if (this.getFooterViewsCount() == 0) {
				// The footer is passed as not selectable and is also disabled and unclickable, so
				// taps on it do nothing. Selecting the last position brings it into view.
				this.addFooterView(this.loadingView, null, false);
				this.loadingView.setEnabled(false);
				this.loadingView.setClickable(false);
				// 将选中项设置到最后
				setSelection(getCount() - 1);
			}
		}
	}

	@Override
	public void showRetryView() {
		if (this.retryView != null) {
			if (this.getFooterViewsCount() == 0) {
				// Added only when no footer is present, so a shown loading view must be hidden
				// before this has any effect.
				this.addFooterView(this.retryView, null, false);
				// 将选中项设置到最后
				setSelection(getCount() - 1);
			}
		}
	}
	
	@Override
	public void showRetryView(int selectionTo) {
		if (this.retryView != null) {
			if (this.getFooterViewsCount() == 0) {
				// Positions the list on the row before selectionTo; for example, selectionTo 20
				// selects position 19. This overload adds no footer.
				setSelection(selectionTo - 1);
			}
		}
	}

	// 上次滚动时候的状态
	int firstVisibleItem;
	/**
	 * These are package-private, like the adapter fields below, so RetryClickListener can pass the
	 * same range to startLoadMore.
	 */
	int visibleItemCount;
	int totalItemCount;
	
	private NetworkStateWatcher networkWatcher;

	/**
	 * After setAdapter at most one of these is non-null. onItemSelected, onScrollStateChanged and
	 * RetryClickListener all check postAdapter first.
	 */
	AbstractAutoLoadPostAdapter<?> postAdapter;
	AbstractAutoLoadOldAdapter<?> oldAdapter;

	// 加载中提示View
	private View loadingView;
	
	// 重试View
	private View retryView;
	
	/**
	 * retryView点击侦听器
	 */
	private final OnClickListener retryClickListener = new RetryClickListener(this);
}
