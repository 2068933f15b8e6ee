/*
 * A HorizontalScrollView that remembers the scroll offset on each checkScrollEdge call and posts a
 * ScrollStateChecker to run checkInterval milliseconds later. The stop listener is only stored
 * here.
 */
package com.cmcc.wificity.sjgo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollView extends HorizontalScrollView
{
	int				lastScrollX;

	int				childrenWidth	= 0;

	int				checkInterval	= 100;

	Runnable		scrollChecker	= new ScrollStateChecker(this);

	ScrollEdgeListener	scrollStopListener;

	public MyHorizontalScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public final void checkScrollEdge()
	{
		lastScrollX = getScrollX();
		postDelayed(scrollChecker, checkInterval);
		// The children's widths are summed only while childrenWidth is still 0 or less. As a
		// result, later resizes are never reflected.
		if (childrenWidth > 0)
			return;
		for (int i = 0; i < getChildCount(); i++)
			childrenWidth += getChildAt(i).getWidth();

	}

	/**
	 * 设置滚动结束监听
	 * 
	 * @param scrollStopListener
	 */
	public void setOnScrollStopListner(ScrollEdgeListener scrollStopListener)
	{
		this.scrollStopListener = scrollStopListener;
	}
}
