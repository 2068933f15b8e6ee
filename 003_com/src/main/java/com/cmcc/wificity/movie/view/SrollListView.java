/*
 * ListView that asks for the full height of all its rows instead of the height it is offered, so
 * it shows every row at once.
 */
package com.cmcc.wificity.movie.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class SrollListView extends ListView
{
    public SrollListView(Context context)
    {
        super(context);
    }

    public SrollListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SrollListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // AT_MOST with a huge size lets ListView add up the heights of all rows. Shifting right by
        // 2 keeps the size within the bits a MeasureSpec reserves for size, below the two mode
        // bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
