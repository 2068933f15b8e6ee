/*
 * Toggles the extra-options panel under the reply box, hiding the soft keyboard first.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

import com.cmcc.wificity.R;

final class MoreButtonClickListener implements View.OnClickListener {
	
	final BBSActionDetailActivity activity;

	MoreButtonClickListener(BBSActionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.inputMethodManager.hideSoftInputFromWindow(activity.replyEdit.getWindowToken(), 0);
		// Closing the panel also drops any attached images. The image adapter is cleared, the path
		// list is emptied and the image strip is hidden, so no picked image stays attached.
		if (activity.moreView.getVisibility() == View.VISIBLE) {
			activity.moreBtn.setImageResource(R.drawable.icon_bbs_detailmore);
			activity.moreView.setVisibility(View.GONE);
			if (activity.imgContainerView.getVisibility() == View.VISIBLE) {
				BBSActionDetailActivity.clearImageAdapter(activity, null);
				
				activity.imagePaths.clear();
				activity.imgContainerView.setVisibility(View.GONE);
			}
		} else {
			activity.moreBtn.setImageResource(R.drawable.icon_bbs_detailmore);
			// When zeroCount is 1 both emoji buttons are hidden. Any other value shows them before
			// the panel opens.
			if (activity.zeroCount == 1) {
				activity.emojiBtn1.setVisibility(View.GONE);
				activity.emojiBtn2.setVisibility(View.GONE);
			} else {
				activity.emojiBtn1.setVisibility(View.VISIBLE);
				activity.emojiBtn2.setVisibility(View.VISIBLE);
			}
			activity.moreView.setVisibility(View.VISIBLE);
		}
	}
}
