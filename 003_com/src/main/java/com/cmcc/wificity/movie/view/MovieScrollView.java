/*
 * ScrollView that can hold a ScrollViewListener given through its setter and passes every scroll
 * change on to ScrollView's own handling.
 */
package com.cmcc.wificity.movie.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MovieScrollView extends ScrollView
{
    private ScrollViewListener scrollViewListener;

    public MovieScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public MovieScrollView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        // The superclass call must stay so the base scroll handling still runs.
        super.onScrollChanged(l, t, oldl, oldt);
        if(this.scrollViewListener != null)
            ;
    }

    public void setScorllViewListener(
            ScrollViewListener scrollViewListener)
    {
        this.scrollViewListener = scrollViewListener;
    }
}
