/*
 * Places up to seven equal children in a hexagon pattern, one in the middle and six around it.
 * onMeasure takes the spec sizes, derives each child's size from the width, measures every child
 * at exactly that size and fills centers with seven points; onLayout then centres child i on point
 * i, so measuring must run before layout.
 */
package com.obvalin.universitycommunity.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class SpecialView extends ViewGroup{
	private static final int RADIU_COUNT = 6;
	private static final int PADDING = 10;
	private ArrayList<Point2> centers = new ArrayList<Point2>(7);
	private int mChildCount;
	private int childWidth, childHeight, childRadius;
	private int centerX, centerY;
	public SpecialView(Context context) {
		super(context);
		
	}
	public SpecialView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}
	public SpecialView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
	}
	final class Point2{

		 double  x;
		 double  y;
		public Point2(double x, double y) {
			super();
			this.x = x;
			this.y = y;
		}
		
	}
	/**
	 * With radius 200, the side points sit 183.2 px from the centre (√3·200/2 + 10), and the four
	 * diagonal points sit 91.6 px across and 160 px up or down (200 − 50 + 10).
	 */
	private void computerPoint(double centerX, double centerY, double radius){
		//辅助正六边形的半径，可以算出中心点及周围六个点
		double helpLen = radius ;
		double helpLen1 = Math.sqrt(3) * helpLen;
		double b = helpLen;
		Point2 center = new Point2(centerX, centerY);
		Point2 right = new Point2(centerX + helpLen1 / 2 + PADDING, centerY);
		Point2 rightTop = new Point2(centerX + helpLen1 / 4 + 5, centerY - helpLen + b / 4 - PADDING);
		Point2 lleftTop = new Point2(centerX - helpLen1 / 4 - 5, centerY - helpLen + b / 4 - PADDING);
		Point2 left = new Point2(centerX - helpLen1 / 2 - PADDING , centerY);
		Point2 lleftBottom = new Point2(centerX - helpLen1 / 4 - 5, centerY + helpLen - b / 4 + PADDING);
		Point2 rightBottom = new Point2(centerX + helpLen1 / 4 + 5, centerY + helpLen - b / 4 + PADDING);
		// Child 0 goes in the middle, and children 1 to 6 go clockwise starting at the upper
		// right.
		centers.clear();
		centers.add(center);
		centers.add(rightTop);
		centers.add(right);
		centers.add(rightBottom);
		centers.add(lleftBottom);
		centers.add(left);
		centers.add(lleftTop);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		View v;
		Point2 p;
		int left, top;
		int count = getChildCount();
		for(int index = 0; index < count; index ++){
			
			v = getChildAt(index);
			// Only seven centers exist, so at most seven children can be placed, each at the
			// shared measured size.
			p = centers.get(index);
			left = (int) (p.x - childWidth / 2);
			top = (int) (p.y - childHeight / 2);
			
			v.layout(left, top, left + childWidth, top + childHeight);
		}
		
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		View v ;
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);

		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(widthSize, heightSize);
        
        centerX = widthSize /2;
        centerY = heightSize /2;
        
        // For a 620 px wide spec: childRadius = (620 − 20) / 6 = 100, childWidth = (int)(86.6) * 2
        // = 172, childHeight = 200, which is then the radius passed to computerPoint.
        childRadius = (widthSize - PADDING * 2) / RADIU_COUNT;
        
		childWidth = (int) (childRadius * Math.sqrt(3) / 2) *2; 
		childHeight = childRadius * 2;
	
		int count = getChildCount();
		for(int index = 0; index < count; index ++){
			v = getChildAt(index);
			v.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
		}
		
		if(mChildCount != count){
			mChildCount = count;
		}
		
		computerPoint(centerX, centerY, childHeight);
		
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
	}
	

}
