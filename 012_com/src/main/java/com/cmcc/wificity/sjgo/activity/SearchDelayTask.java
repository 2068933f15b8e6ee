/*
 * Delayed runnable from the search text watcher that runs the normal search with the flag false.
 */
package com.cmcc.wificity.sjgo.activity;

final class SearchDelayTask implements Runnable{//自定义的搜索,实现Runnable
	final SearchTextWatcher watcher;

	SearchDelayTask(SearchTextWatcher searchtextwatcher)
	{
		watcher = searchtextwatcher;
	}

	@Override
	public final void run()
	{
		watcher.activity.exeNormalSearch(false);
	}
}
