/*
 * Wraps ListFragment's dataRequest.sendRequest in a Runnable so a thread or handler can run it.
 */
package com.obvalin.wifipre.fragment;

final class RequestRunnable implements Runnable
{
	/** The enclosing class */
	final ListFragment fragment;

	RequestRunnable(final ListFragment fragment)
	{
		this.fragment = fragment;
	}

	/** {@inheritDoc} */
	@Override
	public final void run()
	{
		fragment.dataRequest.sendRequest();
	}
}
