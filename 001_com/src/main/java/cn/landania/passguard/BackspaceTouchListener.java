/*
 * Swaps the backspace key between its pressed and normal images on down and up. On release it also
 * clears the keyboard's longPressing flag, which ends LongPressThread's repeat loop.
 */
package cn.landania.passguard;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

final class BackspaceTouchListener implements View.OnTouchListener
{

	BackspaceTouchListener(SecureKeyboard keyboard)
	{
		this.keyboard = keyboard;
	}

	private SecureKeyboard keyboard;

	@Override
	public final boolean onTouch(View view, MotionEvent motion)
	{
		int action = motion.getAction();
		switch (action)
		{
			case MotionEvent.ACTION_DOWN:
				// The image swap happens only when the keyboard has backspace images; the touch
				// still reaches click handling either way.
				if (keyboard.hasBackspaceImages)
					((ImageView)view).setImageDrawable(keyboard.imageLoader
						.loadImage("backspace_press.png"));
				break;
			case MotionEvent.ACTION_UP:
				if (keyboard.hasBackspaceImages)
					((ImageView)view).setImageDrawable(keyboard.imageLoader
						.loadImage("backspace.png"));
				// cancel long press
				keyboard.longPressing = false;
				break;
			default:
		}
		// perform click also
		return false;
	}

}
