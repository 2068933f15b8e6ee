/*
 * Handles CountdownTask messages on the thread that created this handler. Message 1 redraws the
 * remaining seconds with an "s" suffix. Message 2 stops the countdown and goes to the home screen.
 * Any other value is ignored.
 */
package com.cmcc.wificity.sjgo.activity;

import android.os.Handler;
import android.os.Message;

final class LaunchHandler extends Handler {
	
	final LauchActivity activity;

	LaunchHandler(LauchActivity launchActivity) {
		
		activity = launchActivity;
	}

	@Override public void handleMessage(Message msg) {
		
		super.handleMessage(msg);
		
		if (msg.what == 1) {
			
			activity.countdownText.setText(this.activity.countdown + "s");
			
		} else if (msg.what == 2) {
			
				// Cancelling stops further ticks. Nulling the task and timer fields makes a
				// repeated message 2 skip both cancels.
				if (activity.timerTask != null) {

                activity.timerTask.cancel();
                activity.timerTask = null;
            }
				
				if (activity.timer != null) {
					
					activity.timer.cancel();
					activity.timer = null;
				}

				activity.jumpToHomeActivity();
			}
		}

}
