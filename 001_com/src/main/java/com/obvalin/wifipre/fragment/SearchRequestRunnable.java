/*
 * Worker-thread send for AdvancedSearchFragment's doSearch, using parameters doSearch set
 * beforehand.
 */
package com.obvalin.wifipre.fragment;

final class SearchRequestRunnable implements Runnable {
    final AdvancedSearchFragment fragment;

    SearchRequestRunnable(AdvancedSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.searchRequest.sendRequest();
    }

}
