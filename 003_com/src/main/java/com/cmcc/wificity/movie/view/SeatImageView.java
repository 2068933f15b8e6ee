/*
 * Image view for one seat that carries its seat data, an index and a public selected flag that
 * starts out true. Callers set and read these values, and nothing here changes the image based on
 * them.
 */
package com.cmcc.wificity.movie.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cmcc.wificity.movie.bean.CinemaSeatInfo;

public class SeatImageView extends ImageView
{
    private int index;
    /**
     * Public and true by default; this class itself never reads or changes it.
     */
    public boolean selected = true;
    private CinemaSeatInfo seatResult;

    public SeatImageView(Context context)
    {
        super(context);
    }

    public SeatImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SeatImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public int getIndex()
    {
        return index;
    }

    public CinemaSeatInfo getSeatResult()
    {
        return seatResult;
    }

    public void setIndex(int index)
    {
        this.index = index;
    }

    public void setSeatResult(CinemaSeatInfo seatResult)
    {
        this.seatResult = seatResult;
    }
}
