/*
 * A ScrollView that, when switched by setForwarding, hands every touch event to another view
 * instead of handling the event itself.
 */
package com.obvalin.universitycommunity.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 自定义scrollView
 * 
 */
public class CustomScrollView extends ScrollView
{
    /** 是否自己处理触摸事件，为false时转发给view **/
    private boolean para = true;
    
    private View view;
    
    public CustomScrollView(Context context)
    {
        super(context);
    }
    
    public CustomScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    public CustomScrollView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
    
    /**
     * 
     * 设置分发Touch事件
     * 
     * @param flag
     * @param view
     */
    public final void setForwarding(boolean flag, View view)
    {
        this.para = flag;
        this.view = view;
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        // While forwarding, the target's own result is ignored and true is returned, so this
        // scroll view neither scrolls nor passes the event to its children. Passing true or a null
        // view to setForwarding restores normal dispatch.
        if (!para && null != view)
        {
            view.dispatchTouchEvent(event);
            return true;
        }
        else
        {
            return super.dispatchTouchEvent(event);
        }
    }
    
}
