/*
 * Forwards the list's touch events to the hosting activity's onTouchEvent unless the fragment's
 * touchLocked flag is set. It returns false so the list still scrolls normally.
 */
package com.obvalin.universitycommunity;

import android.view.MotionEvent;
import android.view.View;

final class ListTouchListener implements View.OnTouchListener {
    final NewStuExpandableBaseFragment fragment;

    ListTouchListener(NewStuExpandableBaseFragment fragment) {
        this.fragment = fragment;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        if (!fragment.touchLocked)
            fragment.getActivity().onTouchEvent(motionevent);
        return false;
    }
}
