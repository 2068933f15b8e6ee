package com.cmcc.wificity.message.person;

import android.view.View;

/**
 * Shows the filter drop-down under the tapped title, or hides it if it is already open.
 */
final class TitleClickListener implements View.OnClickListener {

	final MessageActivity activity;

	TitleClickListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.popupWindow.isShowing())
			activity.popupWindow.dismiss();
		else if (activity.popupWindow.popupWindow != null) {
			activity.popupWindow.popupWindow.showAsDropDown(v);
		}
	}
}
