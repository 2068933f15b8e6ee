/*
 * Custom view that draws either centred bold text or a gradient progress ring, as chosen by the
 * mode passed to update. Mode 0 draws the text; mode 1 draws a stroked ring of diameter size,
 * starting at the bottom and sweeping clockwise, split into two arcs with different gradients once
 * progress passes 50. Any other mode, including the starting mode 2, draws nothing. The ring
 * colours come from colour resources. Progress is clamped to max inside update, which calls
 * postInvalidate to schedule a redraw.
 */
package com.cmcc.wificity.violation.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.cmcc.wificity.R;

public class ViolationOutRoundView extends View {

	/**
	 * Read once from the system display metrics when the class loads and used to turn 9 dp into
	 * pixels for the ring width.
	 */
	public static final float displayDensity = Resources.getSystem()
			.getDisplayMetrics().density;
	private Paint paint;

	private int circleColor;

	private int circleProgressColor;
	private int textColor;
	private float textSize;
	private float roundWidth;
	private int max;
	private int progress;

	private String text = "";
	private int mode = 2;
	/**
	 * Ring diameter in pixels; onDraw halves it to get the radius.
	 */
	int size = 0;

	public ViolationOutRoundView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ViolationOutRoundView(Context context) {
		this(context, null);
	}

	public ViolationOutRoundView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		paint = new Paint();

		circleColor = Color.parseColor("#dbdbdb");
		circleProgressColor = Color.parseColor("#e8623d");
		textColor = Color.parseColor("#e8623d");
		max = 100;

		// Rounds to whole pixels: a scaledDensity of 2 gives 2*45+0.5 = 90.5, stored as 90; a
		// density of 3 gives a ring width of 27.5, stored as 27.
		textSize = (int) (context.getResources().getDisplayMetrics().scaledDensity * 45 + 0.5f);
		roundWidth = (int) (displayDensity * 9 + 0.5f);
	}

	/**
	 * 
	 * 动态更改进度
	 * 
	 */
	public final synchronized void update(int newProgress, String newText,
			int newMode, int newSize) {
		// Text, mode and size are stored before the progress check, so a call that throws for
		// negative progress has still changed them.
		text = newText;
		mode = newMode;
		size = newSize;

		if (newProgress < 0) {
			throw new IllegalArgumentException("progress not less than 0");
		}
		// Clamping example: progress 150 with max 100 is stored as 100.
		if (newProgress > max) {
			newProgress = max;
		}
		if (newProgress <= max) {
			progress = newProgress;
			// postInvalidate schedules the redraw, so update can be called off the UI thread;
			// synchronized keeps it consistent with getMax, getProgress and setMax.
			postInvalidate();
		}
	}

	public int getCricleColor() {
		return circleColor;
	}

	public int getCricleProgressColor() {
		return circleProgressColor;
	}

	public synchronized int getMax() {
		return max;
	}

	public synchronized int getProgress() {
		return progress;
	}

	public float getRoundWidth() {
		return roundWidth;
	}

	public int getTextColor() {
		return textColor;
	}

	public float getTextSize() {
		return textSize;
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		LinearGradient lGradient = null;

		if (mode == 0) {
			// The width's midpoint also serves as the vertical centre, and the baseline at centre
			// + textSize/3 lowers the text so its glyphs sit roughly around that centre.
			int centre = getWidth() / 2; // 获取圆心的x坐标

			paint = new Paint();
			paint.setStrokeWidth(0);
			paint.setColor(textColor);
			paint.setTextSize(textSize);
			paint.setAntiAlias(true);
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			float textWidth = paint.measureText(text);
			canvas.drawText(text, centre - textWidth * 1 / 2, centre
					+ textSize / 3, paint);
		} else if (mode == 1) {

			int centre = getWidth() / 2; // 获取圆心的x坐标
			// The ring's bounding square is centred at (centre, centre), taking its y value from
			// the width as well.
			int radius = (size / 2); // 圆环的半径
			paint = new Paint();

			// The split is at an absolute progress of 50, which is half the ring only when max is
			// 100.
			if (progress <= 50) {

				paint.setStrokeWidth(roundWidth);
				paint.setAntiAlias(true);
				RectF rect = new RectF(centre - radius, centre - radius,
						centre + radius, centre + radius);
				paint.setStyle(Paint.Style.STROKE);
				// Vertical gradient from y = -width to 0, mirrored beyond that range, so the arc
				// shows it reflected back across the view.
				lGradient = new LinearGradient(getWidth() / 2, -getWidth(),
						getWidth() / 2, 0, getResources().getColor(
								R.color.violation_green), getResources()
								.getColor(R.color.violation_middle),
						Shader.TileMode.MIRROR);
				paint.setShader(lGradient);

				// -270 starts at the same point as 90. Integer sweep: progress 30 with max 100
				// gives 30*360/100 = 108 degrees. max must be above zero here.
				canvas.drawArc(rect, -270, progress * 360 / max, false, paint);

			} else {
				paint.setStrokeWidth(roundWidth);
				paint.setAntiAlias(true);
				RectF rect2 = new RectF(centre - radius, centre - radius, centre
						+ radius, centre + radius);
				paint.setStyle(Paint.Style.STROKE);

				lGradient = new LinearGradient(getWidth() / 2, -getWidth(),
						getWidth() / 2, 0, getResources().getColor(
								R.color.violation_green), getResources()
								.getColor(R.color.violation_middle),
						Shader.TileMode.MIRROR);
				paint.setShader(lGradient);

				// First half uses a fixed sweep, 50*360/100 = 180 degrees at max 100, with the
				// green-to-middle gradient.
				canvas.drawArc(rect2, -270, 50 * 360 / max, false, paint);

				paint.setStrokeWidth(roundWidth);
				paint.setAntiAlias(true);
				RectF rect3 = new RectF(centre - radius, centre - radius, centre
						+ radius, centre + radius);
				paint.setStyle(Paint.Style.STROKE);
				// This gradient runs downward from 0 to the view's width, so the second arc gets
				// different colours from the first.
				lGradient = new LinearGradient(getWidth() / 2, 0, getWidth() / 2,
						getWidth(), getResources().getColor(
								R.color.violation_middle_1), getResources()
								.getColor(R.color.violation_oranger),
						Shader.TileMode.MIRROR);
				paint.setShader(lGradient);
				// Second half starts at -90 with its own gradient; progress 80 at max 100 gives
				// 30*360/100 = 108 degrees.
				canvas.drawArc(rect3, -90, (progress - 50) * 360 / max, false,
						paint);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Passing 0 for both specs makes them UNSPECIFIED with size 0, so the view measures to its
		// suggested minimum size whatever its parent offers.
		super.onMeasure(0, 0);
	}

	public void setCricleColor(int cricleColor) {
		this.circleColor = cricleColor;
	}

	public void setCricleProgressColor(int cricleProgressColor) {
		this.circleProgressColor = cricleProgressColor;
	}

	public synchronized void setMax(int max) {
		// Negative max throws; lowering max does not clamp the stored progress again, which
		// happens only on the next update.
		if (max < 0) {
			throw new IllegalArgumentException("max not less than 0");
		}
		this.max = max;

	}

	public void setRoundWidth(float roundWidth) {
		this.roundWidth = roundWidth;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}

}
