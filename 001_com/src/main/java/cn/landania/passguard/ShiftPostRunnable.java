/*
 * Refreshes the shift state on the UI thread after ShiftDelayThread has toggled the one-shot flag.
 */
package cn.landania.passguard;

final class ShiftPostRunnable implements Runnable
{

	ShiftPostRunnable(ShiftDelayThread shiftThread)
	{
		this.shiftThread = shiftThread;
	}

	private ShiftDelayThread shiftThread;

	@Override
	public final void run()
	{
		shiftThread.listener.keyboard.refreshShiftState();
	}

}
