package com.cmcc.wificity.sjgo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView
{
	public MyGridView (Context context) 
	{
		super( context );
	}
	
	/**
	 * 在xml中初始化控件，构造AttributeSet（属性的集合），调用本方法
	 * 
	 */
	public MyGridView (Context context, AttributeSet attrs) 
	{
		super( context, attrs );
	}
	
	/**
	 * 在style文件中定义构造函数第三个参数，调用本方法
	 * 
	 */
	public MyGridView (Context context, AttributeSet attrs, int defStyle) 
	{
		super( context, attrs, defStyle );
	}
	
	/**
	 * Description:
	 * Measure the view and its content to determine the measured width and the
     * measured height. This method is invoked by {@link #measure(int, int)} and
     * should be overriden by subclasses to provide accurate and efficient
     * measurement of their contents.
	 * 
	 * @param widthMeasureSpec
	 * @param heightMeasureSpec
	 */
	public void onMeasure (int widthMeasureSpec, int heightMeasureSpec)
	{
		// AT_MOST with a huge height lets the grid measure every row, so inside a scroll view it
		// shows all items instead of scrolling itself. The shift keeps the size clear of the two
		// mode bits of a MeasureSpec.
		int expandSpec = MeasureSpec.makeMeasureSpec( Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST );
        super.onMeasure( widthMeasureSpec, expandSpec );
	}
}
