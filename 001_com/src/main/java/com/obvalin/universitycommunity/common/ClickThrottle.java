/*
 * Blocks repeated taps by making a view unclickable and posting a ReenableClickTask that makes it
 * clickable again after 1000 ms; a null view is ignored.
 */
package com.obvalin.universitycommunity.common;

import android.os.Handler;
import android.view.View;

/**
 * 点击间隔控制类，用于指定时间内限制点击
 */
public final class ClickThrottle
{
    /**
     * 限制间隔
     */
    private int delayMillis = 1000;

    /**
     * 临时性取消指定View的Click
     * @param view 要禁止点击事件的View
     */
    public final void disableClickTemporarily(final View view)
    {
        if (view != null)
        {
            view.setClickable(false);
            Handler handler = new Handler();
            handler.postDelayed(new ReenableClickTask(this, view), delayMillis);
        }
    }
}
