/*
 * Handles a reply text parsed by the activity's comment loader, then hides the progress dialog.
 * Errors appear as toasts. On a "200" code the loadPending flag is cleared and the mark views are
 * redrawn.
 */
package com.obvalin.universitycommunity;

import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.ResultPage;

final class ViewPictureResponseCallback implements UcConnect.ResponseCallback {
    final ViewPictureActivity activity;

    ViewPictureResponseCallback(ViewPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String data) {
        this.activity.commentLoader.parseResponse(data);
        this.activity.dismissProgress();
        ResultPage response = this.activity.commentLoader.response;
        if (response == null) {
            Toast.makeText(this.activity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
        } else if (response.firstText == null || !response.firstText.equals("200")) {
            if (response.firstText != null) {
                Toast.makeText(this.activity, response.secondText, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.activity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
            }
        } else {
            if (!this.activity.loadPending) {
                int commentCount = this.activity.commentLoader.zanCount;
            }
            // loadPending is cleared on every successful reply, so it is false by the time
            // updateMarkViews runs.
            this.activity.loadPending = false;
            this.activity.updateMarkViews();
        }
    }
}
