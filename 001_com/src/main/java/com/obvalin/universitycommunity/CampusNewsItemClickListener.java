/*
 * Handles a tap on a row of the splash screen's news list. It looks up the matching StringBundle
 * in the activity's newsItems and acts on that item's forum value.
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obvalin.universitycommunity.model.StringBundle;

final class CampusNewsItemClickListener implements AdapterView.OnItemClickListener {

	final SplashActivity splashActivity;
	
	CampusNewsItemClickListener(SplashActivity activity) {
		splashActivity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// Taps are ignored while the list is empty. The position is used directly as an index into
		// newsItems, so the list view must show that same list in the same order.
		if (splashActivity.newsItems.size() > 0) {
			StringBundle sb = splashActivity.newsItems.get(position);
			// The intent is filled before the forum check, although only one forum value starts
			// it. valueA is the id, valueB the title, valueD the time and valueF the author id.
			Intent i = new Intent(splashActivity, TopicDetailActivity.class);
			String forumId = sb.valueE;
			i.putExtra("id", sb.valueA);
			i.putExtra("forumId", sb.valueE);
			i.putExtra("authorId", sb.valueF);
			i.putExtra("time", sb.valueD);
			i.putExtra("title", sb.valueB);
			// forumId "1" loads campus-style data and "2" loads BBS data by id. Only "3" starts
			// the prepared intent (the topic detail), with collegeId added. Other values do nothing.
			if ("1".equals(forumId)) {
				splashActivity.getCampusStyleData(sb.valueA);
			}
			if ("2".equals(forumId)) {
				System.out.println("msgId:" + sb.valueA);
				splashActivity.getCampusBBSData(sb.valueA);
			}
			if ("3".equals(forumId)) {
				i.putExtra("collegeId", splashActivity.collegeId);
				splashActivity.startActivity(i);
			}
			"4".equals(forumId);
		}
	}

}
