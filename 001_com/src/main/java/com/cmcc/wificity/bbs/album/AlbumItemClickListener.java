/*
 * Handles a tap on an album row: refuses while the selection is full, otherwise opens
 * ImageActivity for that bucket with the number of photos still allowed.
 */
package com.cmcc.wificity.bbs.album;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

final class AlbumItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final AlbumActivity activity;

	AlbumItemClickListener(AlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int i,
			long l) {
		if (activity.selectedPaths.size() == activity.limit) {
			Toast.makeText(activity,
					(new StringBuilder("\u6700\u591A\u9009\u53D6")).append(
							activity.limit).append("\u5F20\u7167\u7247")
							.toString(), Toast.LENGTH_SHORT).show();
		} else {
			AlbumBean albumbean = (AlbumBean) adapterview.getAdapter().getItem(i);
			
			//跳转到ImageActivity
			Intent intent = new Intent(activity, ImageActivity.class);
			intent.putExtra("name", (new StringBuilder()).append(albumbean.bucketId).toString());
			// Remaining quota, e.g. limit 5 with 2 already chosen passes 3.
			intent.putExtra("count", activity.limit - activity.selectedPaths.size());
			// Request code 0 is the one AlbumActivity.onActivityResult accepts.
			activity.startActivityForResult(intent, 0);
		}
	}
}
