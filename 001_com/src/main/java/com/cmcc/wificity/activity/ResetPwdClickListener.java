/*
 * Click handler that forwards a button press to WicityMoreResetPwd.submitResetPassword for its
 * activity and does nothing else.
 */
package com.cmcc.wificity.activity;

import android.view.View;

final class ResetPwdClickListener
  implements View.OnClickListener
{
  final WicityMoreResetPwd activity;

  ResetPwdClickListener(WicityMoreResetPwd paramWicityMoreResetPwd)
  {
    this.activity = paramWicityMoreResetPwd;
  }

  public final void onClick(View paramView)
  {
    WicityMoreResetPwd.submitResetPassword(this.activity);
  }
}
