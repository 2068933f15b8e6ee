/*
 * On each finger lift it asks tagScrollView to recheck its scroll edge. Returning false leaves the
 * event unconsumed, so the scroll view still handles the touch itself.
 */
package com.cmcc.wificity.sjgo.home;

import android.view.MotionEvent;
import android.view.View;

final class TouchUpListener implements View.OnTouchListener {
    final HomeFragment fragment;

    TouchUpListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            fragment.tagScrollView.checkScrollEdge();
        }
        return false;
    }

}
