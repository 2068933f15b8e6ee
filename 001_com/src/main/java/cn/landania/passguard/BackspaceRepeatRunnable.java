/*
 * One backspace step that LongPressThread posts to the UI thread; in encrypt mode it first clears
 * the encrypted text, then deletes backward through the active controller.
 */
package cn.landania.passguard;

final class BackspaceRepeatRunnable implements Runnable
{

	BackspaceRepeatRunnable(LongPressThread longPressThread)
	{
		this.longPressThread = longPressThread;
	}

	private LongPressThread longPressThread;

	@Override
	public final void run()
	{
		if (longPressThread.listener.keyboard.encryptMode)
		{
			longPressThread.listener.keyboard.clearEncryptedText();
		}
		longPressThread.listener.keyboard.activeController.deleteBackward();
	}

}
