/*
 * Turns a single tap seen by a GestureDetector into a click on the owning MyFrameLayout. If the
 * layout has a click listener, that listener is called with the layout and the tap counts as
 * consumed. Otherwise the default handler's result is returned.
 */
package com.obvalin.universitycommunity.common;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 监听单击手势并转发给MyFrameLayout的点击监听器
 */
final class FrameTapListener extends GestureDetector.SimpleOnGestureListener
{
    final MyFrameLayout layout;

    FrameTapListener(MyFrameLayout layout)
    {
        this.layout = layout;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean onSingleTapUp(final MotionEvent e)
    {
        boolean result = false;
        if (layout.clickListener != null)
        {
            layout.clickListener.onClick(layout);
            result = true;
        }
        else
        {
            result = super.onSingleTapUp(e);
        }
        return result;
    }
}
