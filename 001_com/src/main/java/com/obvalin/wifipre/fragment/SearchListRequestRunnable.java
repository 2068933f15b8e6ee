/*
 * Worker-thread send of the current request parameters for AdvancedSearchResultFragment.
 */
package com.obvalin.wifipre.fragment;

final class SearchListRequestRunnable implements Runnable {
    final AdvancedSearchResultFragment fragment;

    SearchListRequestRunnable(AdvancedSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.searchRequest.sendRequest();
    }
}
