package com.obvalin.wifipre.fragment;

/**
 * Sends the keyword request off the calling thread. The loader reports back through the fragment's
 * handler.
 */
final class KeyWordsRequestThread extends Thread
{
	private HotSearchFragment2 fragment;

	KeyWordsRequestThread(final HotSearchFragment2 fragment)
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
