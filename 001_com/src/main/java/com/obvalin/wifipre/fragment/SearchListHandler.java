/*
 * Receives request replies for AdvancedSearchResultFragment. It closes any showing progress
 * dialog, then shows the failure text or hands the new page to the list fragment. Here
 * resultsReady plays the part the other handlers give to their load-more flag: it goes to
 * updateList and gates the offset step.
 */
package com.obvalin.wifipre.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class SearchListHandler extends Handler {
    final AdvancedSearchResultFragment fragment;

    SearchListHandler(AdvancedSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }

        switch (msg.what) {
        // 请求失败
            case 13565953:
                // Assumes the failure message carries a non-null obj.
                Toast.makeText(fragment.context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                if (fragment.resultsReady) {
                    fragment.resultListFragment.refresh();
                }
                break;

        // 请求成功
            case 13565954:
                // 刷新界面
                int numResultOfThisQuery = fragment.searchRequest.result.size();
                int limit = fragment.searchRequest.getLimit();
                // Full page means Integer.MAX_VALUE, a short page its real size; with limit 10, 4
                // rows give 4.
                fragment.resultListFragment.updateList(fragment.resultsReady, fragment.searchRequest.result, numResultOfThisQuery == limit ? Integer.MAX_VALUE : numResultOfThisQuery);
                if (fragment.resultsReady) {
                    // startOffset only moves after a successful reply while resultsReady is set,
                    // so a failure retries the same start.
                    fragment.startOffset += fragment.searchRequest.getLimit();
                }
                break;
        }
        super.handleMessage(msg);
    }
}
