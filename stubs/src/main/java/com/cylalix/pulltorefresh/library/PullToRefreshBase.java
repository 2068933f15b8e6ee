// Stand-in for the pull-to-refresh library: a layout around one refreshable view; reaching the end of the content asks for more.
package com.cylalix.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private final T mRefreshableView;
	private Mode mMode = Mode.PULL_FROM_START;
	private boolean mRefreshing;
	private OnRefreshListener<T> mOnRefreshListener;
	private OnRefreshListener2<T> mOnRefreshListener2;
	private CharSequence mLastUpdatedLabel;
	private n<T> mListenerN;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mRefreshableView = createRefreshableView(context, attrs);
		addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	public final T getRefreshableView() {
		return mRefreshableView;
	}

	public final void setMode(Mode mode) {
		mMode = mode;
	}

	public final Mode getMode() {
		return mMode;
	}

	public final boolean isRefreshing() {
		return mRefreshing;
	}

	public boolean isHeaderShown() {
		return false;
	}

	public boolean isFooterShown() {
		return false;
	}

	public final void onRefreshComplete() {
		mRefreshing = false;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		mOnRefreshListener = listener;
		mOnRefreshListener2 = null;
		mListenerN = null;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		mOnRefreshListener2 = listener;
		mOnRefreshListener = null;
		mListenerN = null;
	}
	public final void setOnRefreshListener(n<T> listener) {
		mListenerN = listener;
		mOnRefreshListener = null;
		mOnRefreshListener2 = null;
	}

	/** The same as {@link #getLoadingLayoutProxy(boolean, boolean)}. */
	public final ILoadingLayout a(boolean includeStart, boolean includeEnd) {
		return getLoadingLayoutProxy(includeStart, includeEnd);
	}

	/** The same as {@link #onRefreshComplete()}. */
	public final void i() {
		onRefreshComplete();
	}

	/** Label proxy: keeps the last-updated label (shown by no header here). */
	public final ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
		return new ILoadingLayout() {
			
			public void setLastUpdatedLabel(CharSequence label) {
				mLastUpdatedLabel = label;
			}
		};
	}

	/** Asks the listener for a refresh from the start (pull down) or the end (pull up), as the mode allows. */
	protected final void requestRefresh(boolean fromEnd) {
		if (mRefreshing || mMode == Mode.DISABLED || (fromEnd ? mMode == Mode.PULL_FROM_START : mMode == Mode.PULL_FROM_END)) {
			return;
		}
		mRefreshing = true;
		if (mOnRefreshListener2 != null) {
			if (fromEnd) {
				mOnRefreshListener2.onPullUpToRefresh(this);
			} else {
				mOnRefreshListener2.onPullDownToRefresh(this);
			}
		} else if (mOnRefreshListener != null) {
			mOnRefreshListener.onRefresh(this);
		} else if (mListenerN != null) {
			if (fromEnd) {
				mListenerN.b(this);
			} else {
				mListenerN.a(this);
			}
		} else {
			mRefreshing = false;
		}
	}
}
