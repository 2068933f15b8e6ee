/*
 * Runs the hot-keyword loader's request on a background thread instead of the main thread.
 */
package com.obvalin.wifipre.fragment;

final class KeyWordsRequestThread extends Thread
{
	private HotKeywordsFragment fragment;

	KeyWordsRequestThread(final HotKeywordsFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public final void run()
	{
		fragment.keyWordsLoader.sendRequest();
	}
}
