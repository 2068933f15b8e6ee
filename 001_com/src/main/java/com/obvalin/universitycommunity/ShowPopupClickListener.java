/*
 * Shows the current pager picture at full size in a popup window. Each click inflates a fresh
 * popup layout and stores its views on the activity, then hooks a PopupLayoutListener to measure
 * the screen. The image is loaded and a new PopupWindow is built only when the current page
 * differs from the one last shown. The popup is then shown, and tapping the zoom image dismisses
 * it.
 */
package com.obvalin.universitycommunity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.util.DragImageView;

// 查看原图监听
final class ShowPopupClickListener implements View.OnClickListener {
	final BigPictureActivity.PictureAdapter owner;
	ShowPopupClickListener(BigPictureActivity.PictureAdapter pictureAdapter) {
		owner = pictureAdapter;
	}

	@Override
	public final void onClick(View v) {
		// 获取popupWindow界面
		owner.activity.anchorView = View.inflate(owner.activity,
				R.layout.imagepopwindow, null);
		owner.activity.dragImage = (DragImageView) owner.activity.anchorView
				.findViewById(R.id.imagePopWindow);
		owner.activity.zoomImage = (ImageView) owner.activity.anchorView
				.findViewById(R.id.iVPopWindow);
		owner.activity.dragImage.setTag(null);
		owner.activity.dragImage.setmActivity(owner.activity);
		
		// The observer is stored on the activity, and the layout listener fills in the drag
		// image's screen size after the first layout.
		owner.activity.layoutObserver = owner.activity.dragImage.getViewTreeObserver();
		owner.activity.layoutObserver.addOnGlobalLayoutListener(
				new PopupLayoutListener(this));
		
		// displayOffset holds the page index last loaded. When the page is unchanged, the
		// PopupWindow built earlier is shown again without reloading.
		if (owner.activity.displayOffset != owner.activity.picturePager.getCurrentItem()) {
			owner.activity.imageLoader.displayImage(
					owner.activity.imagePaths.get(owner.activity.picturePager
							.getCurrentItem()), owner.activity.dragImage,
					owner.activity.imageOptionsBuilder.build(),
					owner.activity.imageLoadingListener);
			owner.activity.displayOffset = owner.activity.picturePager.getCurrentItem();
			owner.activity.getWindowManager();

			owner.activity.popupWindow = new PopupWindow(owner.activity.anchorView,
					200, 200);
			// FILL_PARENT replaces the 200 by 200 size passed to the constructor.
			owner.activity.popupWindow.setWidth(LayoutParams.FILL_PARENT);
			owner.activity.popupWindow.setHeight(LayoutParams.FILL_PARENT);
		}
		owner.activity.popupWindow.showAtLocation(owner.activity.anchorView,
				Gravity.CENTER, 20, 20);

		// The dismiss listener gets this click listener, so it can reach the activity's popup
		// through owner.
		owner.activity.zoomImage.setOnClickListener(new DialogDismissListener(this));
	}
}
