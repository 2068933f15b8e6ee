/*
 * Timer task for the login-code service. Each run counts the service's remainingSeconds down by
 * one and posts message 1001 to the service handler when the count reaches zero or a code has
 * arrived.
 */
package com.cmcc.wificity.activity;

import android.os.Message;

import java.util.TimerTask;

final class LoginCodePollTask extends TimerTask {
    final LoginCodeTimerStarter starter;

    LoginCodePollTask(LoginCodeTimerStarter starter) {
        this.starter = starter;
    }

    public final void run() {
        if (this.starter.service.remainingSeconds > 0L)
        	this.starter.service.remainingSeconds -= 1L;
        
        // The guard above keeps the count at zero, so each later run posts 1001 again until the
        // handler cancels the timer.
        if (this.starter.service.remainingSeconds == 0L) {
            Message message = new Message();
            message.what = 1001;
            this.starter.service.handler.sendMessage(message);
        }
    
        if (this.starter.service.codeReceived) {
            Message message = new Message();
            message.what = 1001;
            this.starter.service.handler.sendMessage(message);
        }
    }
}
