package com.cmcc.wificity.busplusnew.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 下拉刷新容器：在它的内容（列表或滚动视图）顶部下拉，松手后回调 onRefresh，
 * 调用方加载完后调 finishRefresh 收起头部
 */
public class BusRefreshableView extends LinearLayout {

	/** 下拉刷新回调 */
	public interface RefreshListener {
		void onRefresh(BusRefreshableView view);
	}

	private final LinearLayout headerView;
	private final ProgressBar progressBar;
	private final TextView statusText;
	private final int headerHeight;
	private int downX;
	private int downY;
	private boolean refreshEnabled = true;
	private boolean refreshing;
	private RefreshListener refreshListener;

	public BusRefreshableView(Context context) {
		this(context, null);
	}

	public BusRefreshableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		headerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
		headerView = new LinearLayout(context);
		headerView.setGravity(Gravity.CENTER);
		progressBar = new ProgressBar(context);
		progressBar.setVisibility(View.GONE);
		statusText = new TextView(context);
		headerView.addView(progressBar, new LayoutParams(headerHeight / 2, headerHeight / 2));
		headerView.addView(statusText);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
		params.topMargin = -headerHeight;
		addView(headerView, params);
	}

	public void setRefreshEnabled(boolean enable) {
		refreshEnabled = enable;
	}

	public void setRefreshListener(RefreshListener listener) {
		refreshListener = listener;
	}

	public final boolean isRefreshing() {
		return refreshing;
	}

	/** 刷新完成，收起头部 */
	public final void finishRefresh() {
		refreshing = false;
		progressBar.setVisibility(View.GONE);
		setTopMargin(-headerHeight);
	}

	private void setTopMargin(int margin) {
		LayoutParams lp = (LayoutParams) headerView.getLayoutParams();
		lp.topMargin = margin;
		headerView.setLayoutParams(lp);
	}

	private int topMargin() {
		return ((LayoutParams) headerView.getLayoutParams()).topMargin;
	}

	/** 内容已在顶部时才可下拉 */
	private boolean atTop() {
		View child = getChildCount() > 1 ? getChildAt(1) : null;
		if (child instanceof ListView) {
			ListView list = (ListView) child;
			return list.getChildCount() == 0
					|| (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getListPaddingTop());
		}
		if (child instanceof ScrollView) {
			return child.getScrollY() == 0;
		}
		return child != null;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int x = (int) ev.getRawX();
		int y = (int) ev.getRawY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = x;
			downY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			return refreshEnabled && !refreshing && y - downY > 10 && Math.abs(x - downX) < 30 && atTop();
		default:
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int y = (int) event.getRawY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			int delta = y - downY;
			downY = y;
			if (delta > 0 || topMargin() > -headerHeight) {
				setTopMargin(Math.max(-headerHeight, topMargin() + (int) (delta * 0.3f)));
				statusText.setText(topMargin() > 0 ? "松开刷新" : "下拉刷新");
			}
			break;
		default:
			if (topMargin() > 0 && refreshListener != null) {
				refreshing = true;
				progressBar.setVisibility(View.VISIBLE);
				statusText.setText("正在刷新");
				setTopMargin(0);
				refreshListener.onRefresh(this);
			} else if (!refreshing) {
				setTopMargin(-headerHeight);
			}
			break;
		}
		return true;
	}
}
