// Stand-in for the pull-to-refresh library: a layout whose content, pulled down at its top or up at its end, asks for a refresh or the next page.
package com.cylalix.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class PullToRefreshView extends LinearLayout {
	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullToRefreshView view);
	}

	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullToRefreshView view);
	}

	private static final int PULL_DISTANCE = 50;
	private Runnable mHeaderAction;
	private Runnable mFooterAction;
	private boolean mCanHeaderRefresh = true;
	private boolean mHeaderRefreshing;
	private boolean mFooterRefreshing;
	private float mDownY;

	public PullToRefreshView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setCanHeaderRefresh(boolean canHeaderRefresh) {
		mCanHeaderRefresh = canHeaderRefresh;
	}

	public void setOnHeaderRefreshListener(final OnHeaderRefreshListener listener) {
		mHeaderAction = listener == null ? null : new Runnable() {
			public void run() {
				listener.onHeaderRefresh(PullToRefreshView.this);
			}
		};
	}

	public void setOnHeaderRefreshListener(final com.cylalix.pulltorefresh.library.OnHeaderRefreshListener listener) {
		mHeaderAction = listener == null ? null : new Runnable() {
			public void run() {
				listener.onHeaderRefresh();
			}
		};
	}

	public void setOnHeaderRefreshListener(final OnRefreshListener listener) {
		mHeaderAction = listener == null ? null : new Runnable() {
			public void run() {
				listener.onRefresh();
			}
		};
	}

	public void setOnFooterRefreshListener(final OnFooterRefreshListener listener) {
		mFooterAction = listener == null ? null : new Runnable() {
			public void run() {
				listener.onFooterRefresh(PullToRefreshView.this);
			}
		};
	}

	public void setOnFooterRefreshListener(final com.cylalix.pulltorefresh.library.OnFooterRefreshListener listener) {
		mFooterAction = listener == null ? null : new Runnable() {
			public void run() {
				listener.onFooterRefresh();
			}
		};
	}

	public void setOnFooterRefreshListener(final OnLoadMoreListener listener) {
		mFooterAction = listener == null ? null : new Runnable() {
			public void run() {
				listener.onLoadMore();
			}
		};
	}

	public void onHeaderRefreshComplete() {
		mHeaderRefreshing = false;
	}

	public void onFooterRefreshComplete() {
		mFooterRefreshing = false;
	}

	public void finishHeaderRefresh() {
		onHeaderRefreshComplete();
	}

	public void finishFooterRefresh() {
		onFooterRefreshComplete();
	}

	public void onRefreshComplete() {
		onHeaderRefreshComplete();
	}

	public void onLoadMoreComplete() {
		onFooterRefreshComplete();
	}

	/** The same as {@link #onRefreshComplete()}. */
	public void a() {
		onRefreshComplete();
	}

	/** The same as {@link #onLoadMoreComplete()}. */
	public void b() {
		onLoadMoreComplete();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			mDownY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			float dy = ev.getY() - mDownY;
			View content = getChildCount() > 0 ? getChildAt(0) : null;
			if (dy > PULL_DISTANCE && mCanHeaderRefresh && !mHeaderRefreshing && mHeaderAction != null
					&& (content == null || !content.canScrollVertically(-1))) {
				mHeaderRefreshing = true;
				mHeaderAction.run();
			} else if (dy < -PULL_DISTANCE && !mFooterRefreshing && mFooterAction != null
					&& (content == null || !content.canScrollVertically(1))) {
				mFooterRefreshing = true;
				mFooterAction.run();
			}
		}
		return false;
	}
}
