package com.obvalin.universitycommunity;

import android.view.MotionEvent;
import android.view.View;

final class BannerTouchListener implements View.OnTouchListener {
    final NewStuNearbyCateFragment fragment;

    BannerTouchListener(NewStuNearbyCateFragment newstunearbycatefragment) {
        this.fragment = newstunearbycatefragment;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        // Locks touch forwarding for the whole gesture, so ListTouchListener does not pass banner
        // drags to the activity.
        fragment.touchLocked = true;
        int e = event.getAction();
        // 1 is ACTION_UP and 3 is ACTION_CANCEL; these end the gesture and release the lock.
        if (e != 3 && e != 1) {
            fragment.listView.delegateTouches(false, view);
        } else {
            fragment.touchLocked = false;
            fragment.listView.delegateTouches(true, null);
        }
        // Returns false so the pager still scrolls.
        return false;
    }
}
