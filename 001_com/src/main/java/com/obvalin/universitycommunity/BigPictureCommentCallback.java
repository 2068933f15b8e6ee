/*
 * Handles the reply-list response for the big-picture screen. It hides the loading dialog and lets
 * the activity's comment loader parse the raw text. It then either shows an error in the empty
 * view or updates the reply adapter. The activity's hasLoaded flag, set by the load-more listener,
 * decides two things: whether the list ends a refresh or a load-more, and whether new items
 * replace the adapter's contents or are added to them.
 */
package com.obvalin.universitycommunity;

import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.util.DateFormatUtil;

final class BigPictureCommentCallback implements UcConnect.ResponseCallback {
    final BigPictureActivity activity;

    BigPictureCommentCallback(BigPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String data) {
        this.activity.dismissLoadingDialog();
        // A null body hides the list and shows the connection error in its place.
        if (data == null) {
            Toast.makeText(this.activity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
            this.activity.replyList.setVisibility(View.GONE);
            this.activity.emptyView.setText(R.string.uc_connectError);
            this.activity.emptyView.setVisibility(View.VISIBLE);
            // When hasLoaded is true the request was a load-more, so the footer loading is
            // stopped; otherwise the pull-to-refresh header is stopped.
            if (this.activity.hasLoaded) {
                this.activity.replyList.stopLoadMore();
            } else {
                this.activity.replyList.stopRefresh();
            }
            return;
        }
        // Both parse steps run on the same text. The result page is read from the loader
        // afterwards, and the totalCount used below also comes from this parse.
        this.activity.commentLoader.parseResponse(data);
        this.activity.commentLoader.parseData(data);
        ResultPage response = this.activity.commentLoader.response;
        if (this.activity.hasLoaded) {
            this.activity.replyList.stopLoadMore();
        } else {
            this.activity.replyList.stopRefresh();
        }
        if (response == null) {
            Toast.makeText(this.activity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
            this.activity.replyList.setVisibility(View.GONE);
            this.activity.emptyView.setText(R.string.uc_connectError);
            this.activity.emptyView.setVisibility(View.VISIBLE);
        } else if (response.firstText == null || !response.firstText.equals("200")) {
            if (response.firstText != null) {
                Toast.makeText(this.activity, response.secondText, Toast.LENGTH_SHORT).show();
                this.activity.replyList.setVisibility(View.GONE);
                this.activity.emptyView.setText(response.secondText);
                this.activity.emptyView.setVisibility(View.VISIBLE);
                return;
            }
            Toast.makeText(this.activity, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
            this.activity.replyList.setVisibility(View.GONE);
            this.activity.emptyView.setText(R.string.uc_connectError);
            this.activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            int totalCount = this.activity.commentLoader.totalCount;
            if (this.activity.hasLoaded) {
                // Load-more appends the new page and leaves the empty view and the refresh time
                // untouched.
                this.activity.replyAdapter.addItems(response.items);
            } else {
                // totalCount is the loader's total, not the size of this page, so zero or less
                // means there are no replies to show.
                if (totalCount <= 0) {
                    this.activity.replyList.setVisibility(View.GONE);
                    this.activity.emptyView.setText("暂无回复");
                    this.activity.emptyView.setVisibility(View.VISIBLE);
                } else {
                    this.activity.replyList.setVisibility(View.VISIBLE);
                    this.activity.emptyView.setVisibility(View.GONE);
                }
                this.activity.replyList.setRefreshTime(DateFormatUtil.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                this.activity.replyAdapter.replaceItems(response.items);
            }
            // Pull-to-load is enabled only when the adapter holds exactly totalCount items. For
            // example, 15 shown of a total of 15 enables it, while 15 shown of 40 disables it.
            if (totalCount == this.activity.replyAdapter.getCount()) {
                this.activity.replyList.setPullLoadEnable(true);
            } else {
                this.activity.replyList.setPullLoadEnable(false);
            }
        }
    }
}
