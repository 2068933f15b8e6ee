/*
 * Runs on the UI thread after the repeat delay and replaces the active controller's text with
 * asterisks.
 */
package cn.landania.passguard;

final class RepeatMaskRunnable implements Runnable
{

	RepeatMaskRunnable(RepeatDelayThread repeatThread)
	{
		this.repeatThread = repeatThread;
	}

	private RepeatDelayThread repeatThread;

	@Override
	public final void run()
	{
		repeatThread.listener.keyboard.activeController.maskText();
	}

}
