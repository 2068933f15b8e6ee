package com.obvalin.universitycommunity;

import android.view.MotionEvent;
import android.view.View;

final class MainTouchListener implements View.OnTouchListener {
    final NewStuMainActivity activity;

    MainTouchListener(NewStuMainActivity newstumainactivity) {
        this.activity = newstumainactivity;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        int action = motionevent.getAction();
        // While a gesture continues, the touched view is passed; when it ends (ACTION_UP or
        // ACTION_CANCEL), true and null are passed.
        if (action != MotionEvent.ACTION_CANCEL && action != MotionEvent.ACTION_UP) {
            this.activity.scrollView.setForwarding(false, view);
        } else {
            this.activity.scrollView.setForwarding(true, null);
        }
        // Returns false so the view still receives the event.
        return false;
    }
}
