/*
 * Supplies the mask bitmap for MaskedImage: an anti-aliased black oval that fills the view's
 * bounds, so a square view gets a circle.
 */
package com.cmcc.wificity.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Masked image with an oval mask filling the view; a square view gives a circle.
 */
public class CircularImage extends MaskedImage {

	public CircularImage(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs, defStyle);
	}

	public CircularImage(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public CircularImage(final Context context) {
		super(context);
	}

	/**
	 * Builds a new view-sized ARGB bitmap on each call. The view must already have a nonzero width
	 * and height, because Bitmap.createBitmap throws IllegalArgumentException for a zero
	 * dimension.
	 */
	@Override
	public Bitmap createMask() {
		final Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

		final Canvas canvas = new Canvas(mask);

		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.BLACK);

		final float w = getWidth();
		final float h = getHeight();
		canvas.drawOval(new RectF(0, 0, w, h), paint);

		return mask;
	}
}
