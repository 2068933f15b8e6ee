/*
 * Receives request replies for AdvancedSearchFragment on the thread it is bound to. It closes any
 * showing progress dialog, then either reports the failure text or passes the new page to the
 * result list and moves the paging offset on.
 */
package com.obvalin.wifipre.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class AdvancedSearchHandler extends Handler {
    final AdvancedSearchFragment fragment;

    AdvancedSearchHandler(AdvancedSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Skips dismissal once the fragment is detached; a null dialog is allowed.
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing() && !fragment.isDetached()) {
            fragment.progressDialog.dismiss();
        }

        switch (msg.what) {
        // 请求失败
            case 13565953:
                // Assumes the failure message carries a non-null obj; its text is shown as is.
                Toast.makeText(fragment.context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                if (fragment.loadingMore) {
                    fragment.resultList.refresh();
                }
                break;

        // 请求成功
            case 13565954:
                // 刷新界面
                int numResultOfThisQuery = fragment.searchRequest.result.size();
                int limit = fragment.searchRequest.getLimit();
                // A full page (size equal to the limit) is passed on as Integer.MAX_VALUE, any
                // shorter page as its real size; with a limit of 10, 10 rows give MAX_VALUE and 7
                // rows give 7.
                fragment.resultList.updateList(fragment.loadingMore, fragment.searchRequest.result, numResultOfThisQuery == limit ? Integer.MAX_VALUE : numResultOfThisQuery);
                if (fragment.loadingMore) {
                    // Offset moves only after a successful extra page, so a failed load-more asks
                    // for the same start again.
                    fragment.offset += fragment.searchRequest.getLimit();
                }
                break;
        }
        super.handleMessage(msg);
    }
}
