/*
 * Opens PhotoActivity for the tapped album in the image picker. It passes the album and the number
 * of images that may be chosen.
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

final class PhotoItemClickListener implements AdapterView.OnItemClickListener {

	final SelectImagesActivity selectImagesActivity;

	PhotoItemClickListener(SelectImagesActivity activity) {
		selectImagesActivity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(selectImagesActivity, PhotoActivity.class);
		// The album is cast to Serializable so it can go in the intent. The key is spelled aibum,
		// and the receiving screen must read that exact key.
		intent.putExtra("aibum", (Serializable) selectImagesActivity.albums.get(position));
		intent.putExtra("chooseNum", selectImagesActivity.chooseNum);
		selectImagesActivity.startActivityForResult(intent, 1);
	}
}
