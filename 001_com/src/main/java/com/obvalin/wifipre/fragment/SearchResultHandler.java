/*
 * Receives request replies for SearchResultFragment. It drops the reply if the fragment is being
 * removed, otherwise closes the progress dialog and either reports the failure or passes the page
 * to the result list.
 */
package com.obvalin.wifipre.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class SearchResultHandler extends Handler {
    final SearchResultFragment fragment;

    SearchResultHandler(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        // 如果页面被销毁
        if (fragment == null || fragment.isRemoving()) {
            return;
        }
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }

        switch (msg.what) {
        // 请求失败
            case 13565953:
                // Assumes the failure message carries a non-null obj.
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
                // A page as long as the limit is passed on as Integer.MAX_VALUE, a shorter one as
                // its size; with limit 10, 10 rows give MAX_VALUE.
                fragment.resultList.updateList(fragment.loadingMore, fragment.searchRequest.result, numResultOfThisQuery == limit ? Integer.MAX_VALUE : numResultOfThisQuery);
                if (fragment.loadingMore) {
                    // Offset moves only after a successful extra page, so it stays at the start of
                    // the last loaded page.
                    fragment.offset += fragment.searchRequest.getLimit();
                }
                break;
        }
        super.handleMessage(msg);
    }
}
