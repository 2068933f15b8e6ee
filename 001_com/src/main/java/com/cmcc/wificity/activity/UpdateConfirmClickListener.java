/*
 * Confirm-button handler of the update screen. With a download URL, it opens
 * WicityUpdateDownloadDialogActivity and passes the isCheck flag and the URL. Without one, it
 * shows the update_client_tip toast.
 */
package com.cmcc.wificity.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.views.NewToast;

final class UpdateConfirmClickListener implements View.OnClickListener {
    final WicityUpdateClientActivity activity;

    UpdateConfirmClickListener(WicityUpdateClientActivity wicityUpdateClientActivity) {
        this.activity = wicityUpdateClientActivity;
    }

    @Override
    public final void onClick(View v) {
        if (this.activity.downloadUrl != null) {
            Intent intent = new Intent();
            intent.setClass(this.activity.getApplicationContext(), WicityUpdateDownloadDialogActivity.class);
            intent.putExtra("isCheck", this.activity.isCheck);
            intent.putExtra("downloadUrl", this.activity.downloadUrl);
            this.activity.startActivity(intent);
        } else {
            NewToast.makeToast(this.activity.getApplicationContext(), this.activity.getString(R.string.update_client_tip), NewToast.SHOWTIME).show();
        }
        // The update screen finishes in both cases, so after a confirm only the download dialog
        // activity stays open.
        this.activity.finish();
    }
}
