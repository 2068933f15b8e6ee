/*
 * Calls reRequest on ListFragment's data request with the offset plus the page limit, read when it
 * runs. For example, offset 20 and limit 10 give 30.
 */
package com.obvalin.wifipre.fragment;

final class ReRequestRunnable implements Runnable
{
	/** The enclosing class */
	final ListFragment fragment;

	ReRequestRunnable(final ListFragment fragment)
	{
		this.fragment = fragment;
	}

	/** {@inheritDoc} */
	@Override
	public final void run()
	{
		fragment.dataRequest.reRequest(fragment.offset + fragment.dataRequest.getLimit());
	}
}
