/*
 * Sets HomeFragment's two tag-strip arrows as tagScrollView reports reaching an edge or the
 * middle. onMiddle marks both arrows selectable.
 */
package com.cmcc.wificity.sjgo.home;

import android.graphics.Rect;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.view.ScrollEdgeListener;

final class ScrollIndicatorListener implements ScrollEdgeListener {
    final HomeFragment fragment;

    ScrollIndicatorListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRightEdge() {
        fragment.leftArrow.setImageResource(R.drawable.left_arrow_selected);

        // A scrollX of 0 at the right edge means the strip never moved, so the right arrow is
        // shown unselectable.
        if(fragment.tagScrollView.getScrollX() <= 0){
            fragment.rightArrow.setImageResource(R.drawable.right_arrow_unselectable);
        }else{
            fragment.rightArrow.setImageResource(R.drawable.right_arrow_selected);
        }
    }

    @Override
    public void onMiddle() {
        fragment.rightArrow.setImageResource(R.drawable.right_arrow_selected);
        fragment.leftArrow.setImageResource(R.drawable.left_arrow_selected);

    }

    @Override
    public void onLeftEdge() {
        fragment.rightArrow.setImageResource(R.drawable.right_arrow_unselectable);

        Rect rect = new Rect();
        fragment.tagScrollView.getDrawingRect(rect);
        // The drawing rect ends at scrollX plus the view width. The left arrow lights only when
        // totalScrollWidth reaches that point; for example, with width 480 and scrollX 0, a total
        // of 800 lights it and 300 does not.
        if (fragment.totalScrollWidth >= rect.right) {
            fragment.leftArrow.setImageResource(R.drawable.left_arrow_selected);
        } else {
            fragment.leftArrow.setImageResource(R.drawable.left_arrow_unselectable);
        }
    }
}
