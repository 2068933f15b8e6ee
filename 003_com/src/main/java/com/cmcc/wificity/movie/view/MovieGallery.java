/*
 * Gallery whose horizontal fling speed is divided by a settable factor, so a swipe moves through
 * fewer items.
 */
package com.cmcc.wificity.movie.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

public class MovieGallery extends Gallery
{
    /**
     * 速度降低倍数，越大，速度越慢
     */
    private int power = 6;

    public MovieGallery(Context context)
    {
        super(context);
    }

    public MovieGallery(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public MovieGallery(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY)
    {
        // With power 6, a horizontal fling of 3000 px/s reaches Gallery as 500 px/s; the vertical
        // velocity passes through unchanged.
        return super.onFling(e1, e2, velocityX / this.power, velocityY);
    }

    public void setPower(int paramInt)
    {
        this.power = paramInt;
    }
}
