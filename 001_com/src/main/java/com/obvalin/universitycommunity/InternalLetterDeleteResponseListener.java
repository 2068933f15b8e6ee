/*
 * Handles the reply to a letter delete. After sendRequest parses it, a pending load-more is
 * stopped and the empty view hidden. On status "200", an empty queryText clears the whole list and
 * shows the empty view; otherwise the letter with that id is removed and queryText reset. Other
 * outcomes show a toast.
 */
package com.obvalin.universitycommunity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.ResultPage;

final class InternalLetterDeleteResponseListener implements UcConnect.ResponseCallback {
    final InternalLetterActivity activity;

    InternalLetterDeleteResponseListener(InternalLetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
        activity.sendRequest.parseResponse(result);
        ResultPage page = activity.sendRequest.response;
        if (activity.loading) {
            activity.listView.stopLoadMore();
            // With loading reset, the next list reply is handled as a refresh unless a new
            // load-more sets it again.
            activity.loading = false;
        }
        activity.emptyView.setVisibility(View.GONE);
        if (page != null) {
            if ((page.firstText != null) && (page.firstText.equals("200"))) {
                if (TextUtils.isEmpty(activity.queryText)) {
                    activity.adapter.clearLetters();
                    activity.emptyView.setVisibility(View.VISIBLE);
                } else {
                    activity.adapter.removeLetter(activity.queryText);
                    activity.queryText = "";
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
        // dismissProgress runs on every outcome, including a null page.
        InternalLetterActivity.dismissProgress(activity);
    }
}
