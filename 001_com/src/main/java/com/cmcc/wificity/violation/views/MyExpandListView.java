/*
 * An ExpandableListView whose measured height ignores the parent's limit, so it sizes itself to
 * all of its rows.
 */
package com.cmcc.wificity.violation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class MyExpandListView extends ExpandableListView {
    
    public MyExpandListView(Context context) {
        super(context);
    }
    
    public MyExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public MyExpandListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {// 以最大高度测量，使全部子项展开
        // MAX_VALUE >> 2 is 536870911, the largest size that fits the 30 size bits of a
        // MeasureSpec, whose top two bits hold the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST );
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
    
}
