/*
 * A GridView that always measures its height under an AT_MOST limit, so it reports the full height
 * of its rows instead of scrolling them itself.
 */
package com.obvalin.universitycommunity.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 嵌套到mScrollView的gridview
 * 
 */
public class MyGridView extends GridView
{
    
    public MyGridView(Context context)
    {
        super(context);
    }
    
    public MyGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    public MyGridView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
    
    /**
     * 
     * 高度按最大值测量，以显示全部条目
     * 
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The shift keeps the size within the bits a MeasureSpec reserves for size, since the top
        // two bits hold the mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
    
}
