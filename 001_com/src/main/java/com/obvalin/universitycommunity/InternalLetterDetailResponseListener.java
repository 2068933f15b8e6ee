/*
 * Handles the reply for one letter's detail. loader parses the raw string, and on status "200" the
 * first item is shown through showLetter. A "200" reply with no items changes nothing on screen.
 * Other statuses show the server message, and a null page or null status shows a connection error.
 */
package com.obvalin.universitycommunity;

import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.InternalLetter;
import com.obvalin.universitycommunity.model.ResultPage;

final class InternalLetterDetailResponseListener implements UcConnect.ResponseCallback {
    final InternalLetterDetailActivity activity;

    InternalLetterDetailResponseListener(InternalLetterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
        activity.loader.parseResponse(result);
        ResultPage page = activity.loader.response;
        if (page != null) {
            if ((page.firstText != null) && (page.firstText.equals("200"))) {
                // The emptiness check guards get(0), so only the first letter of a non-empty list
                // is shown.
                if (!page.items.isEmpty()) {
                    InternalLetterDetailActivity.showLetter(activity, (InternalLetter) page.items.get(0));
                }
            } else if (page.firstText != null) {
                Toast.makeText(activity.context, page.secondText, Toast.LENGTH_SHORT)
                        .show();
            } else {
                Toast.makeText(activity.context, R.string.uc_connectError,
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity.context, R.string.uc_connectError, Toast.LENGTH_SHORT)
                    .show();
        }
        // dismissProgress runs on every outcome.
        InternalLetterDetailActivity.dismissProgress(activity);
    }
}
