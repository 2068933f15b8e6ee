/*
 * Waits 500 ms and then posts a RepeatMaskRunnable. KeyClickListener interrupts it when the next
 * key comes sooner, and then the post never happens.
 */
package cn.landania.passguard;

final class RepeatDelayThread extends Thread
{
	RepeatDelayThread(KeyClickListener listener)
	{
		this.listener = listener;
	}

	KeyClickListener listener;

	@Override
	public final void run()
	{
		try
		{
			sleep(500);
			listener.keyboard.keyboardContainer.post(new RepeatMaskRunnable(this));
		} catch (InterruptedException e)
		{
			e.printStackTrace();
		}
	}
}
