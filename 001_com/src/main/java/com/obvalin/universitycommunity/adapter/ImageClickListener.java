/*
 * Opens the big-picture screen for one guide item's images. It converts every image path to a URL
 * and starts NewStuBigPicActivity with the list, the item title and the tapped image's index.
 */
package com.obvalin.universitycommunity.adapter;

import android.content.Intent;
import android.view.View;

import com.obvalin.universitycommunity.NewStuBigPicActivity;
import com.obvalin.universitycommunity.model.NewStuExpandableBaseObject;
import com.obvalin.universitycommunity.util.ImageUrlUtil;

import java.util.ArrayList;

final class ImageClickListener implements View.OnClickListener {
	final NewStuExpandableAdapter adapter;
	private final NewStuExpandableBaseObject item;
	private final int index;

	ImageClickListener(NewStuExpandableAdapter newStuExpandableAdapter,
			NewStuExpandableBaseObject object, int i) {
		adapter = newStuExpandableAdapter;
		item = object;
		index = i;
	}

	@Override
	public final void onClick(View v) {
		ArrayList<String> imgArrayList = new ArrayList<String>();
		for (String img : item.imgs) {
			// Size argument 3 is used here, while the list thumbnails use 2, so the viewer gets a
			// different URL variant.
			imgArrayList.add(ImageUrlUtil.getImageUrl(img, 3));
		}
		Intent intent = new Intent(adapter.context, NewStuBigPicActivity.class);
		intent.putExtra("imgs", imgArrayList);
		// The item title travels under the key "imgDex".
		intent.putExtra("imgDex", item.title);
		intent.putExtra("index", index);
		adapter.context.startActivity(intent);
	}
}
