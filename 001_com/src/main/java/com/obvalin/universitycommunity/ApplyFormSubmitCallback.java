/*
 * Receives the result of submitting the application form. It first hides the progress dialog if
 * that dialog is still showing. A missing response shows the connection error. A "200" code shows
 * a success toast and closes the activity with RESULT_OK. Any other code shows the server's
 * message text.
 */
package com.obvalin.universitycommunity;

import android.app.Activity;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.CustomToast;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.request.ResponseListener;

final class ApplyFormSubmitCallback implements ResponseListener {
    final ApplyFormActivity activity;

    ApplyFormSubmitCallback(ApplyFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponseComplete(ResultPage response) {
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        if (response == null) {
            CustomToast.createToast(this.activity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
        } else if ("200".equals(response.firstText)) {
            CustomToast.createToast(this.activity, "报名成功").show();
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        } else if (response.secondText != null) {
            CustomToast.createToast(this.activity, response.secondText).show();
        }
    }
}
