/*
 * Each timer run posts message 1 to the activity's giftRefreshHandler, which attaches or moves the
 * floating gift icon.
 */
package com.cmcc.wificity.busplusnew;

import java.util.TimerTask;

class GiftTimerTask extends TimerTask
{
    final SmartBusMainNewActivity activity;
    
    GiftTimerTask(SmartBusMainNewActivity activity)
    {
        super();
        this.activity = activity;
    }
    
    @Override
    public void run()
    {
        activity.giftRefreshHandler.sendEmptyMessage(1);
    }
}
