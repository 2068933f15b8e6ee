/*
 * Makes a GridView report the full height of all its items, so it can sit inside a ScrollView that
 * does the scrolling.
 */
package com.cmcc.wificity.bbs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {
	
	public MyGridView(Context context) {
		super(context);
	}
	
	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	/**   
	* 重写该方法，达到使GridView适应ScrollView的效果   
	*/  
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry, since its top two
	    // bits hold the mode; AT_MOST with it lets the grid grow to its full content height.
	    int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2, MeasureSpec.AT_MOST);   
	    super.onMeasure(widthMeasureSpec, expandSpec);   
	}  
}
