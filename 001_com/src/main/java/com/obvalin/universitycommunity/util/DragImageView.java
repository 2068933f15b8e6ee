package com.obvalin.universitycommunity.util;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An image in the big-picture popup that one finger drags and two fingers zoom. Let go smaller
 * than the screen width, it springs back to its first frame in small steps (FrameSetter).
 */
public class DragImageView extends ImageView {

	private Activity mActivity;
	private int screenW;
	private int screenH;
	private int startLeft = -1;
	private int startTop;
	private int startRight;
	private int startBottom;
	private float lastX;
	private float lastY;
	private float lastDistance;

	public DragImageView(Context context) {
		super(context);
	}

	public DragImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setmActivity(Activity activity) {
		mActivity = activity;
	}

	public void setScreen_W(int width) {
		screenW = width;
	}

	public void setScreen_H(int height) {
		screenH = height;
	}

	/** Public so the spring-back steps (SetFrameTask) can move the frame. */
	@Override
	public boolean setFrame(int l, int t, int r, int b) {
		return super.setFrame(l, t, r, b);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (startLeft < 0) {
			startLeft = getLeft();
			startTop = getTop();
			startRight = getRight();
			startBottom = getBottom();
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getRawX();
			lastY = event.getRawY();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			lastDistance = distance(event);
			break;
		case MotionEvent.ACTION_POINTER_UP: {
			int keep = event.getActionIndex() == 0 ? 1 : 0;
			lastX = event.getRawX() - event.getX() + event.getX(keep);
			lastY = event.getRawY() - event.getY() + event.getY(keep);
			break;
		}
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() >= 2) {
				float d = distance(event);
				if (lastDistance > 0 && d > 0) {
					int dx = (int) ((d - lastDistance) / 2);
					int dy = getWidth() == 0 ? dx : dx * getHeight() / getWidth();
					setFrame(getLeft() - dx, getTop() - dy, getRight() + dx, getBottom() + dy);
				}
				lastDistance = d;
			} else {
				int dx = (int) (event.getRawX() - lastX);
				int dy = (int) (event.getRawY() - lastY);
				setFrame(getLeft() + dx, getTop() + dy, getRight() + dx, getBottom() + dy);
				lastX = event.getRawX();
				lastY = event.getRawY();
			}
			break;
		case MotionEvent.ACTION_UP:
			if (getWidth() < (screenW > 0 ? screenW : startRight - startLeft)) {
				new Thread(new FrameSetter(this, new Integer[] {getLeft(), getTop(), getRight(), getBottom()},
						new Integer[] {startLeft, startTop, startRight, startBottom})).start();
			}
			break;
		default:
			break;
		}
		return true;
	}

	private static float distance(MotionEvent event) {
		if (event.getPointerCount() < 2) {
			return 0;
		}
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	/** Moves the view from one frame to another in ten steps posted to the UI thread. */
	final class FrameSetter implements Runnable {
		final DragImageView dragImageView;
		private final Integer[] from;
		private final Integer[] to;

		FrameSetter(DragImageView view, Integer[] from, Integer[] to) {
			dragImageView = view;
			this.from = from;
			this.to = to;
		}

		@Override
		public void run() {
			for (int step = 1; step <= 10; step++) {
				Integer[] frame = new Integer[4];
				for (int i = 0; i < 4; i++) {
					frame[i] = from[i] + (to[i] - from[i]) * step / 10;
				}
				if (mActivity != null) {
					mActivity.runOnUiThread(new SetFrameTask(this, frame));
				} else {
					dragImageView.post(new SetFrameTask(this, frame));
				}
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}
}
