/*
 * A TextView that accepts a touch only where it has drawn something, so a press on its transparent
 * parts is not claimed by it.
 */
package com.obvalin.universitycommunity.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 设置不规则的textView 不规则设置为按钮响应
 * 
 */
public class IrregularTextView extends TextView
{
    
    public IrregularTextView(Context context, AttributeSet attr)
    {
        super(context, attr);
    }
    
    public IrregularTextView(Context context, AttributeSet attr, int defStyle)
    {
        super(context, attr, defStyle);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        boolean main = false;
        float x = event.getX();
        float y = event.getY();
        
        // On every touch event the whole view is drawn into a new full-size bitmap to read the
        // pixel under the finger. A non-zero alpha byte counts as a hit.
        Bitmap b = Bitmap.createBitmap(getWidth(), getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        draw(c);
        
        int px = (int)x;
        int py = (int)y;
        if (px >= 0 && px < getWidth() && py >= 0 && py < getHeight())
        {
            // 这里获取bitmap上点击位置处的像素
            main = (((b.getPixel(px, py)) & 0xff000000) != 0);
        }
        // Only ACTION_DOWN is filtered. A miss, or a point outside the bounds, returns false so
        // the gesture is not claimed. Later events of an accepted gesture go to the normal
        // handler.
        if (main || event.getAction() != MotionEvent.ACTION_DOWN)
        {
            return super.onTouchEvent(event);
        }
        else
        {
            return false;
        }
    }
}
