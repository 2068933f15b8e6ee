/*
 * Forwards touches on the container to the key under the finger. SecureKeyboard.findKeyViewAt
 * picks that key from the raw screen point. A down on a key records it as activeView and sends it
 * a synthetic down, and a later up sends it a synthetic up. Every event returns true, so the
 * container itself never clicks.
 */
package cn.landania.passguard;

import android.graphics.Point;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

final class PassthroughTouchListener implements View.OnTouchListener
{
	PassthroughTouchListener(SecureKeyboard keyboard)
	{
		this.keyboard = keyboard;
		lastTag = "";
		activeView = null;
	}

	private String lastTag;
	private View activeView;
	private SecureKeyboard keyboard;

	@Override
	public final boolean onTouch(View view, MotionEvent motion)
	{
		Log.i("passguard","nc onTouch");
		int rawx = (int)motion.getRawX();
		int rawy = (int)motion.getRawY();
		Point downPoint = new Point(rawx, rawy);
		View childView = SecureKeyboard.findKeyViewAt(downPoint, view);
		String tag = childView != null ? (String)childView.getTag() : null;
		int action = motion.getAction();
		switch (action)
		{
			case MotionEvent.ACTION_DOWN:
				if (childView != null)
				{
					lastTag = tag;
					activeView = childView;
					// Synthetic events are placed 5 px in from the key's getLeft and getTop
					// values.
					MotionEvent e =
						MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock
							.uptimeMillis(), MotionEvent.ACTION_DOWN, activeView.getLeft() + 5, activeView.getTop()
							+ 5, 0);
					activeView.dispatchTouchEvent(e);
				}
				break;
			case MotionEvent.ACTION_UP:
				if (activeView != null)
				{
					MotionEvent e =
						MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock
							.uptimeMillis(), MotionEvent.ACTION_UP, activeView.getLeft() + 5, activeView.getTop()
							+ 5, 0);
					activeView.dispatchTouchEvent(e);
					activeView = null;
					lastTag = "";
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// need to redirect the event
				if (lastTag != tag && activeView != null)
				{
					MotionEvent e =
						MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock
							.uptimeMillis(), MotionEvent.ACTION_UP, activeView.getLeft() + 5, activeView.getTop()
							+ 5, 0);
					activeView.dispatchTouchEvent(e);
					activeView = null;
					lastTag = "";
				}
				break;
			default:
				break;
		}
		// dont do extra click
		return true;
	}
}
