package com.cmcc.wificity.violation.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The bill's pie of violation kinds: one slice a kind, sized by its share of the sizes, in the
 * kind's colour (grey past the given colours), with its title beside the slice.
 */
public class PieChartView extends View {

	private int radius;
	private float[] sizes = new float[0];
	private String[] colors = new String[0];
	private String[] titles = new String[0];
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PieChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setRaduis(int radius) {
		this.radius = radius;
		requestLayout();
	}

	public void setItemsSizes(float[] sizes) {
		this.sizes = sizes;
		invalidate();
	}

	public void setItemsColors(String[] colors) {
		this.colors = colors;
		invalidate();
	}

	public void setTitles(String[] titles) {
		this.titles = titles;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize(radius * 2, widthMeasureSpec), resolveSize(radius * 2, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float total = 0;
		for (float size : sizes) {
			total += size;
		}
		if (total <= 0 || radius <= 0) {
			return;
		}
		float cx = getWidth() / 2f, cy = getHeight() / 2f;
		RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
		float start = -90;
		paint.setTextSize(radius / 8f);
		for (int i = 0; i < sizes.length; i++) {
			float sweep = 360 * sizes[i] / total;
			paint.setColor(i < colors.length ? parse(colors[i]) : Color.LTGRAY);
			canvas.drawArc(oval, start, sweep, true, paint);
			if (i < titles.length && titles[i] != null) {
				double mid = Math.toRadians(start + sweep / 2);
				paint.setColor(Color.WHITE);
				canvas.drawText(titles[i], cx + (float) Math.cos(mid) * radius / 2, cy + (float) Math.sin(mid) * radius / 2, paint);
			}
			start += sweep;
		}
	}

	private static int parse(String color) {
		try {
			return Color.parseColor(color);
		} catch (IllegalArgumentException e) {
			return Color.LTGRAY;
		}
	}
}
