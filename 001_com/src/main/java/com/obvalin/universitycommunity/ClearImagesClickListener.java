/*
 * Handles the clear-images action of PublishTopicActivity. It dismisses the popup, empties all
 * five image slots and recycles their cached bitmaps, then removes the path of the current slot
 * and passes the remaining paths to pathDeals. It reads and changes the activity's views,
 * bitmapCache, imagePaths and currentImageId directly.
 */
package com.obvalin.universitycommunity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.PopupWindow;

import com.cmcc.wificity.R;

/**
 * @Title: ClearImagesClickListener.java
 * @Package com.obvalin.universitycommunity
 * @Description: 清除圈子图片的点击事件
 */
final class ClearImagesClickListener implements View.OnClickListener {
	private final PopupWindow popupWindow;

	final PublishTopicActivity activity;

	ClearImagesClickListener(PublishTopicActivity topicActivity,
			PopupWindow window) {
		activity = topicActivity;
		popupWindow = window;
	}

	public final void onClick(View view) {
		if (popupWindow.isShowing())
			popupWindow.dismiss();
		// Each of the five slots is visited once; the first slot keeps its visibility, while slots
		// 2 to 5 are made invisible.
		int i = 0;
		while (i < 5) {
			if (i == 0) {
				activity.image1View.setImageBitmap(null);
				activity.image1View.setTag("");
				// A bitmap is recycled only after its view has dropped it with
				// setImageBitmap(null), so no view still draws it.
				if (activity.bitmapCache.get(activity.image1View
						.getId()) != null)
					(activity.bitmapCache.get(activity.image1View
							.getId())).recycle();
			}
			if (i == 1) {
				activity.image2View.setImageBitmap(null);
				activity.image2View.setTag("");
				if (activity.bitmapCache.get(activity.image2View
						.getId()) != null)
					(activity.bitmapCache.get(activity.image2View
							.getId())).recycle();
				activity.image2View.setVisibility(View.INVISIBLE);
			}
			if (i == 2) {
				activity.image3View.setImageBitmap(null);
				activity.image3View.setTag("");
				if (activity.bitmapCache.get(activity.image3View
						.getId()) != null)
					(activity.bitmapCache.get(activity.image3View
							.getId())).recycle();
				activity.image3View.setVisibility(View.INVISIBLE);
			}
			if (i == 3) {
				activity.image4View.setImageBitmap(null);
				activity.image4View.setTag("");
				if (activity.bitmapCache.get(activity.image4View
						.getId()) != null)
					(activity.bitmapCache.get(activity.image4View
							.getId())).recycle();
				activity.image4View.setVisibility(View.INVISIBLE);
			}
			if (i == 4) {
				activity.image5View.setImageBitmap(null);
				activity.image5View.setTag("");
				if (activity.bitmapCache.get(activity.image5View
						.getId()) != null)
					(activity.bitmapCache.get(activity.image5View
							.getId())).recycle();
				activity.image5View.setVisibility(View.INVISIBLE);
			}
			i += 1;
		}
		// The slot id selects a list index, e.g. the third image id removes index 2; an id that
		// matches none of the five removes nothing, and List.remove(int) throws if the list is
		// shorter than that index.
		switch (activity.currentImageId) {
		case R.id.img1_publishtopicactivity:
			activity.imagePaths.remove(0);
			break;
		case R.id.img2_publishtopicactivity:
			activity.imagePaths.remove(1);
			break;
		case R.id.img3_publishtopicactivity:
			activity.imagePaths.remove(2);
			break;
		case R.id.img4_publishtopicactivity:
			activity.imagePaths.remove(3);
			break;
		case R.id.img5_publishtopicactivity:
			activity.imagePaths.remove(4);
			break;
		}
		// The shortened path list is passed to pathDeals together with the activity's camera file.
		activity.pathDeals(0, activity.imagePaths, activity.cameraFile);
	}
}
