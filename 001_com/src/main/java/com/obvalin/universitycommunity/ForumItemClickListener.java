/*
 * Handles taps in the forum grid. Position 1 opens the campus-style detail screen. Any other
 * position selects that forum, updates the title and forum id, and switches the content. The forum
 * popup is closed in every case.
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obvalin.universitycommunity.model.ForumObject;

final class ForumItemClickListener implements AdapterView.OnItemClickListener {

	private final CampusBBSFragment	fragment;

	ForumItemClickListener(CampusBBSFragment campusBBSFragment) {
		this.fragment = campusBBSFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(position == 1){
			Intent intent = new Intent(fragment.getActivity(),
					CampusStyleDetailActivity.class);
			fragment.startActivity(intent);

		}
		else{
			ForumObject forum = fragment.forums.get(position);
			fragment.titleText = forum.forumName;
			fragment.titleView.setText(fragment.titleText);
			fragment.forumId = forum.forumId;
		

			// Position 0 maps to the hot-topic fragment name and every other position to the
			// normal-topic one. The name is set before showTitleButtons and selectForumContent
			// run.
			switch (position) {
			case 0:
				fragment.currentFrag = "HotTopicFragment";
				break;
			default:
				fragment.currentFrag = "NormalTopicFragment";
				break;
			}

			fragment.showTitleButtons();
			CampusBBSFragment.selectForumContent(fragment, position);
		}

		if (fragment.forumPopup.isShowing()) {
			fragment.forumPopup.dismiss();
		}

	}
}
