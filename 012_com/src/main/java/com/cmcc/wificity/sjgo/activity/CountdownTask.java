/*
 * Runs the launch-screen countdown on a timer thread and reports each tick to the activity's
 * handler instead of touching views. While countdown is above 1 it sends message 1 and decrements;
 * otherwise it sends message 2.
 */
package com.cmcc.wificity.sjgo.activity;

import android.os.Message;

import java.util.TimerTask;

/**
 * CountdownTask
 *
 */
final class CountdownTask extends TimerTask{
	
	final LauchActivity activity;

	CountdownTask(LauchActivity launchActivity) {
		
		this.activity = launchActivity;
	}

	@Override public void run() {
		
		// With countdown 3, the runs send 1, 1 and then 2, leaving countdown at 1. Message 2 is
		// sent again on every later run until the timer is cancelled.
		if (activity.countdown > 1) {
			
			Message msg = new Message();
			
            msg.what = 1;
            
            activity.timerHandler.sendMessage(msg);
            
            activity.countdown--;
            
        } else {
        	
        	Message msg = new Message();
        	
            msg.what = 2;
            
            activity.timerHandler.sendMessage(msg);
		}
	}
}
