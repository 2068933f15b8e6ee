package com.obvalin.universitycommunity;

import android.view.MotionEvent;
import android.view.View;

final class MainTouchListener implements View.OnTouchListener {
    final NewStuMainActivity activity;

    MainTouchListener(NewStuMainActivity newstumainactivity) {
        this.activity = newstumainactivity;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        int event = motionevent.getAction();
        // 1 is ACTION_UP and 3 is ACTION_CANCEL. While a gesture continues, the touched view is
        // passed; when it ends, true and null are passed.
        if (event != 3 && event != 1) {
            this.activity.scrollView.setForwarding(false, view);
        } else {
            this.activity.scrollView.setForwarding(true, null);
        }
        // Returns false so the view still receives the event.
        return false;
    }
}
