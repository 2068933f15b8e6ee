/*
 * Drops repeated taps on the picture screen: a touch-down within one second of the last accepted
 * one is consumed, and all other touches pass on.
 */
package com.obvalin.universitycommunity;

import android.view.MotionEvent;
import android.view.View;

final class TopicViewPictureClickGuard implements View.OnTouchListener {

    final TopicViewPictureActivity activity;

    TopicViewPictureClickGuard(TopicViewPictureActivity topicViewPictureActivity) {
        activity = topicViewPictureActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            // startTime is shared with the activity. With startTime 4000, a touch at 4600 gives
            // 600 and is consumed; a touch at 5200 gives 1200, is accepted, and sets startTime to
            // 5200.
            if (System.currentTimeMillis() - activity.startTime > 1000L) {
                activity.startTime = System.currentTimeMillis();
            } else {
                return true;
            }
        }
        return false;
    }
}
