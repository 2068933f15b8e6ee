package com.cmcc.wificity.lotteryticket.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * 组标题悬停在顶部的可展开列表：滚动时顶部显示当前组的标题，下一组到来时把它推上去
 */
public class PinnedExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

	/** 适配器提供悬停头的内容与状态 */
	public interface PinnedExpandableListViewAdapter {
		/** 悬停头不显示 */
		int PINNED_HEADER_GONE = 0;
		/** 悬停头显示 */
		int PINNED_HEADER_VISIBLE = 1;
		/** 悬停头被下一组推上去 */
		int PINNED_HEADER_PUSHED_UP = 2;

		int getPinnedHeaderState(int groupPosition, int childPosition);

		void configurePinnedHeader(View header, int groupPosition, int childPosition, int alpha);

		void setGroupClickStatus(int groupPosition, int status);

		int getGroupClickStatus(int groupPosition);
	}

	private View mHeaderView;
	private boolean mHeaderVisible;
	private int mHeaderWidth;
	private int mHeaderHeight;
	private PinnedExpandableListViewAdapter mAdapter;

	public PinnedExpandableListView(Context context) {
		super(context);
		setOnScrollListener(this);
	}

	public PinnedExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	public PinnedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setOnScrollListener(this);
	}

	public void setPinnedHeaderView(View view) {
		mHeaderView = view;
		if (mHeaderView != null) {
			// Headers come inflated without a parent; they are measured as a full-width row.
			if (mHeaderView.getLayoutParams() == null) {
				mHeaderView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			}
			setFadingEdgeLength(0);
		}
		requestLayout();
	}

	@Override
	public void setAdapter(ExpandableListAdapter adapter) {
		super.setAdapter(adapter);
		mAdapter = adapter instanceof PinnedExpandableListViewAdapter ? (PinnedExpandableListViewAdapter) adapter : null;
	}

	/** 当前屏幕上可见的行数 */
	public int getVisibleItemCount() {
		return getLastVisiblePosition() - getFirstVisiblePosition() + 1;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (mHeaderView != null) {
			measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
			mHeaderWidth = mHeaderView.getMeasuredWidth();
			mHeaderHeight = mHeaderView.getMeasuredHeight();
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (mHeaderView != null) {
			mHeaderView.layout(0, 0, mHeaderWidth, mHeaderHeight);
			configureHeaderView(getFirstVisiblePosition());
		}
	}

	/** 按第一行所在的组与子项更新悬停头 */
	public void configureHeaderView(int position) {
		if (mHeaderView == null || mAdapter == null || ((ExpandableListAdapter) mAdapter).getGroupCount() == 0) {
			mHeaderVisible = false;
			return;
		}
		long packed = getExpandableListPosition(position);
		int group = getPackedPositionGroup(packed);
		int child = getPackedPositionChild(packed);
		if (group < 0) {
			mHeaderVisible = false;
			return;
		}
		switch (mAdapter.getPinnedHeaderState(group, child)) {
		case PinnedExpandableListViewAdapter.PINNED_HEADER_GONE:
			mHeaderVisible = false;
			break;
		case PinnedExpandableListViewAdapter.PINNED_HEADER_VISIBLE:
			mAdapter.configurePinnedHeader(mHeaderView, group, child, 255);
			if (mHeaderView.getTop() != 0) {
				mHeaderView.layout(0, 0, mHeaderWidth, mHeaderHeight);
			}
			mHeaderVisible = true;
			break;
		case PinnedExpandableListViewAdapter.PINNED_HEADER_PUSHED_UP:
			View first = getChildAt(0);
			int bottom = first == null ? mHeaderHeight : first.getBottom();
			int y = bottom < mHeaderHeight ? bottom - mHeaderHeight : 0;
			mAdapter.configurePinnedHeader(mHeaderView, group, child, 255);
			if (mHeaderView.getTop() != y) {
				mHeaderView.layout(0, y, mHeaderWidth, mHeaderHeight + y);
			}
			mHeaderVisible = true;
			break;
		default:
			break;
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (mHeaderVisible) {
			drawChild(canvas, mHeaderView, getDrawingTime());
		}
	}

	/** 悬停头上的点击交给头本身（其中的按钮由适配器设置） */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (mHeaderVisible && ev.getY() <= mHeaderView.getBottom() && ev.getX() <= mHeaderWidth) {
			MotionEvent e = MotionEvent.obtain(ev);
			e.offsetLocation(0, -mHeaderView.getTop());
			boolean handled = mHeaderView.dispatchTouchEvent(e);
			e.recycle();
			if (handled) {
				return true;
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		configureHeaderView(firstVisibleItem);
	}
}
