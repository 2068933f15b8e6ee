/*
 * An ImageView the user can drag with one finger and pinch to resize, by moving its own frame
 * inside its parent rather than scaling the bitmap. onTouchEvent tracks a mode (none, single,
 * multi) across events. Pinches call zoomBy in fixed steps, and drags call layout. On release, a
 * view zoomed past its initial size is pushed back on screen with a slide animation. The first
 * size reported becomes the minimum that zoomBy falls back to.
 */
package com.obvalin.wifipre.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ScaleImageView extends ImageView {
	private int downX;
	/**
	 * 控件与原点之间的高度。
	 */
	private int downOffsetY;

	/**
	 * 手指按下时屏幕与指针之间的距离。
	 */
	private int rawDownX;

	/**
	 * 手指按下时屏幕与指针之间的距离。
	 */
	private int rawDownY;

	private int touchMode = 0; // 0:no touch, 1:single touch, 2:multi touch
	private float lastDistance = 0f;
	private float currentDistance = 0f;
	private float zoomStep = 0.04f;
	private int screenWidth;
	private int screenHeight;
	private int minWidth;
	private int minHeight;
	private boolean fitEnabled = true;

	private TranslateAnimation bounceAnimation;
	
	public ScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Only the first size is kept, so later zooming never changes the minimum.
		if (minWidth == 0 && minHeight == 0) {
			minWidth = w;
			minHeight = h;
		}
	}

	private static float getSpacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	/**
	 * Direction 3 grows each edge outward by ratio times the current size; for example, width 500
	 * at 0.04 adds 20 px per side, giving 540. Direction 4 shrinks inward the same way. Once the
	 * view is at or below the minimum, it resets the layout params to the minimum size and turns
	 * fitting back on.
	 */
	private void zoomBy(float ratio, int direction) {
		if (direction == 3) {
			fitEnabled = false;
			setFrame(getLeft() - (int) (getWidth() * ratio), getTop() - (int) (getHeight() * ratio), getRight() + (int) (getWidth() * ratio), getBottom() + (int) (getHeight() * ratio));
		} else if (direction == 4) {
			setFrame(getLeft() + (int) (getWidth() * ratio), getTop() + (int) (getHeight() * ratio), getRight() - (int) (getWidth() * ratio), getBottom() - (int) (getHeight() * ratio));
			if (getHeight() <= minHeight || getWidth() <= minWidth) {
				// The cast requires the parent to be a FrameLayout.
				FrameLayout.LayoutParams ps = (FrameLayout.LayoutParams) getLayoutParams();
				ps.width = minWidth;
				ps.height = minHeight;
				setLayoutParams(ps);
				fitEnabled = true;
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (isEnabled()) {
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			// 按下。
			case MotionEvent.ACTION_DOWN: {
				touchMode = 1;
				rawDownX = (int) event.getRawX();
				rawDownY = (int) event.getRawY();
				downX = (int) event.getX();
				downOffsetY = rawDownY - getTop();
				if (event.getPointerCount() == 2)
					lastDistance = getSpacing(event);
				break;
			}

			case MotionEvent.ACTION_POINTER_DOWN: {
				if (getSpacing(event) > 10f) {
					touchMode = 2;
					lastDistance = getSpacing(event);
				}
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				if (touchMode == 2) {
					if (getSpacing(event) > 10f) {
						currentDistance = getSpacing(event);
						// Any change over 5 px triggers exactly one step of zoomStep, whatever the
						// size of the change, and only then does the reference distance move on.
						if (currentDistance - lastDistance != 0 && Math.abs(currentDistance - lastDistance) > 5) {
							if (currentDistance - lastDistance > 0) {

								zoomBy(zoomStep, 3);
							} else {

								zoomBy(zoomStep, 4);
							}
							lastDistance = currentDistance;
						}
					}
				} else if (touchMode == 1 ) {
					// The view moves to the previous pointer position less the grab offset only if
					// that lands within 88 px horizontally and 85 px vertically of where it is
					// now. A bigger jump instead re-anchors the offsets to the current frame.
					if ((Math.abs((rawDownX - downX) - getLeft()) < 88)
							&& (Math.abs((rawDownY - downOffsetY) - getTop()) < 85)) {
						layout(rawDownX - downX, rawDownY - downOffsetY, rawDownX - downX + getWidth(), rawDownY
								- downOffsetY + getHeight());
					} else {
						downX = rawDownX - getLeft();
						downOffsetY = rawDownY - getTop();
					}
					// The raw position is stored after layout, so each move places the view where
					// the pointer was at the previous event.
					rawDownX = (int) event.getRawX();
					rawDownY = (int) event.getRawY();
				}
				break;
			}

			// 松开。
			case MotionEvent.ACTION_UP: {
				if (fitEnabled) {
					// Re-applying the same params requests a layout, which lets the parent put the
					// view back at its param size and position.
					this.setLayoutParams(this.getLayoutParams());
				} else {
					int offsetX = 0;
					int offsetY = 0;
					if (getHeight() > screenHeight && getTop() >= 0) {
						// do nothing when height is higher than screen and top
						// is higher than 0
					} else {
						if (getTop() < 0) {
							// move to top
							offsetY = getTop();
							layout(getLeft(), 0, getRight(), getHeight());
							// Example: a top at -120 gives offsetY -120 after the snap to 0, so
							// the animation starts 120 px above and slides down to the new place.
							offsetY = offsetY - getTop();
						} else if (getBottom() > screenHeight) {
							// move to bottom
							offsetY = getHeight() - screenHeight + getTop();
							// Here offsetY equals how far the bottom overhung the screen, a
							// positive start offset for the slide back up.
							layout(getLeft(), screenHeight - getHeight(), getRight(), screenHeight);
						}
					}
					if (getWidth() > screenWidth) {
						// do nothing when width is higher than screen
					} else {
						if (getLeft() < 0) {
							// move to left
							offsetX = getLeft();
							layout(0, getTop(), getWidth(), getBottom());
						} else if (getRight() > screenWidth) {
							// move to right
							offsetX = getWidth() - screenWidth + getLeft();
							layout(screenWidth - getWidth(), getTop(), screenWidth, getBottom());
						}
					}
					// The animation starts at the old place relative to the new frame and moves to
					// zero, so the snap looks like a 500 ms slide.
					if (offsetX != 0 || offsetY != 0) {
						bounceAnimation = new TranslateAnimation(offsetX, 0, offsetY, 0);
						bounceAnimation.setDuration(500);
						startAnimation(bounceAnimation);
					}
					// The mode is reset only on this branch. With fitting on, it stays as it was
					// until the next down or pointer-up.
					touchMode = 0;
				}
				break;
			}
			case MotionEvent.ACTION_POINTER_UP: {
				touchMode = 0;
				break;
			}
			}
		}
		// Every event is consumed, even while disabled, so nothing under the view receives these
		// touches.
		return true;
	}

}
