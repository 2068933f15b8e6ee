/*
 * Opens the job detail screen for a tapped recruitment row and passes the post's id.
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.obvalin.universitycommunity.model.PostInfoObject;

final class RecruitItemClickListener implements AdapterView.OnItemClickListener {

	final RecruitMentActivity recruitActivity;
	
	RecruitItemClickListener(RecruitMentActivity activity) {
		recruitActivity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The item is read from the parent's adapter at the tapped position. The cast holds only
		// while that adapter returns PostInfoObject items.
		PostInfoObject object = (PostInfoObject) ((Adapter) parent.getAdapter()).getItem(position);

		Intent intent = new Intent(recruitActivity, RecruitMentDetailActivity.class);
		intent.putExtra("id", object.id);
		recruitActivity.startActivity(intent);
	}
}
