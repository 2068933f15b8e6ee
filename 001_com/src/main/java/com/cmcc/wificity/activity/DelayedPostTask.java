/*
 * Timer task for WicityLauncherActivity. When its timer fires, it posts a CancelWebLoadRunnable
 * for the given web request to the activity's handler. The cancellation therefore runs on that
 * handler's thread, not on the timer thread.
 */
package com.cmcc.wificity.activity;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.TimerTask;

final class DelayedPostTask extends TimerTask {

    final WicityLauncherActivity activity;

    private final AbstractWebLoadManager request;

    DelayedPostTask(WicityLauncherActivity wicityLauncherActivity, AbstractWebLoadManager cancelableRequest) {
        this.activity = wicityLauncherActivity;
        this.request = cancelableRequest;
    }

    public final void run() {
        this.activity.handler.post(new CancelWebLoadRunnable(this, this.request));
    }
}
