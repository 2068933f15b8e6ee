package com.obvirio.epaper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one of its child screens and flips to the neighbour with a horizontal swipe. With three
 * or more screens the neighbours wrap around, so the reader's three page views take turns.
 * Each direction flips only while it is started (1 back, 2 forward); a swipe in a stopped
 * direction tells the listeners instead.
 */
public class FlipPageWidget extends FrameLayout {
	private static final int SWIPE_DISTANCE = 60;

	private final List<IFlipWidgetListener> mListeners = new ArrayList<IFlipWidgetListener>();
	private int mCurrent;
	private int mNextScreen = -1;
	private boolean mPreEnabled;
	private boolean mNextEnabled;
	private float mDownX;
	private float mDownY;

	public FlipPageWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addListener(IFlipWidgetListener listener) {
		mListeners.add(listener);
	}

	public View getCurrentView() {
		return getChildAt(mCurrent);
	}

	public View getPreView() {
		return getChildAt(neighbour(-1));
	}

	public View getNextView() {
		return getChildAt(neighbour(1));
	}

	/** The screen a flip is going to, or -1 when none is. */
	public int getNextScreen() {
		return mNextScreen;
	}

	public boolean isFlipPre() {
		return mNextScreen >= 0 && mNextScreen == neighbour(-1);
	}

	public boolean isFlipNext() {
		return mNextScreen >= 0 && mNextScreen == neighbour(1);
	}

	public void startFlipPage(int direct) {
		setEnabled(direct, true);
	}

	public void stopFlipPage(int direct) {
		setEnabled(direct, false);
	}

	/** Back to the first screen, both directions stopped. */
	public void reSet() {
		mCurrent = 0;
		mPreEnabled = false;
		mNextEnabled = false;
		show();
	}

	/** Shows the screen whose tag equals tag, without a flip. */
	public void snapToScreenByTag(String tag) {
		for (int i = 0; i < getChildCount(); i++) {
			if (tag.equals(getChildAt(i).getTag())) {
				mCurrent = i;
				show();
				return;
			}
		}
	}

	@Override
	public void onViewAdded(View child) {
		super.onViewAdded(child);
		show();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			mDownX = ev.getX();
			mDownY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			float dx = ev.getX() - mDownX;
			if (Math.abs(dx) > SWIPE_DISTANCE && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
				flip(dx < 0 ? 2 : 1);
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		onInterceptTouchEvent(ev);
		return true;
	}

	private void flip(int direct) {
		boolean enabled = direct == 1 ? mPreEnabled : mNextEnabled;
		int target = neighbour(direct == 1 ? -1 : 1);
		if (!enabled || target < 0) {
			for (IFlipWidgetListener l : mListeners) {
				if (direct == 1) {
					l.onNotFlipPre();
				} else {
					l.onNotFlipNext();
				}
			}
			return;
		}
		mNextScreen = target;
		for (IFlipWidgetListener l : mListeners) {
			l.onFlipStarted();
		}
		mCurrent = target;
		show();
		mNextScreen = -1;
		for (IFlipWidgetListener l : mListeners) {
			l.onFlipCompleted();
		}
	}

	private void setEnabled(int direct, boolean enabled) {
		if (direct == 1) {
			mPreEnabled = enabled;
		} else {
			mNextEnabled = enabled;
		}
	}

	private int neighbour(int step) {
		int n = getChildCount();
		if (n >= 3) {
			return (mCurrent + step + n) % n;
		}
		int i = mCurrent + step;
		return i >= 0 && i < n ? i : -1;
	}

	private void show() {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setVisibility(i == mCurrent ? View.VISIBLE : View.GONE);
		}
	}
}
