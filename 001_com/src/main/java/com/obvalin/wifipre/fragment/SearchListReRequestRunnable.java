/*
 * Worker-thread request for the page after startOffset; with startOffset 20 and limit 10 it asks
 * from 30.
 */
package com.obvalin.wifipre.fragment;

final class SearchListReRequestRunnable implements Runnable {
    final AdvancedSearchResultFragment fragment;

    SearchListReRequestRunnable(AdvancedSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.searchRequest.reRequest(fragment.startOffset + fragment.searchRequest.getLimit());
    }

}
