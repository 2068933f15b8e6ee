/*
 * Consumes every touch on the view it is set on, so that view's own touch handling and click
 * listeners never run.
 */
package com.obvalin.universitycommunity;

import android.view.MotionEvent;
import android.view.View;

final class TopicViewPictureNoopTouchListener implements View.OnTouchListener {

    final TopicViewPictureActivity.PictureSlideAdapter holder;

    TopicViewPictureNoopTouchListener(TopicViewPictureActivity.PictureSlideAdapter pictureSlideAdapter) {
        holder = pictureSlideAdapter;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        // Returning true marks the event as handled, so it never reaches the view's onTouchEvent.
        return true;
    }
}
