package com.cmcc.wificity.lotteryticket.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 底部可上拉的面板：第一个子视图是主内容，第二个是面板。面板收起时露出 panelHeight，
 * 可拖到锚点（anchorPoint，占可拖范围的比例）或完全展开，松手后停在最近的位置。
 */
public class SlidingUpPanelLayout extends ViewGroup {

	/** 面板位置变化的回调 */
	public interface PanelSlideListener {
		void onPanelSlide(View panel, float slideOffset);

		void onPanelCollapsed(View panel);

		void onPanelExpanded(View panel);

		void onPanelAnchored(View panel);
	}

	private int mPanelHeight = 68;
	private float mAnchorPoint = 0f;
	private boolean mDragViewTouchEvents;
	private Drawable mShadowDrawable;
	private PanelSlideListener mListener;
	/** 0 收起，1 展开 */
	private float mSlideOffset;
	private int mSlideRange;
	private final int mTouchSlop;
	private float mDownY;
	private float mLastY;
	private boolean mDragging;

	public SlidingUpPanelLayout(Context context) {
		this(context, null);
	}

	public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		setWillNotDraw(false);
	}

	public void setPanelHeight(int height) {
		mPanelHeight = height;
		requestLayout();
	}

	public void setAnchorPoint(float anchorPoint) {
		if (anchorPoint > 0 && anchorPoint < 1) {
			mAnchorPoint = anchorPoint;
		}
	}

	public void setShadowDrawable(Drawable drawable) {
		mShadowDrawable = drawable;
		invalidate();
	}

	/** 为 true 时面板里的子视图先收到触摸，面板只在竖向拖动时接管 */
	public void setEnableDragViewTouchEvents(boolean enabled) {
		mDragViewTouchEvents = enabled;
	}

	public void setPanelSlideListener(PanelSlideListener listener) {
		mListener = listener;
	}

	/** 点击切换：收起时到锚点（无锚点则展开），否则收起 */
	public void setPkClickAnmin() {
		if (mSlideOffset == 0) {
			settle(mAnchorPoint > 0 ? mAnchorPoint : 1f);
		} else {
			settle(0f);
		}
	}

	private View panel() {
		return getChildCount() > 1 ? getChildAt(1) : null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		int w = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int h = i == 0 ? height - mPanelHeight : height;
			child.measure(w, MeasureSpec.makeMeasureSpec(Math.max(h, 0), MeasureSpec.EXACTLY));
		}
		mSlideRange = Math.max(height - mPanelHeight, 0);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (getChildCount() > 0) {
			View main = getChildAt(0);
			main.layout(0, 0, main.getMeasuredWidth(), main.getMeasuredHeight());
		}
		View panel = panel();
		if (panel != null) {
			int top = panelTop();
			panel.layout(0, top, panel.getMeasuredWidth(), top + panel.getMeasuredHeight());
		}
	}

	private int panelTop() {
		return getMeasuredHeight() - mPanelHeight - (int) (mSlideOffset * mSlideRange);
	}

	private void moveTo(float offset) {
		mSlideOffset = Math.max(0f, Math.min(1f, offset));
		View panel = panel();
		if (panel != null) {
			panel.offsetTopAndBottom(panelTop() - panel.getTop());
			if (mListener != null) {
				mListener.onPanelSlide(panel, mSlideOffset);
			}
		}
		invalidate();
	}

	/** 停到给定位置并报告收起、锚定或展开 */
	private void settle(float offset) {
		moveTo(offset);
		View panel = panel();
		if (mListener == null || panel == null) {
			return;
		}
		if (mSlideOffset == 0f) {
			mListener.onPanelCollapsed(panel);
		} else if (mSlideOffset == 1f) {
			mListener.onPanelExpanded(panel);
		} else {
			mListener.onPanelAnchored(panel);
		}
	}

	private boolean onPanel(float y) {
		View panel = panel();
		return panel != null && y >= panel.getTop();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = mLastY = ev.getY();
			mDragging = false;
			return !mDragViewTouchEvents && onPanel(ev.getY());
		case MotionEvent.ACTION_MOVE:
			if (onPanel(mDownY) && Math.abs(ev.getY() - mDownY) > mTouchSlop) {
				mDragging = true;
				mLastY = ev.getY();
				return true;
			}
			return false;
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mSlideRange == 0 || (ev.getAction() == MotionEvent.ACTION_DOWN && !onPanel(ev.getY()))) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = mLastY = ev.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			mDragging = true;
			moveTo(mSlideOffset + (mLastY - ev.getY()) / mSlideRange);
			mLastY = ev.getY();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mDragging) {
				settle(nearestStop());
			}
			mDragging = false;
			return true;
		default:
			return true;
		}
	}

	private float nearestStop() {
		float[] stops = mAnchorPoint > 0 ? new float[] { 0f, mAnchorPoint, 1f } : new float[] { 0f, 1f };
		float best = 0f;
		for (float s : stops) {
			if (Math.abs(s - mSlideOffset) < Math.abs(best - mSlideOffset)) {
				best = s;
			}
		}
		return best;
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		View panel = panel();
		if (mShadowDrawable != null && panel != null) {
			int h = mShadowDrawable.getIntrinsicHeight() > 0 ? mShadowDrawable.getIntrinsicHeight() : 8;
			mShadowDrawable.setBounds(panel.getLeft(), panel.getTop() - h, panel.getRight(), panel.getTop());
			mShadowDrawable.draw(canvas);
		}
	}
}
