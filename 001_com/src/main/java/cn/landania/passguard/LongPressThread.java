/*
 * Background loop that posts one BackspaceRepeatRunnable to the UI thread every 100 ms while the
 * keyboard's longPressing flag stays true.
 */
package cn.landania.passguard;

final class LongPressThread extends Thread
{
	LongPressThread(LongPressListener listener)
	{
		this.listener = listener;
	}

	LongPressListener listener;

	@Override
	public final void run()
	{
		try
		{
			while (listener.keyboard.longPressing)
			{
				listener.keyboard.keyboardContainer.post(new BackspaceRepeatRunnable(
					this));
				sleep(100);
			}
		} catch (InterruptedException e)
		{
			e.printStackTrace();
		}
	}

}
