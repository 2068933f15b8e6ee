/*
 * Toggles the detail screen's cost text through the activity's costExpanded flag, costArrow and
 * costView.
 */
package com.cmcc.wificity.cms.mobile.combine;

import android.view.View;

import com.cmcc.wificity.R;

final class MobileCombineCostToggleListener implements View.OnClickListener{
	final MobileCombineDetailActivity activity;
	
	MobileCombineCostToggleListener(MobileCombineDetailActivity myActivity){
		activity = myActivity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.costExpanded) {
			activity.costArrow.setVisibility(View.VISIBLE);
			activity.costArrow.setImageResource(R.drawable.arrow);
			activity.costView.setVisibility(View.GONE);
		} else {
			activity.costArrow.setVisibility(View.GONE);
			activity.costView.setVisibility(View.VISIBLE);
		}
		// The flag starts false in the activity, so the first tap shows the text and hides the
		// arrow.
		activity.costExpanded = !activity.costExpanded;
		
	}

}
