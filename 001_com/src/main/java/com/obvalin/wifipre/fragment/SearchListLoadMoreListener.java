/*
 * Passes clicks on the list's more control straight to the fragment's loadMore method.
 */
package com.obvalin.wifipre.fragment;

import com.obvalin.wifipre.CustomListView;

final class SearchListLoadMoreListener implements CustomListView.OnClickMoreListener {
    final AdvancedSearchResultFragment listener;

    SearchListLoadMoreListener(AdvancedSearchResultFragment listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick() {
        listener.loadMore();
    }
}
