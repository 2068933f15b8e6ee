/*
 * A ScrollView that owns a ScrollStateTracker from ScrollTrackerFactory and exposes the tracker's
 * scrolling flag through ScrollStateView. WebImageView reads that flag to defer image loading
 * during a scroll. The tracker is updated after every layout pass and is sent a message on each
 * finger lift.
 */
package com.cmcc.wificity.sjgo.view;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.cylalix.pulltorefresh.library.ScrollStateTracker;
import com.cylalix.pulltorefresh.library.ScrollStateView;
import com.cylalix.pulltorefresh.library.ScrollTrackerFactory;

public class ScrollViewWithDealImageView extends ScrollView implements ScrollStateView
{
	public ScrollViewWithDealImageView(Context context)
	{
		super(context);
		initRefreshController();
	}

	public ScrollViewWithDealImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initRefreshController();
	}

	public ScrollViewWithDealImageView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initRefreshController();
	}

	private void initRefreshController()
	{
		// Every constructor runs this, so refreshController is set before isScrolling, onLayout or
		// onTouchEvent can read it.
		this.refreshController = ScrollTrackerFactory.create(this);
	}

	@Override
	public final boolean isScrolling()
	{
		return this.refreshController.scrolling;
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b)
	{
		super.onLayout(changed, l, t, r, b);
		this.refreshController.update();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		ScrollStateTracker tracker = this.refreshController;
		// on finger lift, hand the scroll view to the tracker's handler
		if (event.getAction() == MotionEvent.ACTION_UP && tracker.view instanceof ScrollView)
		{
			// The message carries what = 1 and the tracker's view. The event still reaches
			// ScrollView afterwards, so normal scrolling and flinging are unchanged.
			Message message = new Message();
			message.what = 1;
			message.obj = tracker.view;
			tracker.handler.sendMessage(message);
		}
		return super.onTouchEvent(event);
	}

	private ScrollStateTracker	refreshController;
}
