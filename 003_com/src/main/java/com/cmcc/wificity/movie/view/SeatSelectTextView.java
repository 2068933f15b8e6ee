/*
 * TextView that holds a CinemaSeatInfo alongside its text, so code handling the view can get back
 * the seat it shows. The seat is stored as given, and the text is not derived from it.
 */
package com.cmcc.wificity.movie.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cmcc.wificity.movie.bean.CinemaSeatInfo;

public class SeatSelectTextView extends TextView
{
    private CinemaSeatInfo seatResult;

    public SeatSelectTextView(Context context)
    {
        super(context);
    }

    public SeatSelectTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SeatSelectTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public CinemaSeatInfo getSeatResult()
    {
        return seatResult;
    }

    public void setSeatResult(CinemaSeatInfo seatResult)
    {
        this.seatResult = seatResult;
    }
}
