/*
 * Opens the image viewer for a tapped thumbnail, passing the post's full URL list and the
 * thumbnail's index in it.
 */
package com.cmcc.wificity.violation.adapter;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.activity.BBSShowImgActivity;

import java.util.ArrayList;

class ImagePreviewClickListener implements View.OnClickListener {
    final ChatExpandableAdapter adapter;
    private final ArrayList urls;
    private final int position;

	ImagePreviewClickListener(ChatExpandableAdapter adapter, ArrayList urls, int position) {
        this.adapter = adapter;
		this.urls = urls;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent(adapter.context, BBSShowImgActivity.class);
		intent.putExtra("urls", urls);
		// The index is sent under the key "positon" exactly as spelled, so the receiving screen
		// must read that key.
		intent.putExtra("positon", position);
		adapter.context.startActivity(intent);
		
	}

}
