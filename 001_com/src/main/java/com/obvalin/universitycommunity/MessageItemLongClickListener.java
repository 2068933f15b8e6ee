/*
 * Long-pressing a MessageActivity row adds it to the adapter's selection, keyed by position minus
 * one; pressing a row that is already selected changes nothing but still redraws the list.
 * Returning true consumes the long press, so no normal click follows it.
 */
package com.obvalin.universitycommunity;

import android.view.View;
import android.widget.AdapterView;

final class MessageItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final MessageActivity activity;

	MessageItemLongClickListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.adapter != null) {
			if (!activity.adapter.selectedPositions.containsKey(position - 1)) {
				activity.adapter.selectItem(position - 1);
			}
			
			activity.adapter.notifyDataSetChanged();
		}
		
		return true;
	}
}
