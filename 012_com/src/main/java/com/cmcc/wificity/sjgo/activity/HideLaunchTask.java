/*
 * Runnable that hides the launch activity's window, skipped when no activity is attached; any
 * exception is only printed.
 */
package com.cmcc.wificity.sjgo.activity;

// 隐藏启动画面
final class HideLaunchTask implements Runnable
{
	final LauchActivity activity;

	HideLaunchTask(LauchActivity launchactivity)
	{
		activity = launchactivity;
	}

	@Override
	public final void run()
	{
		if (activity.getActivity() != null)
		{
			try {
				activity.getActivity().setVisible(false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
