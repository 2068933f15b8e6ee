/*
 * Toggles the detail screen's function text through the activity's functionExpanded flag,
 * functionArrow and functionView.
 */
package com.cmcc.wificity.cms.mobile.combine;

import android.view.View;

import com.cmcc.wificity.R;

final class MobileCombineFunctionToggleListener implements View.OnClickListener{
	final MobileCombineDetailActivity activity;
	
	MobileCombineFunctionToggleListener(MobileCombineDetailActivity myActivity){
		activity = myActivity;
	}
	
	@Override
	public final void onClick(View v) {
		// When the row is expanded, a tap collapses it: the arrow returns with its drawable and
		// the text is hidden. Otherwise the text shows and the arrow hides.
		if (activity.functionExpanded) {
			activity.functionArrow.setVisibility(View.VISIBLE);
			activity.functionArrow.setImageResource(R.drawable.arrow);
			activity.functionView.setVisibility(View.GONE);
		} else {
			activity.functionArrow.setVisibility(View.GONE);
			activity.functionView.setVisibility(View.VISIBLE);
		}
		activity.functionExpanded = !activity.functionExpanded;
		
	}

}
