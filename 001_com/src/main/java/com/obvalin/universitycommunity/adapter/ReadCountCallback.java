/*
 * Handles the reply to a read-count update for one guide item. On a "200" reply it adds one to the
 * item's text read count and asks the adapter to redraw.
 */
package com.obvalin.universitycommunity.adapter;

import com.obvalin.universitycommunity.model.NewStuExpandableBaseObject;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.request.ResponseListener;

final class ReadCountCallback implements ResponseListener {
	final NewStuExpandableAdapter adapter;

	private final NewStuExpandableBaseObject item;

	ReadCountCallback(NewStuExpandableAdapter newStuExpandableAdapter,
			NewStuExpandableBaseObject newStuItem) {
		adapter = newStuExpandableAdapter;
		item = newStuItem;
	}

	@Override
	public final void onResponseComplete(ResultPage response) {
		if (null != response) {
			if ("200".equals(response.firstText)) {
				try {
					// The count is stored as text. For example, "41" becomes "42"; non-numeric
					// text throws, is caught below, and leaves the count unchanged.
					item.readCount = (String.valueOf(Integer.parseInt(item.readCount) + 1));
					adapter.notifyDataSetChanged();

				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
	}
}
