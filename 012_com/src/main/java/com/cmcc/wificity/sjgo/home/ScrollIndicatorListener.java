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
        fragment.arrowLeft.setImageResource(R.drawable.left_arrow_selected);

        // The right arrow is active only when the view is scrolled away from the start (scrollX >
        // 0).
        if(fragment.horizontalScrollView.getScrollX() <= 0){
            fragment.arrowRight.setImageResource(R.drawable.right_arrow_unselectable);
        }else{
            fragment.arrowRight.setImageResource(R.drawable.right_arrow_selected);
        }
    }

    @Override
    public void onMiddle() {
        fragment.arrowRight.setImageResource(R.drawable.right_arrow_selected);
        fragment.arrowLeft.setImageResource(R.drawable.left_arrow_unselectable);

    }

    @Override
    public void onLeftEdge() {
        fragment.arrowRight.setImageResource(R.drawable.right_arrow_unselectable);

        // getDrawingRect gives the visible area in scrolled coordinates. The left arrow lights
        // only when contentRight reaches or passes its right side.
        Rect rect = new Rect();
        fragment.horizontalScrollView.getDrawingRect(rect);
        if (fragment.contentRight >= rect.right) {
            fragment.arrowLeft.setImageResource(R.drawable.left_arrow_selected);
        } else {
            fragment.arrowLeft.setImageResource(R.drawable.left_arrow_unselectable);
        }
    }
}
