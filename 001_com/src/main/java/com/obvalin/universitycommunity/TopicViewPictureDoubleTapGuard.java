package com.obvalin.universitycommunity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Uses the activity's startTime, which the click guard also uses, so taps on either guarded view
 * count against the same one-second window.
 */
final class TopicViewPictureDoubleTapGuard implements View.OnTouchListener {

    final TopicViewPictureActivity activity;

    TopicViewPictureDoubleTapGuard(TopicViewPictureActivity topicViewPictureActivity) {
        activity = topicViewPictureActivity;
    }

    // Swallows a second touch within one second of the last accepted one
    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        // Other actions than ACTION_DOWN pass through. Returning true consumes the
        // touch, so the view's click never fires.
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - activity.startTime > 1000L) {
                activity.startTime = System.currentTimeMillis();
            } else {
                return true;
            }
        }
        return false;
    }
}
