/*
 * Handles a comment-list reply. commentRequest parses the raw string, the progress is dismissed,
 * and the refresh or load-more indicator stops according to loadingMore. On status "200",
 * load-more appends items and refresh replaces the list. Load-more stays enabled only while the
 * adapter count equals commentRequest.totalCount. Any other status shows the server message; a
 * null page or null status shows a connection error.
 */
package com.obvalin.universitycommunity;

import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.util.DateFormatUtil;

final class CommentResponseListener implements UcConnect.ResponseCallback {
    final CommentActivity activity;

    CommentResponseListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
        activity.commentRequest.parseResponse(result);
        activity.dismissProgress();
        ResultPage page = activity.commentRequest.response;
        if (activity.loadingMore) {
            activity.listView.stopLoadMore();
        } else {
            activity.listView.stopRefresh();
        }
        // The empty view is hidden first and shown again only when a successful refresh reports no
        // comments.
        activity.progressView.setVisibility(View.GONE);
        if (page != null) {
            if ((page.firstText != null) && (page.firstText.equals("200"))) {
                int count = activity.commentRequest.totalCount;

                if (activity.loadingMore) {
                    activity.commentAdapter.addItems(page.items);
                } else {
                    // totalCount of zero or less is treated as an empty topic.
                    if (count <= 0) {
                        activity.progressView.setVisibility(View.VISIBLE);
                    }
                    // The refresh time is stamped only on a successful refresh, never on
                    // load-more.
                    activity.listView.setRefreshTime(DateFormatUtil.formatDate(
                            System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                    activity.commentAdapter.setItems(page.items);
                }
                // Example: totalCount 30 with 30 items held enables pull-load, while 15 held
                // disables it.
                if (count == activity.commentAdapter.getCount()) {
                    activity.listView.setPullLoadEnable(true);
                } else {
                    activity.listView.setPullLoadEnable(false);
                }
            } else if (page.firstText != null) {
                Toast.makeText(activity, page.secondText, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
        }
    }
}
