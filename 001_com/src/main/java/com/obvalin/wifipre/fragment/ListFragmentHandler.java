/*
 * Applies the results of ListFragment's data requests to the fragment. It drops every message once
 * the fragment is no longer added, hides the progress dialog, and then either toasts the message
 * text or pushes the request's result into the score list.
 */
package com.obvalin.wifipre.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ListFragmentHandler extends Handler
{
	/** The enclosing class */
	private ListFragment fragment;

	ListFragmentHandler(final ListFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	/** {@inheritDoc} */
	@Override
	public final void handleMessage(final Message msg)
	{
		if (fragment.isAdded())
		{
			if (fragment.progressDialog != null && fragment.progressDialog.isShowing())
			{
				fragment.progressDialog.dismiss();
			}
			switch (msg.what)
			{
			case 13565953:
				// On this code, msg.obj must be non-null; a pending load-more only has its loading
				// state ended.
				Toast.makeText(fragment.context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
				if (fragment.loadingMore)
				{
					fragment.scoreList.refresh();
				}
				break;
			case 13565954:
				int size = fragment.dataRequest.result.size();
				int limit = fragment.dataRequest.getLimit();
				// A full page, for example 10 items with limit 10, passes Integer.MAX_VALUE so
				// more can be loaded. A short page of 7 passes 7 as the total.
				fragment.scoreList.updateList(fragment.loadingMore, fragment.dataRequest.result,
						(size == limit ? Integer.MAX_VALUE : size));
				if (fragment.loadingMore)
				{
					// The offset grows only after an appended page, and by the limit rather than
					// the count received.
					fragment.offset += fragment.dataRequest.getLimit();
				}
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	}
}
