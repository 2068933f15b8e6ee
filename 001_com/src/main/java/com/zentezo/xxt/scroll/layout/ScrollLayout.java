/*
 * Horizontal pager that lays its children side by side and shows one at a time by moving its
 * scroll offset, so screen n sits at n times the view width. Touch moves drag the content, and on
 * release either the fling velocity or the nearest screen picks a target. snapToScreen animates to
 * that target through a Scroller, and computeScroll advances the Scroller frame by frame.
 * currentScreen is shared by measuring, dragging and snapping, and registered listeners hear of
 * every snap with the old and new index.
 */
package com.zentezo.xxt.scroll.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.zentezo.xxt.listener.OnPositionChangeListener;

import java.util.Vector;

public class ScrollLayout extends ViewGroup {
	private int currentScreen;
	private int initialScreen = 0;
	private float lastTouchX;
	private Scroller scroller;
	private VelocityTracker velocityTracker;
	private final static int VELOCITY_TRESHOLD = 500;
	/**
	 * 0 means at rest; 1 marks a drag in progress, which makes onInterceptTouchEvent take the
	 * gesture from the children.
	 */
	private int touchState = 0;
	private final static int TOUCH_STATE_REST = 0;
	private int touchSlop;
	/**
	 * Pixels a move must cover in onTouchEvent before the content follows; smaller moves leave
	 * lastTouchX alone, so they add up.
	 */
	private int moveThreshold = 30;
	private Vector<OnPositionChangeListener> listeners;
	/**
	 * When true, drags are not stopped at the first and last screens.
	 */
	private boolean spring;

	public ScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);

		currentScreen = initialScreen;
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		listeners = new Vector<OnPositionChangeListener>();
	}

	// animate to the chosen screen and notify the listeners
	public final void snapToScreen(int whichScreen) {
		int oldScreen = currentScreen;
		// Clamps the target to the child range, e.g. 5 with three children becomes 2.
		whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		if (getScrollX() != (whichScreen * getWidth())) {
			int delta = whichScreen * getWidth() - getScrollX();
			// Duration is two milliseconds per pixel, so one 480 px screen takes 960 ms;
			// currentScreen only changes when a scroll is started.
			scroller.startScroll(getScrollX(), 0, delta, 0,
					Math.abs(delta) * 2);
			currentScreen = whichScreen;
			invalidate();
		}
		// Listeners are notified even when no scroll was needed, and then both indices may be
		// equal.
		for (OnPositionChangeListener listener : listeners) {
			listener.doChange(oldScreen, whichScreen);
		}
	}

	public final void addOnPageChangeListener(OnPositionChangeListener listener) {
		listeners.add(listener);
	}

	// advance the running scroll animation
	public void computeScroll() {
		// Runs during each draw; while the Scroller still has offsets it scrolls there and
		// requests another frame, stopping once the animation finishes.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	public int getCurScreen() {
		return currentScreen;
	}

	public boolean onInterceptTouchEvent(MotionEvent motionevent) {
		boolean intercept = true;
		final int action = motionevent.getAction();
		// Once a drag is under way, later moves are intercepted without checking
		// the slop again.
		if ((action != MotionEvent.ACTION_MOVE) || (touchState == TOUCH_STATE_REST)) {
			float x = motionevent.getX();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				lastTouchX = x;
				// A touch that lands while a snap is still animating counts as a drag, so the
				// children don't receive it.
				touchState = scroller.isFinished() ? TOUCH_STATE_REST : 1;
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				touchState = TOUCH_STATE_REST;
				break;
			case MotionEvent.ACTION_MOVE:
				int xDiff = (int) Math.abs(lastTouchX - x);
				if (xDiff > touchSlop) {
					touchState = 1;
				}
			}
			if (touchState == TOUCH_STATE_REST) {
				intercept = false;
			}
		}

		return intercept;
	}

	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		int childCount = getChildCount();
		int childLeft = 0;
		// GONE children take no room; when every child is measured to the layout's width, child i
		// starts at i times that width.
		for (int i = 0; i < childCount; i++) {
			final View childView = getChildAt(i);
			if (childView.getVisibility() != View.GONE) {
				final int childWidth = childView.getMeasuredWidth();
				childView.layout(childLeft, 0, childLeft + childWidth,
						childView.getMeasuredHeight());
				childLeft += childWidth;
			}
		}
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		if (widthMode != MeasureSpec.EXACTLY) {
			throw new IllegalStateException(
					"ScrollLayout only canmCurScreen run at EXACTLY mode!");
		}

		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		if (heightMode != MeasureSpec.EXACTLY) {
			throw new IllegalStateException(
					"ScrollLayout only can run at EXACTLY mode!");
		}

		// The children are given the same width and height as the scrollLayout
		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
		// Keeps the current screen in view after a size change.
		scrollTo(currentScreen * width, 0);
	}

	public boolean onTouchEvent(MotionEvent motionevent) {
		// track the velocity of the gesture
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}

		velocityTracker.addMovement(motionevent);
		final int action = motionevent.getAction();
		float x = motionevent.getX();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			lastTouchX = x;
			break;
		case MotionEvent.ACTION_MOVE:
			// Positive when the finger moves left, which scrolls the content right toward the next
			// screen.
			int xDiff = (int) (lastTouchX - x);
			if (Math.abs(xDiff) > moveThreshold) {
				if (this.spring) {
					scrollBy(xDiff, 0);
					lastTouchX = x;
				} else {
					int childIndex = this.getChildCount() - 1;
					int leftQuotaHit = currentScreen < childIndex ? 1 : 0;
					int rightQuotaHit = currentScreen > 0 ? 1 : 0;
					// Without spring, a left drag is followed only when a later screen exists, and
					// a right drag only when an earlier one does.
					if (xDiff > 0 ? leftQuotaHit != 0 : rightQuotaHit != 0) {
						scrollBy(xDiff, 0);
						lastTouchX = x;
					}
				}
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			// gesture cancelled, release the tracker
			if (velocityTracker != null) {
				velocityTracker.recycle();
				velocityTracker = null;
			}
			touchState = TOUCH_STATE_REST;
			break;
		case MotionEvent.ACTION_UP:
			// velocity in pixels per second
			// 1000 gives the velocity in pixels per second.
			velocityTracker.computeCurrentVelocity(1000);
			int velocityX = (int) velocityTracker.getXVelocity();

			// Positive X velocity is a flick to the right, which goes back one screen; 500 px/s is
			// the cut-off in either direction.
			if ((velocityX > VELOCITY_TRESHOLD) && (currentScreen > 0)) {
				snapToScreen(currentScreen - 1);
			} else if ((velocityX < -VELOCITY_TRESHOLD)
					&& (currentScreen < getChildCount() - 1)) {
				snapToScreen(currentScreen + 1);
			} else {
				int width = getWidth();
				// Otherwise the nearest screen wins: width 480 and scrollX 700 give (700 + 240) /
				// 480 = 1.
				snapToScreen((getScrollX() + (width / 2)) / width);
			}
			// finger lifted, release the tracker
			if (velocityTracker != null) {
				velocityTracker.recycle();
				velocityTracker = null;
			}
			touchState = TOUCH_STATE_REST;
			break;
		}
		return true;
	}

	public void setSpring(boolean spring) {
		this.spring = spring;
	}

	public void setToScreen(int childIndex) {
		// Jumps straight to the clamped screen, with no animation and without notifying listeners.
		childIndex = Math.max(0, Math.min(childIndex, getChildCount() - 1));
		currentScreen = childIndex;
		scrollTo(currentScreen * getWidth(), 0);
	}
}
