/*
 * Touch listener built for the picture pager adapter. Because it returns true, the view it is
 * attached to never runs its own touch handling or click detection.
 */
package com.obvalin.universitycommunity;

import android.view.MotionEvent;
import android.view.View;

final class ViewPictureTouchConsumer implements View.OnTouchListener {
    final ViewPictureActivity.PicturePagerAdapter adapter;

    ViewPictureTouchConsumer(ViewPictureActivity.PicturePagerAdapter picturePagerAdapter) {
        this.adapter = picturePagerAdapter;
    }

    // Swallows every touch event.
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
