/*
 * Opens the image viewer for a tapped thumbnail in the topic's image grid. Before opening it, the
 * number shown in the activity's count view is raised by one.
 */
package com.cmcc.wificity.busplusnew;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

	class TopicDetailImgClickListener implements
			AdapterView.OnItemClickListener {
		final SmartBusCygcTopicDetailActivity activity;
		private final ArrayList imgurls;

		TopicDetailImgClickListener(
				SmartBusCygcTopicDetailActivity paramSmartBusCygcTopicDetailActivity,
				ArrayList paramArrayList)
		{
			this.activity = paramSmartBusCygcTopicDetailActivity;
			this.imgurls = paramArrayList;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id)
		{
			// The view's text must parse as an int; for example "12" becomes 13.
			int count = 1 + Integer.parseInt(this.activity.count.getText()
					.toString());

			this.activity.count.setText(new StringBuilder(
					String.valueOf(count)).toString());
			Intent localIntent = new Intent(this.activity.getActivity(),
					SmartBusCygcShowImgActivity.class);
			// The extras carry the theme under FLAG_APPLY_STYLE, every image URL, the tapped index
			// under the key "positon" and the topic id.
			localIntent.putExtra("FLAG_APPLY_STYLE",
					android.R.style.Theme_NoTitleBar);
			localIntent.putStringArrayListExtra("urls", this.imgurls);
			localIntent.putExtra("positon", position);
			localIntent.putExtra("topicid", this.activity.topicid);
			this.activity.startActivity(localIntent);
		}
	}
