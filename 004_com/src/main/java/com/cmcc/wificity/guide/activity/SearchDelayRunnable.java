/*
 * When run, searches for the watcher's activity. SearchTextWatcher posts it with a two-second
 * delay and cancels it when newer input arrives.
 */
package com.cmcc.wificity.guide.activity;

final class SearchDelayRunnable implements Runnable
{

    @Override
    public final void run()
    {
        SearchActivity.requestSearchResult(watcher.activity, false);
    }

    SearchDelayRunnable(SearchTextWatcher searchTextWatcher)
    {
        watcher = searchTextWatcher;
    }

    final SearchTextWatcher watcher;
}
