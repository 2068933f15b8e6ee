/*
 * Opens TopicSearchActivity from the fragment with a "bbsType" extra of "1".
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.view.View;

final class TopicSearchClickListener implements
View.OnClickListener {
	final CampusBBSFragment fragment;

	TopicSearchClickListener(CampusBBSFragment campusbbsfragment) {
		this.fragment = campusbbsfragment;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(fragment.getActivity(), TopicSearchActivity.class);
		intent.putExtra("bbsType", "1");
		fragment.startActivity(intent);
	}
}
