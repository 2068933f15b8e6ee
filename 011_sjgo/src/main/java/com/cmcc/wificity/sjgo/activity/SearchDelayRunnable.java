/*
 * Deferred search posted by SearchTextWatcher; when run, it starts a search on the owning search
 * activity with doSearch(false).
 */
package com.cmcc.wificity.sjgo.activity;

final class SearchDelayRunnable implements Runnable {
    final SearchTextWatcher textWatcher;

    SearchDelayRunnable(SearchTextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    @Override
    public void run() {
        textWatcher.activity.doSearch(false);
    }
}
