/*
 * Update button handler. With a downloadUrl it opens WicityUpdateDownloadDialogActivity, passing
 * that URL and the isCheck flag; without one it shows the update-tip toast.
 */
package com.cmcc.wificity.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.views.NewToast;

final class UpdateClientClickListener
  implements View.OnClickListener
{
  final WicityNormalClientActivity activity;

  UpdateClientClickListener(WicityNormalClientActivity paramWicityNormalClientActivity)
  {
    this.activity = paramWicityNormalClientActivity;
  }

  public final void onClick(View paramView)
  {
    if (this.activity.downloadUrl != null)
    {
      Intent localIntent = new Intent();
      localIntent.setClass(this.activity.getApplicationContext(), WicityUpdateDownloadDialogActivity.class);
      localIntent.putExtra("isCheck", this.activity.isCheck);
      localIntent.putExtra("downloadUrl", this.activity.downloadUrl);
      this.activity.startActivity(localIntent);
    }
    else
    {
      NewToast.makeToast(this.activity.getApplicationContext(), this.activity.getString(R.string.update_client_tip), NewToast.SHOWTIME).show();
    }
    // The activity finishes in both cases, so this screen closes whether or not a download screen
    // was started.
    this.activity.finish();
  }
}
