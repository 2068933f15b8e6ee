/*
 * Scales a view like a TV switching off: until 0.8 of the time it widens while flattening to a
 * thin line, then the line shrinks to nothing, pivoting on the view's center.
 */
package com.cmcc.wificity.views;

import android.graphics.Matrix;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class TVOffAnimation extends Animation {
	
	private int halfWidth;
	private int halfHeight;
	
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation transformation) {
		Matrix matrix = transformation.getMatrix();
		float ratio = 0.8f;
		// Both branches give sx 1.5 and sy 0.01 at time 0.8, so the two phases join without a
		// jump; at time 1 sx reaches 0.
		if (interpolatedTime < ratio) {
			float sx = 1f + interpolatedTime * 0.625f;
			float sy = 1f - (interpolatedTime / ratio) + 0.01f;
			matrix.preScale(sx, sy, halfWidth, halfHeight);
		} else {
			float sx = 7.5f * (1f - interpolatedTime);
			float sy = 0.01f;
			matrix.preScale(sx, sy, halfWidth, halfHeight);
		}
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);

		setDuration(400);
		// Keeps the collapsed end state on screen after the 400 ms run.
		setFillAfter(true);
		halfWidth = width / 2;
		halfHeight = height / 2;
		this.setInterpolator(new AccelerateDecelerateInterpolator());
	}

}
