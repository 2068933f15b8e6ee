/*
 * Handles the reply to a leave-note request on the student union screen. The raw text is parsed by
 * the activity's commentLoader, then the progress dialog is closed and the list's refresh and
 * load-more states are stopped. Finally the result is written into leaveNoteAdapter. A missing or
 * non-200 result ends with an error row. A 200 result updates the count label, fills or extends
 * the adapter, and decides whether the load-more footer shows.
 */
package com.obvalin.universitycommunity;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.logging.DebugLogger;
import com.obvalin.universitycommunity.model.ResultPage;

final class StudentUnionDataCallback implements UcConnect.ResponseCallback {
    final StudentUnionActivity activity;

    StudentUnionDataCallback(StudentUnionActivity studentUnionActivity) {
        this.activity = studentUnionActivity;
    }

    @Override
    public final void onResult(String strResult) {
        DebugLogger.logInfo("StudentUnionActivity", "接口返回的数据：" + strResult);
        // Parsing must come first, because commentLoader.response and totalCount, read below, are
        // what it fills.
        activity.commentLoader.parseResponse(strResult);
        activity.dismissProgressDialog();
        activity.leaveNoteList.stopLoadMore();
        activity.leaveNoteList.stopRefresh();
        // Clears any earlier error text so that a successful load does not keep showing it.
        activity.leaveNoteAdapter.setErrorMsg((String) null);
        ResultPage commentResponse = activity.commentLoader.response;
        if (commentResponse == null || !"200".equals(commentResponse.firstText)) {
            // The server's own message in secondText is shown instead of the generic connection
            // error whenever it is present.
            if (commentResponse != null && commentResponse.secondText != null) {
                activity.leaveNoteAdapter.setErrorMsg(commentResponse.secondText);
                activity.leaveNoteAdapter.notifyDataSetChanged();
                return;
            }
            activity.leaveNoteAdapter.setErrorMsg(activity.getString(R.string.uc_connectError));
            activity.leaveNoteAdapter.notifyDataSetChanged();
            return;
        }
        activity.leaveNoteCountView.setText(String.format(activity.getString(R.string.uc_comment_count_format), new Object[]{Integer.valueOf(activity.commentLoader.totalCount)}));
        // recentTrendRefreshing true marks a load-more page, so items are appended; false marks a
        // pull-down refresh, so the list is replaced.
        if (activity.recentTrendRefreshing) {
            activity.leaveNoteAdapter.addItems(commentResponse.items);
        } else {
            activity.leaveNoteAdapter.replaceItems(commentResponse.items);
        }
        if (activity.leaveNoteAdapter.getCount() == 0) {
            activity.leaveNoteAdapter.setErrorMsg(activity.getString(R.string.uc_noResult));
        }
        // The footer stays only while the server holds more rows: totalCount 40 with 30 rows shows
        // it, and 30 with 30 hides it.
        if (activity.commentLoader.totalCount <= activity.leaveNoteAdapter.getCount()) {
            activity.leaveNoteList.footer.hide();
        } else {
            activity.leaveNoteList.footer.show();
        }
        // When leaveNoteRefreshing is set, clears it and scrolls back to the first row.
        if (activity.leaveNoteRefreshing) {
            activity.leaveNoteRefreshing = false;
            activity.leaveNoteList.setSelection(0);
        }
    }
}
