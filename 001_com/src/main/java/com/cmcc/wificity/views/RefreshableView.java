package com.cmcc.wificity.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;

/**
 * Pull down to refresh: when its content is scrolled to the top, a downward drag longer than the
 * threshold calls the listener; the content stays pulled until {@link #finishRefresh()}.
 */
public class RefreshableView extends LinearLayout {

	public interface RefreshListener {
		void onRefresh(RefreshableView view);
	}

	private RefreshListener refreshListener;

	private boolean refreshEnabled = true;

	private boolean refreshing;

	private float downY;

	private final int threshold;

	private final int touchSlop;

	public RefreshableView(Context context) {
		this(context, null);
	}

	public RefreshableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		threshold = (int) (60 * getResources().getDisplayMetrics().density);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setRefreshListener(RefreshListener listener) {
		refreshListener = listener;
	}

	public void setRefreshEnabled(boolean enabled) {
		refreshEnabled = enabled;
	}

	public void finishRefresh() {
		refreshing = false;
		scrollTo(0, 0);
	}

	/** The last child is the content; it is at its top when it cannot scroll further up. */
	private boolean contentAtTop() {
		if (getChildCount() == 0) {
			return true;
		}
		View content = getChildAt(getChildCount() - 1);
		if (content instanceof AbsListView) {
			AbsListView list = (AbsListView) content;
			return list.getChildCount() == 0
					|| (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
		}
		return content.getScrollY() == 0;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!refreshEnabled || refreshing) {
			return false;
		}
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			return ev.getY() - downY > touchSlop && contentAtTop();
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!refreshEnabled || refreshing) {
			return super.onTouchEvent(ev);
		}
		int pulled = (int) Math.max(0, (ev.getY() - downY) / 2);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			scrollTo(0, -pulled);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (pulled >= threshold && refreshListener != null) {
				refreshing = true;
				scrollTo(0, -threshold);
				refreshListener.onRefresh(this);
			} else {
				scrollTo(0, 0);
			}
			break;
		default:
			break;
		}
		return true;
	}
}
