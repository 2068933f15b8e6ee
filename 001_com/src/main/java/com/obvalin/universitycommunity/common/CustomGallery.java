/*
 * A Gallery that cuts the horizontal speed of each fling to one sixth before normal handling, so a
 * fling travels past fewer items. For example, 1200 px/s becomes 200 px/s.
 */
package com.obvalin.universitycommunity.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * 自定义Gallery
 * 
 */
public class CustomGallery extends Gallery
{
    public CustomGallery(Context context)
    {
        this(context, null);
    }
    
    public CustomGallery(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }
    
    public CustomGallery(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
    
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY)
    {
        return super.onFling(e1, e2, velocityX / 6, velocityY);
    }
}
