/*
 * Hides the touched view on its first touch event and returns true, consuming the event so the
 * view's own click handling never sees it.
 */
package com.obvalin.universitycommunity;

import android.view.MotionEvent;
import android.view.View;

final class HideOnTouchListener implements View.OnTouchListener {
    final NewStuFragmentsActivity activity;

    HideOnTouchListener(NewStuFragmentsActivity newstufragmentsactivity) {
        this.activity = newstufragmentsactivity;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        view.setVisibility(View.GONE);
        return true;
    }
}
