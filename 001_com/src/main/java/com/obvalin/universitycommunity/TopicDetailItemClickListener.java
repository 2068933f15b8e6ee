/*
 * Stores the tapped row position less one in selectedPosition, so position 1 becomes 0. The
 * options popup opens at the row only when dismissPopup returns false.
 */
package com.obvalin.universitycommunity;

import android.view.View;
import android.widget.AdapterView;

final class TopicDetailItemClickListener implements AdapterView.OnItemClickListener {
	final TopicDetailActivity activity;

	TopicDetailItemClickListener(TopicDetailActivity topicdetailactivity) {
		this.activity = topicdetailactivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		activity.selectedPosition = i - 1;
		if (!activity.dismissPopup())
			TopicDetailActivity.showOptionsPopup(activity, view);
	}
}
