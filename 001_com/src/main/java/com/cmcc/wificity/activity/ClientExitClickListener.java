/*
 * Handles the client screen's exit button. When the activity's isCheck is set it shuts the whole
 * application down; otherwise it closes only this activity.
 */
package com.cmcc.wificity.activity;

import android.view.View;

import com.cmcc.wificity.WicityApplication;

final class ClientExitClickListener
  implements View.OnClickListener
{
  final WicityNormalClientActivity activity;

  ClientExitClickListener(WicityNormalClientActivity paramWicityNormalClientActivity)
  {
    this.activity = paramWicityNormalClientActivity;
  }

  public final void onClick(View paramView)
  {
    if (this.activity.isCheck)
    {
      // The launcher's static isOnResume flag is set false before a full exit and true before
      // merely finishing this screen.
      WicityLauncherActivity.isOnResume = false;
      WicityApplication.getInstance().exit();
    }
    else
    {
      WicityLauncherActivity.isOnResume = true;
      this.activity.finish();
    }
  }
}
