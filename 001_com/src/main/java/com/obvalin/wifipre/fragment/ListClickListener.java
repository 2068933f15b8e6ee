/*
 * Sends CustomListView's load-more click to loadMore on the ListFragment it was built with.
 */
package com.obvalin.wifipre.fragment;

import com.obvalin.wifipre.CustomListView;

final class ListClickListener implements CustomListView.OnClickMoreListener
{
	/** The enclosing class */
	final ListFragment fragment;

	ListClickListener(final ListFragment fragment)
	{
		this.fragment = fragment;
	}

	/** {@inheritDoc} */
	@Override
	public final void onClick()
	{
		fragment.loadMore();
	}
}
