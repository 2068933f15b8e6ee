/*
 * Handles the server reply to a photo upload. It parses the raw text with a new topic list parser
 * and hides the progress dialog. On an error it shows a toast and leaves the screen open. On a
 * "200" code it closes the screen with RESULT_OK, showing the server's message first if one came
 * back.
 */
package com.obvalin.universitycommunity;

import android.app.Activity;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.request.TopicListParser;

final class UploadPhotoResponseCallback implements UcConnect.ResponseCallback {
    final UploadPhotoActivity activity;

    UploadPhotoResponseCallback(UploadPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String data) {
        TopicListParser tp = new TopicListParser();
        tp.parseResponse(data);
        ResultPage response = tp.response;
        UploadPhotoActivity.dismissProgress(this.activity);
        if (response == null) {
            Toast.makeText(this.activity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
        } else if (response.firstText == null || !response.firstText.equals("200")) {
            if (response.firstText != null) {
                Toast.makeText(this.activity, response.secondText, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.activity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
            }
        } else if (response.secondText != null) {
            Toast.makeText(this.activity, response.secondText, Toast.LENGTH_SHORT).show();
            // Activity.RESULT_OK tells the caller the upload succeeded.
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        } else {
            // A successful reply with no message still finishes the screen, just without a toast.
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        }
    }
}
