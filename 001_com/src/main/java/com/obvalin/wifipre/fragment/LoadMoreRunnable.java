/*
 * Requests the page after the last loaded one, start offset plus limit; with offset 0 and limit 10
 * it asks from 10.
 */
package com.obvalin.wifipre.fragment;

/**
 * 加载更多
 * 
 */
final class LoadMoreRunnable implements Runnable {
    final AdvancedSearchFragment fragment;

    LoadMoreRunnable(AdvancedSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.searchRequest.reRequest(fragment.offset + fragment.searchRequest.getLimit());
    }

}
