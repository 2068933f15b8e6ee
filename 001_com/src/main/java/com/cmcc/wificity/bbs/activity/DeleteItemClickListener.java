/*
 * Removes one picked image: it closes the preview popup if it is open, drops the path at the given
 * position and refreshes the image grid.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 删除条目
 */
final class DeleteItemClickListener implements View.OnClickListener {
    final BBSActionDetailActivity activity;

    private final PopupWindow window;

    /**
     * Must still be a valid index into imagePaths when tapped, or remove throws.
     */
    private final int position;

    DeleteItemClickListener(BBSActionDetailActivity activity,
                            PopupWindow window, int position) {
        this.activity = activity;
        this.window = window;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A null or already hidden window is skipped, so the removal still happens.
        if (window != null) {
            if (window.isShowing()) {
                window.dismiss();
            }
        }
        activity.imagePaths.remove(position);
        activity.imageAdapter.notifyDataSetChanged();
    }
}
