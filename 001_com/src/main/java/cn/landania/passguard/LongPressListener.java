/*
 * A long click on backspace sets longPressing and starts a LongPressThread, which keeps deleting
 * until the touch listener clears the flag.
 */
package cn.landania.passguard;

import android.view.View;

final class LongPressListener implements View.OnLongClickListener
{
	LongPressListener(SecureKeyboard keyboard)
	{
		this.keyboard = keyboard;
	}

	SecureKeyboard keyboard;

	// listen to long press to delete long
	@Override
	public final boolean onLongClick(View arg0)
	{
		keyboard.longPressing = true;
		LongPressThread longPressThread = new LongPressThread(this);
		longPressThread.start();
		return false;
	}
}
