/*
 * Plain TextView subclass that adds no behaviour; its three standard constructors let it be
 * created from code or inflated from layout XML, with or without a default style.
 */
package com.cmcc.wificity.movie.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SeatIndexTextView extends TextView
{
    public SeatIndexTextView(Context context)
    {
        super(context);
    }

    public SeatIndexTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SeatIndexTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
}
