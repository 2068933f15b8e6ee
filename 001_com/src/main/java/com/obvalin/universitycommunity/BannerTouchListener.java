/*
 * Marks the fragment's banner as touched for the length of a gesture, so ListTouchListener stops
 * forwarding list touches to the activity. It also tells the list view which view owns the
 * gesture.
 */
package com.obvalin.universitycommunity;

import android.view.MotionEvent;
import android.view.View;

final class BannerTouchListener implements View.OnTouchListener {
    final NewStuNearbyCateFragment fragment;

    BannerTouchListener(NewStuNearbyCateFragment newstunearbycatefragment) {
        this.fragment = newstunearbycatefragment;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        // Set on every event, including the first ACTION_DOWN; only the end of the gesture clears
        // it.
        fragment.touchLocked = true;
        int action = event.getAction();
        // ACTION_UP and ACTION_CANCEL end the gesture and release the lock.
        if (action != MotionEvent.ACTION_CANCEL && action != MotionEvent.ACTION_UP) {
            fragment.listView.delegateTouches(false, view);
        } else {
            fragment.touchLocked = false;
            fragment.listView.delegateTouches(true, null);
        }
        // Returning false leaves the ViewPager to handle paging itself.
        return false;
    }
}
