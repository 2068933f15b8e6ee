/*
 * Starts polling for the service: a new Timer runs a LoginCodePollTask at once and then every 3000
 * ms. Both are stored on the service so the result handler can cancel the timer.
 */
package com.cmcc.wificity.activity;

import java.util.Timer;

final class LoginCodeTimerStarter
  implements Runnable
{
  final WicityLoginCodeService service;

  LoginCodeTimerStarter(WicityLoginCodeService paramWicityLoginCodeService)
  {
    this.service = paramWicityLoginCodeService;
  }

  public final void run()
  {
    this.service.timer = new Timer();
    this.service.pollTask = new LoginCodePollTask(this);
    this.service.timer.schedule(this.service.pollTask, 0L, 3000L);
  }
}
