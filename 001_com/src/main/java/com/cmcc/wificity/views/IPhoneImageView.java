/*
 * Gives a WebImageViewTwo a pressed look and its own click callback: onTouchEvent darkens the
 * image on touch-down through a color filter, restores it on up or cancel, and on up calls the
 * listener set by setIPhoneListener.
 */
package com.cmcc.wificity.views;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class IPhoneImageView extends WebImageViewTwo {    
	
    public IPhoneImageView(Context context) {
        this(context, null);
    }    

    public IPhoneImageView(Context context, AttributeSet attrs) {
        super(context, attrs);    
    }

 
    /**
     * Adds brightness to the red, green and blue offsets of an identity color matrix; -50 lowers
     * each channel by 50 out of 255, and 0 leaves the image unchanged.
     */
    private void changeLight(int brightness)
    {
    	ColorMatrix matrix = new ColorMatrix();
    		matrix.set(new float[] { 1, 0, 0, 0, brightness, 0, 1, 0, 0, brightness,
            0, 0, 1, 0, brightness, 0, 0, 0, 1, 0 });
    	ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
    	this.setColorFilter(filter);
    }
    
    //处理触摸事件，以便动态调整图片的颜色值以覆盖式处理
    public boolean onTouchEvent(MotionEvent event)
    {
    	
    	switch(event.getAction())
    	{
    	case MotionEvent.ACTION_DOWN:
    		changeLight(-50);
    		break;
    	case MotionEvent.ACTION_CANCEL:
    		changeLight(0);
    		break;
    	case MotionEvent.ACTION_UP:
    		changeLight(0);
    		if(onClickListener!=null)
    		{
    			onClickListener.onClick(this);
    		}
    		break;
    		default:
    			break;
    	}
    	// Consuming every event keeps the rest of the gesture, including the up or cancel that
    	// removes the darkening, coming to this view.
    	return true;
    }
    private View.OnClickListener onClickListener;
    public void setIPhoneListener(View.OnClickListener l)
    {
    	this.onClickListener=l;
    }
    

	    
}
