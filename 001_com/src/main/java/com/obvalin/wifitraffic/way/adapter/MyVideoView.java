/*
 * A VideoView that sizes itself to the space its parent offers rather than to the video's aspect
 * ratio.
 */
package com.obvalin.wifitraffic.way.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class MyVideoView extends VideoView {

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for EXACTLY and AT_MOST, so the view fills its
        // slot; only under UNSPECIFIED does it keep its current width or height.
        setMeasuredDimension(getDefaultSize(getWidth(), widthMeasureSpec), getDefaultSize(getHeight(), heightMeasureSpec));
    }

}
