/*
 * Closes the secure keyboard when a touch lands outside its window, but only if the keyboard's
 * dismissOnOutside flag is set.
 */
package cn.landania.passguard;

import android.view.MotionEvent;
import android.view.View;

final class BackKeyListener implements View.OnTouchListener
{
	BackKeyListener(SecureKeyboard keyboard)
	{
		this.keyboard = keyboard;
	}

	private SecureKeyboard keyboard;

	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{
		int action = event.getAction();
		switch (action)
		{
			case MotionEvent.ACTION_OUTSIDE:
				if (keyboard.dismissOnOutside)
					keyboard.dismiss();
				// Every case returns false, so the touch is never consumed here.
				return false;
			default:
				return false;
		}
	}
}
