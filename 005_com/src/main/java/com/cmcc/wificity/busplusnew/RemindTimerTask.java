/*
 * Each timer run posts message 1 to the activity's remindRefreshHandler, which then polls arrival
 * data for every saved reminder.
 */
package com.cmcc.wificity.busplusnew;

import java.util.TimerTask;

class RemindTimerTask extends TimerTask
{
    final SmartBusMainNewActivity activity;
    
    RemindTimerTask(SmartBusMainNewActivity activity)
    {
        super();
        this.activity = activity;
    }
    
    @Override
    public void run()
    {
        activity.remindRefreshHandler.sendEmptyMessage(1);
    }
}
