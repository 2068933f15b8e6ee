/*
 * Starts the next results page for SearchResultFragment when the list's more control is clicked.
 */
package com.obvalin.wifipre.fragment;

import com.obvalin.wifipre.CustomListView;

final class SearchResultLoadMoreListener implements CustomListView.OnClickMoreListener {
    final SearchResultFragment fragment;

    SearchResultLoadMoreListener(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick() {
        // Set before the thread starts so the reply is handled as an extra page.
        fragment.loadingMore = true;
        new Thread(new SearchResultReRequestRunnable(fragment)).start();
    }
}
