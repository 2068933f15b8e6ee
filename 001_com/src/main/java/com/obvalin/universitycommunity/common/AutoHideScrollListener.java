/*
 * Shows an indicator view while a list scrolls and hides it once a second passes with no non-idle
 * scroll callback. onScrollStateChanged stores the latest state, and onScroll, while that state is
 * not idle, shows the indicator and re-posts a HideIndicatorTask 1000 ms later.
 */
package com.obvalin.universitycommunity.common;

import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;

/**
 * 自动隐藏滚动监听器
 */
public final class AutoHideScrollListener implements AbsListView.OnScrollListener
{
    private final int hideDelayMillis = 1000;
    private Handler handler = new Handler();
    private Runnable hideRunnable = new HideIndicatorTask(this);

    /**
     * 要隐藏的显示指示的View
     */
    View indicatorView;

    /**
     * 构造函数
     * @param indicatorView View
     */
    public AutoHideScrollListener(View indicatorView)
    {
        this.indicatorView = indicatorView;
    }

    private int scrollState;

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
        {
            indicatorView.setVisibility(View.VISIBLE);
            // Cancelling the pending hide before posting keeps one hide queued, so an earlier post
            // cannot hide the indicator in the middle of a scroll.
            handler.removeCallbacks(hideRunnable);
            handler.postDelayed(hideRunnable, hideDelayMillis);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState)
    {
        this.scrollState = scrollState;
    }
}
