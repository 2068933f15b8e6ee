package com.obvalin.wifipre.fragment;

import com.obvalin.wifipre.CustomListView;

/**
 * Starts a load-more page for AdvancedSearchFragment from a click on the list's more control.
 */
final class LoadMoreListener implements CustomListView.OnClickMoreListener {
    final AdvancedSearchFragment fragment;

    LoadMoreListener(AdvancedSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick() {
        // Set before the thread starts so the handler treats the reply as an extra page.
        fragment.loadingMore = true;
        new Thread(new LoadMoreRunnable(fragment)).start();
    }
}
