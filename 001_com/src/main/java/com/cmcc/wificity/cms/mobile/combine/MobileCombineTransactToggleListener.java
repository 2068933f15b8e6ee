/*
 * Toggles the detail screen's transact row, which shows the item's feature text, via
 * transactExpanded, transactArrow and transactView.
 */
package com.cmcc.wificity.cms.mobile.combine;

import android.view.View;

import com.cmcc.wificity.R;

final class MobileCombineTransactToggleListener implements View.OnClickListener{
	final MobileCombineDetailActivity activity;
	
	MobileCombineTransactToggleListener(MobileCombineDetailActivity myActivity){
		activity = myActivity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.transactExpanded) {
			activity.transactArrow.setVisibility(View.VISIBLE);
			activity.transactArrow.setImageResource(R.drawable.arrow);
			activity.transactView.setVisibility(View.GONE);
		} else {
			activity.transactArrow.setVisibility(View.GONE);
			activity.transactView.setVisibility(View.VISIBLE);
		}
		// The flag is flipped after the views change, so the branch reads the state from before
		// the tap; it starts false, so the first tap expands.
		activity.transactExpanded = !activity.transactExpanded;
		
	}
	
}
