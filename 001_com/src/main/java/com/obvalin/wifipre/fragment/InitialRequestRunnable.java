/*
 * Runs on a worker thread for the first keyword search of AdvancedSearchFragment, using parameters
 * set before the thread starts.
 */
package com.obvalin.wifipre.fragment;

/**
 * 首次搜索
 * 
 */
final class InitialRequestRunnable implements Runnable {
    final AdvancedSearchFragment fragment;
    
    InitialRequestRunnable(AdvancedSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.searchRequest.sendRequest();
    }

}
