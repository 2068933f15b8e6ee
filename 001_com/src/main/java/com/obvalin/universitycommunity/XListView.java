/*
 * ListView with a pull-down refresh header and a pull-up load-more footer. While the list is at
 * the top, finger movement grows the header's visible height by the travel divided by 1.8.
 * Releasing past headerHeight calls onRefresh and sets xState to 1. Releasing at the last item
 * with the footer's bottom margin above 50 starts load more and sets xState to 2. The spring-back
 * after a release is a 400 ms Scroller animation, applied in computeScroll to either the header
 * height or the footer margin, depending on scrollTarget. Callers end each operation with
 * stopRefresh or stopLoadMore. The list also forwards scroll events to a user listener. It
 * intercepts touches only when the gesture is at least as vertical as it is horizontal, until an
 * XViewPager header is removed.
 */
package com.obvalin.universitycommunity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.cmcc.wificity.R;

public class XListView extends ListView implements AbsListView.OnScrollListener {

    private Scroller scroller; // used for scroll back

    /**
     * setOnScrollListener stores the caller's listener here, while the list itself stays
     * registered with the superclass and forwards every event.
     */
    private AbsListView.OnScrollListener scrollListener; // user's scroll listener

    // the interface to trigger refresh and load more.
    private XListViewListener listener;

    // 上次触摸点Y
    private float lastTouchY = -1;

    // 头部
    public XViewPager headerViewPager;
    private XListViewHeader headerView;
    private TextView headerTime;

    public XListViewFooter footer;

    // 头部内容
    RelativeLayout headerContent;

    // 正在回弹的是头部或者底部(0:头部，1:底部)
    private int scrollTarget;
    // 头部高度,用来判断松手时是否触发刷新
    int headerHeight;
    // 总项数
    private int lastTotalCount;
    // 当前状态(0:空闲，1:刷新中，2:加载更多中)
    private int xState;
    /**
     * Ensures the footer is added only once, on the first setAdapter call, no matter how often
     * adapters are swapped.
     */
    private boolean footerAdded = false;

    private boolean pullRefreshEnabled = true; // 是否下拉刷新
    private boolean pullLoadEnabled; // 是否载入更多
    // 是否在刷新中
    private boolean refreshing = false;

    // 是否在load more中
    private boolean loadingMore;

    /**
     * Becomes true once an XViewPager header is removed; after that, interception falls back to
     * plain ListView behaviour.
     */
    private boolean interceptDisabled = false;

    private GestureDetector gestureDetector;

    /**
     * 手势控制器类
     *
     */
    final class HeaderGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * 纵向滑动不小于横向滑动时返回true
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // For example, a move of 10 px across and 10 px down counts as vertical and returns
            // true.
            return Math.abs(distanceY) >= Math.abs(distanceX);
        }// onScroll
    }

    public XListView(Context context) {
        super(context);
        initView(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * return current scroll state
     */
    public int getXState() {
        return this.xState;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (this.interceptDisabled) {
            return super.onInterceptTouchEvent(ev);
        }
        // Both the ListView and the detector must agree, so a mostly horizontal drag is left to a
        // child such as the header pager.
        return (super.onInterceptTouchEvent(ev) && this.gestureDetector.onTouchEvent(ev));
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        lastTotalCount = totalItemCount;
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }// onScroll

    /**
     * 将滚动状态变化转发给用户的监听器
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }// if
    }// onScrollStateChanged

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // request Y is -1 or not.
        if (lastTouchY == -1) {
            lastTouchY = ev.getRawY();
        }// if
        switch (ev.getAction()) {
            // 按下
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getRawY();
                break;
            // 移动
            case MotionEvent.ACTION_MOVE:
                // For example, a finger travel of 36 px grows the header by 20 px, because the
                // delta is divided by 1.8 below.
                final float deltaY = ev.getRawY() - lastTouchY;
                lastTouchY = ev.getRawY();
                // 是否是头
                if ((getFirstVisiblePosition() == 0) && ((headerView.getVisiableHeight() > 0) || (deltaY > 0))) {
                    // 计算拖动的高度
                    float temp = deltaY / 1.8f;
                    // 设置View的高度
                    headerView.setVisiableHeight((int) temp + headerView.getVisiableHeight());
                    // The header's hint state changes only while pull refresh is enabled and no
                    // refresh is running.
                    if (pullRefreshEnabled && !refreshing) {
                        if (headerView.getVisiableHeight() > headerHeight) {
                            // 释放刷新
                            headerView.setState(1);
                        } else {
                            // 下拉刷新
                            headerView.setState(0);
                        }
                    }
                    // 滑到顶部
                    setSelection(0);
                    // 通知滚动监听
                    notifyScrollListener();
                    break;
                }
                // 判断是否是最后一项
                if ((getLastVisiblePosition() == (lastTotalCount - 1)) && (footer.getBottomMargin() <= 0)) {
                }
                break;
            // Handles every action other than down and move, including up and cancel.
            default:
                // reset
                lastTouchY = -1;
                // 判断是否是头且不在刷新中
                if (getFirstVisiblePosition() == 0) {
                    // invoke refresh
                    if (xState != 1 && pullRefreshEnabled && (headerView.getVisiableHeight() > headerHeight)) {
                        refreshing = true;
                        headerView.setState(2);
                        xState = 1;
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    }
                    // Runs after every release at the top; once a refresh has started, this
                    // settles the header at headerHeight instead of zero.
                    resetHeaderHeight();
                    // 是否是最后一项
                } else if (getLastVisiblePosition() == (lastTotalCount - 1)) {
                    // invoke load more.
                    if (pullLoadEnabled && (footer.getBottomMargin() > 50)) {
                        // 开始载入更多()
                        startLoadMore();
                    }
                    int bottomMargin = footer.getBottomMargin();
                    if (bottomMargin > 0) {
                        scrollTarget = 1;
                        // Animates the footer's bottom margin from its current value back to 0.
                        scroller.startScroll(0, bottomMargin, 0, -bottomMargin, 400);
                        invalidate();
                    }// if
                }// if
                break;
        }// switch
        return super.onTouchEvent(ev);
    }// onTouchEvent

    @Override
    public boolean removeHeaderView(View v) {
        if (v instanceof XViewPager) {
            // Once the pager header is gone, the gesture test in onInterceptTouchEvent is no
            // longer applied.
            this.interceptDisabled = true;
        }
        return super.removeHeaderView(v);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (footerAdded == false) {
            footerAdded = true;
            // 添加FooterView
            addFooterView(footer, null, false);
        }// if
        super.setAdapter(adapter);
    }// setAdapter

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        scrollListener = l;
    }// setOnScrollListener

    /**
     * 启用或者关闭上拉加载
     */
    public void setPullLoadEnable(boolean enabled) {
        pullLoadEnabled = enabled;
        if (pullLoadEnabled) {
            footer.hide();
            footer.setOnClickListener(null);
        } else {
            loadingMore = false;
            footer.show();
            footer.setState(0);
            footer.setOnClickListener(new XListViewRetryListener(this));
        }
    }

    /**
     * 启用或者关闭下拉刷新
     */
    public void setPullRefreshEnable(boolean enabled) {
        // Only the header content's visibility changes, and INVISIBLE keeps its space. Touch moves
        // still resize the header; the flag only blocks the hint states and the refresh trigger.
        pullRefreshEnabled = enabled;
        if (!pullRefreshEnabled) {
            headerContent.setVisibility(View.INVISIBLE);
        } else {
            headerContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * set refresh time
     */
    /** Lets the list take touches again (true) or not (false), e.g. while a header pager swipes. */
    public void setEnableScoll(boolean enabled) {
        // Enables or disables the whole view through setEnabled.
        setEnabled(enabled);
    }

    public void setRefreshTime(String time) {
        // headerTime is the time text view found inside the header layout in initView.
        headerTime.setText(time);
    }

    // 设置ListView的监听器
    public void setXListViewListener(XListViewListener l) {
        listener = l;
    }

    // =======================================================================
    // private function
    // =======================================================================

    /**
     * 初始化View
     */
    private void initView(Context context) {
        // 添加手势控制
        gestureDetector = new GestureDetector(new HeaderGestureListener());
        // ListView去掉边缘效果
        setFadingEdgeLength(0);
        scroller = new Scroller(context, new DecelerateInterpolator());
        // XListView need the scroll event, and it will dispatch the event to
        // user's listener (as a proxy).
        super.setOnScrollListener(this);
        // init header view
        headerView = new XListViewHeader(context);
        headerView.setOnClickListener(new XListViewEmptyClickListener(this));

        headerViewPager = new XViewPager(context);
        // The pager is added before the refresh header, so it sits above the refresh header in the
        // list.
        addHeaderView(headerViewPager);

        // 获得头部内容
        headerContent = (RelativeLayout) headerView.findViewById(R.id.xlistview_header_content);
        // 获得时间
        headerTime = (TextView) headerView.findViewById(R.id.xlistview_header_time);
        // Added as not selectable.
        addHeaderView(headerView, null, false);
        // init footer view
        setFooterDividersEnabled(false);
        // Only created here; setAdapter adds it to the list.
        footer = new XListViewFooter(context);
        headerView.getViewTreeObserver().addOnGlobalLayoutListener(new XListViewLayoutListener(this));
    }

    private void notifyScrollListener() {
        if (scrollListener instanceof OnXScrollListener) {
            AbsListView.OnScrollListener xScrollListener = scrollListener;
        }
    }

    // 重置头部高度
    private void resetHeaderHeight() {
        // 获得头部高度
        int visiableHeight = headerView.getVisiableHeight();
        if (visiableHeight == 0) {
            return;
        }
        // 正在刷新且头部未完全显示时不回弹
        if (refreshing && (visiableHeight <= headerHeight)) {
            return;
        }
        // 回弹后的高度
        int finalHeight = 0;
        if (refreshing && (visiableHeight > headerHeight)) {
            finalHeight = headerHeight;
        }
        // 头部回弹
        scrollTarget = 0;
        // 滚动到某点
        scroller.startScroll(0, visiableHeight, 0, finalHeight - visiableHeight, 400);
        invalidate();
    }

    /**
     * 开始加载更多
     */
    final void startLoadMore() {
        // Ignored while a load is already running, so onLoadMore fires once per load.
        if (xState != 2) {
            loadingMore = true;
            footer.setState(2);
            xState = 2;
            if (listener != null) {
                listener.onLoadMore();
            }// if
        }// if
    }

    /**
     * stop refresh, reset header view.
     */
    public final void stopRefresh() {
        // Resets xState to 0 unconditionally, which also clears a load-more state; the header
        // springs back only if a refresh was running.
        xState = 0;
        if (refreshing == true) {
            refreshing = false;
            resetHeaderHeight();
        }
    }

    /**
     * stop load more, reset footer view.
     */
    public final void stopLoadMore() {
        // Also resets xState to 0 unconditionally, then returns the footer to its normal hint if a
        // load was running.
        xState = 0;
        if (loadingMore == true) {
            loadingMore = false;
            footer.setState(0);
        }
    }

    @Override
    public void computeScroll() {
        // On each frame, the scroller's current Y becomes the header height or the footer margin,
        // and postInvalidate requests the next frame until the animation ends.
        if (scroller.computeScrollOffset()) {
            if (scrollTarget == 0) {
                // 头部滑动
                headerView.setVisiableHeight(scroller.getCurrY());

            } else {
                // 底部滑动
                footer.setBottomMargin(scroller.getCurrY());
            }
            postInvalidate();
            notifyScrollListener();
        }
        super.computeScroll();
    }

    /**
     * Marker type that notifyScrollListener checks the stored scroll listener against.
     */
    public static interface OnXScrollListener extends AbsListView.OnScrollListener {
    }

    /**
     * 刷新与加载更多的回调
     */
    @SuppressWarnings("UnusedDeclaration")
    public interface XListViewListener {
        public void onLoadMore();

        public void onRefresh();
    }

    /** The listener under the names its callers use. */
    public interface OnRefreshListener extends XListViewListener {
    }

    public interface IXListViewListener extends XListViewListener {
    }

}// class
