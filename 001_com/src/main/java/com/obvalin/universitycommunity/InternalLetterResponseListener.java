/*
 * Handles a letter-list reply from collectRequest. The loading flag chooses the mode: load-more
 * stops the footer and appends items. Refresh clears the adapter and stops the header, and on
 * status "200" it sets the new letters, stamps the refresh time and scrolls to the top.
 * page.pageNo compared with the adapter count decides whether pull-load stays on. Failures show a
 * toast.
 */
package com.obvalin.universitycommunity;

import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.util.DateFormatUtil;

final class InternalLetterResponseListener implements UcConnect.ResponseCallback {
    final InternalLetterActivity activity;

    InternalLetterResponseListener(InternalLetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
        activity.collectRequest.parseResponse(result);
        ResultPage page = activity.collectRequest.response;
        if (activity.loading) {
            activity.listView.stopLoadMore();
        } else {
            // The adapter is cleared before the reply is checked, so a failed refresh leaves the
            // list empty.
            activity.adapter.clearLetters();
            activity.listView.stopRefresh();
        }
        activity.emptyView.setVisibility(View.GONE);
        // Pull-load starts enabled, so every failure path leaves it on.
        activity.listView.setPullLoadEnable(true);
        if (page == null) {
            Toast.makeText(activity.context, R.string.uc_connectError, Toast.LENGTH_SHORT)
                    .show();
        } else if ((page.firstText != null) && (page.firstText.equals("200"))) {
            if (activity.loading) {
                activity.adapter.addLetters(page.items);
            } else {
                // pageNo of zero or less on refresh shows the empty view.
                if (page.pageNo <= 0) {
                    activity.emptyView.setVisibility(View.VISIBLE);
                }
                activity.listView.setRefreshTime(DateFormatUtil.formatDate(
                        System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                activity.adapter.setLetters(page.items);
                activity.listView.setSelection(0);
            }
            // Example: pageNo 20 with 20 letters held keeps pull-load on, while 10 held turns it
            // off.
            if (page.pageNo == activity.adapter.getCount()) {
                activity.listView.setPullLoadEnable(true);
            } else {
                activity.listView.setPullLoadEnable(false);
            }
        } else if (page.firstText != null) {
            Toast.makeText(activity.context, page.secondText, Toast.LENGTH_SHORT).show();
            // A failed status shows the empty view; a null page does not.
            activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(activity.context, R.string.uc_connectError, Toast.LENGTH_SHORT)
                    .show();
            activity.emptyView.setVisibility(View.VISIBLE);
        }
        // dismissProgress runs on every path, including a null page.
        InternalLetterActivity.dismissProgress(activity);
    }
}
