/*
 * A page indicator that draws a row of dots, centred both ways, over a rounded background
 * rectangle. The dot at index uses the selected color and all the others use the normal color. The
 * defaults are 6 dots, radius 8, 25 px between centres and a transparent background. None of the
 * setters invalidates, so a change appears on the next redraw. setCount and setRadius also set the
 * layout width to space × count.
 */
package com.cmcc.wificity.area10088.soft.activity.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class GuideBottomView extends View {

	private Context context;
	
	private int viewWidth;
	private int viewHeight;

	private int pointBackgroundColor; // 圆点背景颜色
	private int normalPointColor; // 普通圆点颜色
	private int selectedPointColor; // 选中圆点颜色
	/**
	 * An index outside 0 to count − 1 selects no dot.
	 */
	private int index; // 选中的圆点index(第几个圆点被选中)
	private Paint paint; // 画笔
	private int count; // 圆点个数
	private int radius; // 圆点半径
	/**
	 * The distance between the centres of neighbouring dots.
	 */
	private int space; // 圆点间距离
	private float backgroundRadius; // 圆点背景的圆角

	public GuideBottomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public GuideBottomView(Context context) {
		super(context);
		init(context);
	}

	public GuideBottomView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		count = 6;
		index = 0;
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);

		space = 25;
		radius = 8;
		
		pointBackgroundColor = Color.TRANSPARENT;
		normalPointColor = 0xFF9F9D9D;
		selectedPointColor = Color.WHITE;

		backgroundRadius = 0.0f;
	}

	/**
	 * 更新控件宽度
	 */
	public final void updateWidth() {
		// Worked example: 6 dots at space 25 give a width of 150. The radius plays no part.
		// getLayoutParams() is null until the view has layout params, so calling this earlier
		// throws.
		int width = space  * count;
		getLayoutParams().width = width;
	}

	public float getBackgroundRadius() {
		return backgroundRadius;
	}

	public int getCount() {
		return count;
	}

	public int getIndex() {
		return index;
	}

	public int getNormalPointColor() {
		return normalPointColor;
	}

	public int getPointBackgroundColor() {
		return pointBackgroundColor;
	}

	public int getRadius() {
		return radius;
	}

	public int getSelectedPointColor() {
		return selectedPointColor;
	}

	public int getSpace() {
		return space;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.TRANSPARENT);
		viewWidth = getWidth();
		viewHeight = getHeight();

		// 绘制背景
		paint.setColor(pointBackgroundColor);
		// The background fills the whole view. The default radius of 0 gives square corners.
		RectF rectF = new RectF(0, 0, viewWidth, viewHeight);
		canvas.drawRoundRect(rectF, backgroundRadius, backgroundRadius, paint);

		// 计算绘制圆点的x起始值
		int x = viewWidth / 2 - (count - 1) * space / 2;
		// Worked example with width 150, 6 dots and space 25: x = 75 − 62 = 13, so the centres
		// fall at 13, 38 and so on up to 138.
		for (int i = 0; i < count; i++) {
			if (i == index) {
				paint.setColor(selectedPointColor);
			} else {
				paint.setColor(normalPointColor);
			}
			canvas.drawCircle(x + space * i, viewHeight / 2, radius, paint);
		}
	}

	public void setBackgroundRadius(float backgroundRadius) {
		this.backgroundRadius = backgroundRadius;
	}

	public void setCount(int count) {
		this.count = count;
		updateWidth();
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setNormalPointColor(int normalPointColor) {
		this.normalPointColor = normalPointColor;
	}

	public void setPointBackgroundColor(int pointBackgroundColor) {
		this.pointBackgroundColor = pointBackgroundColor;
	}

	public void setRadius(int radius) {
		this.radius = radius;
		updateWidth();
	}

	public void setSelectedPointColor(int selectedPointColor) {
		this.selectedPointColor = selectedPointColor;
	}

	public void setSpace(int space) {
		this.space = space;
	}

}
