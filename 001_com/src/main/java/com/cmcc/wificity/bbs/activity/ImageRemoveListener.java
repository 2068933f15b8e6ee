/*
 * Removes one picked image from the activity's imagePaths. It closes its popup first, then
 * refreshes imageAdapter, and hides the image strip when the last image is gone.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 删除图片监听器
 * 
 * 
 */
final class ImageRemoveListener implements android.view.View.OnClickListener
{
    final BBSCommonDetailActivity activity;

    private final PopupWindow popupWindow;

    private final int position;

    ImageRemoveListener(BBSCommonDetailActivity activity,
            PopupWindow popupWindow, int position)
    {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.position = position;
    }

    @Override
    public final void onClick(View v)
    {
        if (popupWindow != null && popupWindow.isShowing())
        {
            popupWindow.dismiss();
        }
        // position is fixed when the listener is built, so it must still point at the intended
        // entry when clicked. remove(int) drops by index and shifts later entries down by one.
        activity.imagePaths.remove(position);
        activity.imageAdapter.notifyDataSetChanged();
        // With no images left the container is set to GONE, so no empty area remains on screen.
        if (activity.imagePaths.size() == 0)
        {
            activity.imgContainerView.setVisibility(View.GONE);
        }
    }
}
