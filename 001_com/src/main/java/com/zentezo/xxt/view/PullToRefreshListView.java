package com.zentezo.xxt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list that reloads when pulled down at its top: the header shows the state, onRefresh starts
 * the load and finishRefresh ends it.
 */
public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {

	/** Starts the reload of a pulled list. */
	public interface OnRefreshListener {
		void onRefresh();
	}

	private static final int PULL_DISTANCE = 80;

	private final TextView header;
	private OnRefreshListener refreshListener;
	private int firstVisible;
	private float downY = -1;
	private boolean refreshing;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new TextView(context);
		header.setText("下拉刷新");
		addHeaderView(header, null, false);
		super.setOnScrollListener(this);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	/** Ends the reload and shows when it was. */
	public void finishRefresh(String lastUpdated) {
		finishRefresh();
		header.setText(lastUpdated);
	}

	public void finishRefresh() {
		refreshing = false;
		header.setText("下拉刷新");
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = firstVisible == 0 ? event.getY() : -1;
			break;
		case MotionEvent.ACTION_UP:
			if (downY >= 0 && event.getY() - downY > PULL_DISTANCE && !refreshing && refreshListener != null) {
				refreshing = true;
				header.setText("正在刷新...");
				refreshListener.onRefresh();
			}
			downY = -1;
			break;
		default:
			break;
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		firstVisible = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
