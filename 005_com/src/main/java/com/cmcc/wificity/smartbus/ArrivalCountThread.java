/*
 * Runs a one-second counter on its own thread, storing each count in the owner's selectedIndex and
 * sending it to the owner's handler as the message code.
 */
package com.cmcc.wificity.smartbus;

import com.cmcc.wificity.busplusnew.utils.Tools;

/**
 * 每秒计数一次并发送给handler，计数达到Tools.refreshTime后停止
 */
final class ArrivalCountThread extends Thread
{
  private ArrivalCountThread(NewSmartBusLineStationTimeActivity activity)
  {
    this.owner = activity;
  }

  ArrivalCountThread(NewSmartBusLineStationTimeActivity activity, byte unused)
  {
    this(activity);
  }

  public final void run() {
    while (true)
    {
      // Example: starting at -1 with Tools.refreshTime 30, codes 0 to 29 go out a second apart,
      // then 30 is sent and the loop ends.
      owner.selectedIndex++;
      try {
    	  if (owner.selectedIndex < Tools.refreshTime.intValue())
    	  {
    		  this.owner.handler.sendEmptyMessage(owner.selectedIndex);
    		  Thread.sleep(1000L);
    	  } else {
    		  this.owner.handler.sendEmptyMessage(owner.selectedIndex);
        
    		  break;
    	  }
      }
      catch (Exception ex) {
    	  ex.printStackTrace();
      }
    }
  }

  final NewSmartBusLineStationTimeActivity owner;
}
