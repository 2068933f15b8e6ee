/*
 * Turns list scrolling into category paging. onScroll works out the scroll direction from the
 * first visible position and the first child's screen y. On each idle, onScrollStateChanged checks
 * whether the list rests at the top or bottom edge. The first idle at an edge arms it by recording
 * the edge row and its screen y. A later idle with the same row and y calls previousCategory or
 * nextCategory on the PageEdgeListener and resets the recorded state. When every row fits on
 * screen, touch handling is handed back through restoreTouch instead.
 */
package com.cmcc.wificity.activity;

import android.view.View;
import android.widget.AbsListView;

public final class EdgeScrollListener implements android.widget.AbsListView.OnScrollListener {
    public interface PageEdgeListener {
        void nextCategory();
        void previousCategory();
        void restoreTouch();
    }

    private PageEdgeListener listener;
    /**
     * Position and screen y of the row last seen resting at the bottom edge; 0 and 0 mean the
     * bottom edge is not armed.
     */
    private int lastBottomChild;
    private int lastBottomChildTop;
    /**
     * Position and screen y of the row last seen resting at the top edge; -1 and -1 mean the top
     * edge is not armed.
     */
    private int lastTopChild;
    private int lastTopChildTop;
    /**
     * Screen y of the first child at the previous onScroll, or -1 when none has been sampled since
     * the last reset.
     */
    private int lastItemChild;
    private boolean touchScrolling;
    private int scrollState;
    /**
     * Direction read on idle: 1 while moving toward later rows, 0 toward earlier rows;
     * lastScrolling keeps the last decided direction for samples where nothing moved.
     */
    private int scrolling;
    private int lastScrolling;
    /**
     * First visible position at the previous onScroll, used to detect row-level movement before
     * falling back to pixel movement.
     */
    private int firstItem;

    public EdgeScrollListener(PageEdgeListener listener) {
        lastBottomChild = 0;
        lastBottomChildTop = 0;
        lastTopChild = -1;
        lastTopChildTop = -1;
        lastItemChild = -1;
        touchScrolling = false;
        scrollState = 0;
        scrolling = 0;
        lastScrolling = 0;
        firstItem = 0;
        this.listener = listener;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // When the first visible position is 0 and the last is totalItemCount - 1 (for example 0
        // and 9 with 10 rows), touch is handed back and no direction is sampled.
        if (view.getFirstVisiblePosition() == 0 && view.getLastVisiblePosition() == totalItemCount - 1) {
            listener.restoreTouch();
            return;
        }
        // Otherwise the list's touch listener is removed so the list scrolls by itself;
        // restoreTouch puts it back once all rows fit.
        view.setOnTouchListener(null);
        // getChildAt(0) below needs at least one child, so a list with no children returns here.
        if ((view.getFirstVisiblePosition() == 0 && view.getLastVisiblePosition() == view.getCount() - 1)
                || view.getChildCount() <= 0)
            return;
        // first visible child sits at index 0 among the list's children
        View firstSubItem = view.getChildAt(0);
        int childLoc[] = new int[2];
        firstSubItem.getLocationOnScreen(childLoc);
        // A change of first visible position decides the direction directly, e.g. going from 3 to
        // 4 sets 1, toward later rows.
        if (view.getFirstVisiblePosition() != firstItem) {
            if (view.getFirstVisiblePosition() > firstItem) {
                scrolling = 1;
                lastScrolling = 1;
            } else {
                scrolling = 0;
                lastScrolling = 0;
            }
            firstItem = view.getFirstVisiblePosition();
        } else if (lastItemChild != -1)
            if (lastItemChild > childLoc[1]) {
                scrolling = 1;
                lastScrolling = 1;
            } else if (lastItemChild < childLoc[1]) {
                scrolling = 0;
                lastScrolling = 0;
            } else {
                scrolling = lastScrolling;
            }
        // Kept for the next onScroll comparison.
        lastItemChild = childLoc[1];
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Edge checks run only when idle.
        switch (scrollState) {
            default:
                break;

            case SCROLL_STATE_TOUCH_SCROLL:
                touchScrolling = true;
                break;

            case SCROLL_STATE_FLING:
                touchScrolling = false;
                break;

            case SCROLL_STATE_IDLE:
                touchScrolling = false;
                // Only the edge matching the last direction is checked: 0 checks the top and 1
                // checks the bottom.
                switch (scrolling) {
                    default:
                        break;

                    case 0:
                        if (view.getFirstVisiblePosition() == 0) {
                            View top = view.getChildAt(0);
                            int w[] = new int[2];
                            top.getLocationOnScreen(w);
                            int topTemp = w[1];
                            // The first idle at the top arms the check, e.g. position 0 at y 120
                            // replaces -1 and -1, and the method stops here.
                            if(view.getFirstVisiblePosition() != lastTopChild && lastTopChildTop != topTemp) {
                                lastTopChild = view.getFirstVisiblePosition();
                                lastTopChildTop = topTemp;
                                break;
                            }
                            // A later idle still at position 0 and y 120 means the user pushed
                            // against the top without moving. The previous category is requested,
                            // and all tracking resets, lastItemChild included, so the next list
                            // starts fresh.
                            if(view.getFirstVisiblePosition() == lastTopChild && lastTopChildTop == topTemp) {
                                listener.previousCategory();
                                scrolling = 0;
                                lastTopChildTop = -1;
                                lastTopChild = -1;
                                lastItemChild = -1;
                                lastBottomChild = 0;
                                lastBottomChildTop = 0;
                                break;
                            }
                        }

                        // Any other idle outcome disarms both edges, so the user must reach an
                        // edge again.
                        lastTopChild = -1;
                        lastTopChildTop = -1;
                        lastBottomChild = 0;
                        lastBottomChildTop = 0;
                        break;

                    case 1:
                        // Mirror of the top case, using the last child, whose screen y stays fixed
                        // once the list cannot scroll further.
                        if (view.getLastVisiblePosition() == view.getCount() - 1) {
                            View bottom = view.getChildAt(view.getChildCount() - 1);
                            int w[] = new int[2];
                            bottom.getLocationOnScreen(w);
                            int bottomTemp = w[1];
                            if(view.getLastVisiblePosition() != lastBottomChild && lastBottomChildTop != bottomTemp) {
                                lastBottomChild = view.getLastVisiblePosition();
                                lastBottomChildTop = bottomTemp;
                                break;
                            }
                            if(view.getLastVisiblePosition() == lastBottomChild && lastBottomChildTop == bottomTemp) {
                                listener.nextCategory();
                                scrolling = 0;
                                lastTopChildTop = -1;
                                lastTopChild = -1;
                                lastItemChild = -1;
                                lastBottomChild = 0;
                                lastBottomChildTop = 0;
                                break;
                            }
                        }

                        lastTopChild = -1;
                        lastTopChildTop = -1;
                        lastBottomChild = 0;
                        lastBottomChildTop = 0;
                        break;
                }
                break;
        }
    }
}
