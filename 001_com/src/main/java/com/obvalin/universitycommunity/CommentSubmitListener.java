/*
 * Handles the server reply to a published comment. The activity's commentRequest parses the raw
 * text into a ResultPage, the progress dialog is dismissed, and the status then decides between an
 * error toast and closing the screen. On status "200" the activity returns RESULT_OK (-1) and
 * closes. The new comment total, read from the raw JSON under data.commentNumber, goes back in the
 * "count" extra.
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.ResultPage;

import org.json.JSONException;
import org.json.JSONObject;

final class CommentSubmitListener implements UcConnect.ResponseCallback {
    final PublishCommentActivity activity;

    CommentSubmitListener(PublishCommentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResult(String response) {
        // Parsing must come before reading commentRequest.response, because that field holds the
        // parsed result.
        this.activity.commentRequest.parseResponse(response);
        this.activity.dismissProgress();
        ResultPage resultPage = this.activity.commentRequest.response;
        if (resultPage == null) {
            Toast.makeText(this.activity, R.string.uc_connectError,
                    Toast.LENGTH_SHORT).show();
        } else if ((resultPage.firstText != null)
                && (resultPage.firstText.equals("200"))) {
            if (resultPage.secondText != null) {
                Toast.makeText(this.activity, resultPage.secondText,
                        Toast.LENGTH_SHORT).show();
            }
            Intent intent = new Intent();
            // The raw response is parsed again here. A missing data or commentNumber key leaves
            // the intent without a count, and a JSON error is only logged, so the screen still
            // closes with RESULT_OK.
            try {
                JSONObject responseJson = new JSONObject(response);
                if (responseJson.has("data")) {
                    JSONObject dataJson = responseJson
                            .getJSONObject("data");
                    if (dataJson.has("commentNumber")) {
                        intent.putExtra("count",
                                dataJson.getInt("commentNumber"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.activity.setResult(-1, intent);
            this.activity.finish();
        } else if (resultPage.firstText != null) {
            Toast.makeText(this.activity, resultPage.secondText,
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.activity, R.string.uc_connectError,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
