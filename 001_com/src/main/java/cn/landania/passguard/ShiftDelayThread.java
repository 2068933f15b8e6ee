/*
 * Waits 200 ms after a second shift tap. If no later tap has set shiftPending in the meantime, it
 * sets the flag, toggles shiftOneShot and posts a label refresh to the UI thread.
 */
package cn.landania.passguard;

final class ShiftDelayThread extends Thread
{
	ShiftDelayThread(KeyClickListener listener)
	{
		this.listener = listener;
	}

	KeyClickListener listener;

	@Override
	public final void run()
	{
		try
		{
			sleep(200);
			if (!listener.keyboard.shiftPending)
			{
				listener.keyboard.shiftPending = true;
				listener.keyboard.shiftOneShot = !listener.keyboard.shiftOneShot;
				listener.keyboard.keyboardContainer.post(new ShiftPostRunnable(
					this));
			}
		} catch (InterruptedException e)
		{
			e.printStackTrace();
		}
	}

}
