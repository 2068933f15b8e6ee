/*
 * Main-thread handler that fills HotKeywordsFragment's grid from the loader's keywords once the
 * loader reports them.
 */
package com.obvalin.wifipre.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;

import com.cmcc.wificity.R;

final class HotSearchHandler extends Handler
{
	/** The outer class */
	final HotKeywordsFragment fragment;

	HotSearchHandler(final HotKeywordsFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(final Message msg)
	{
		switch (msg.what)
		{
		// Only this message code rebuilds the grid; any other code is ignored.
		case 13565956:

			// This relies on onCreate having set context and onCreateView having set gridView and
			// keyWordsLoader.
			fragment.adapter = new ArrayAdapter<String>(fragment.context, R.layout.predetermine_gridview_item,
					fragment.keyWordsLoader.keyWords);
			fragment.gridView.setAdapter(fragment.adapter);

			break;

		default:
			break;
		}
		super.handleMessage(msg);
	}
}
