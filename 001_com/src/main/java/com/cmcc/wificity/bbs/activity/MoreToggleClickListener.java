package com.cmcc.wificity.bbs.activity;

import android.view.View;

import com.cmcc.wificity.R;

/** "更多"按钮切换 */
final class MoreToggleClickListener implements View.OnClickListener {
    final BBSCommonDetailActivity activity;

    MoreToggleClickListener(BBSCommonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The keyboard is hidden on every toggle so it never shows together with the panel.
        activity.inputManager.hideSoftInputFromWindow(activity.replyEdit.getWindowToken(), 0);
        // Closing the panel also drops the picked images if the image strip is showing.
        if (activity.moreView.getVisibility() == View.VISIBLE) {
            activity.showMoreBtn.setImageResource(R.drawable.icon_bbs_detailmore);
            activity.moreView.setVisibility(View.GONE);
            if (activity.imgContainerView.getVisibility() == View.VISIBLE) {
                BBSCommonDetailActivity.clearImageAdapter(activity, null);
                activity.imagePaths.clear();
                activity.imgContainerView.setVisibility(View.GONE);
            }
        } else {
            activity.showMoreBtn.setImageResource(R.drawable.icon_bbs_detailmore);
            // In reply mode (replyCount 1), albumButton and cameraButton are hidden, so they are
            // offered only for top-level comments.
            if (activity.replyCount == 1) {
                activity.albumButton.setVisibility(View.GONE);
                activity.cameraButton.setVisibility(View.GONE);
            } else {
                activity.albumButton.setVisibility(View.VISIBLE);
                activity.cameraButton.setVisibility(View.VISIBLE);
            }
            activity.moreView.setVisibility(View.VISIBLE);
        }
    }
}
