// Stand-in for the pull-to-refresh library as the guide plug-in repackages it: a layout around one refreshable view.
package com.cmcc.wificity.guide.PullToRefreshListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.cylalix.pulltorefresh.library.ILoadingLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
	}

	public enum State {
		RESET, PULL_TO_REFRESH, REFRESHING
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	private final T mRefreshableView;
	private Mode mMode = Mode.PULL_FROM_START;
	private State mState = State.RESET;
	private boolean mFromEnd;
	private OnRefreshListener<T> mOnRefreshListener;
	private m<T> mListener;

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

	public final State getState() {
		return mState;
	}

	public final boolean isHeaderShown() {
		return mState == State.REFRESHING && !mFromEnd;
	}

	public final boolean isFooterShown() {
		return mState == State.REFRESHING && mFromEnd;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		mOnRefreshListener = listener;
	}

	public final void setOnRefreshListener(m<T> listener) {
		mListener = listener;
	}

	public final void onRefreshComplete() {
		mState = State.RESET;
	}

	/** The same as {@link #onRefreshComplete()}. */
	public final void i() {
		onRefreshComplete();
	}

	/** Label proxy: keeps no label (no header is drawn here). */
	public final ILoadingLayout a(boolean includeStart, boolean includeEnd) {
		return label -> {
		};
	}

	/** Asks the listener for a refresh from the start (pull down) or the end (pull up), as the mode allows. */
	protected final void requestRefresh(boolean fromEnd) {
		if (mState == State.REFRESHING || mMode == Mode.DISABLED || (fromEnd ? mMode == Mode.PULL_FROM_START : mMode == Mode.PULL_FROM_END)) {
			return;
		}
		mState = State.REFRESHING;
		mFromEnd = fromEnd;
		if (mListener != null) {
			if (fromEnd) {
				mListener.a();
			} else {
				mListener.a(this);
			}
		} else if (mOnRefreshListener != null) {
			mOnRefreshListener.onRefresh(this);
		} else {
			mState = State.RESET;
		}
	}
}
