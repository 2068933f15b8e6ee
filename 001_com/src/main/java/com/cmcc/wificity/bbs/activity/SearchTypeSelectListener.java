/*
 * Applies the option clicked in the type popup. Its label goes to the type view, its tag string
 * becomes selectedType, and the popup closes.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;
import android.widget.TextView;

final class SearchTypeSelectListener implements View.OnClickListener {
	
	final SearchActivity activity;

	SearchTypeSelectListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		TextView textView = (TextView) v;
		activity.typeView.setText(textView.getText());
		// Each option view needs a non-null tag, because toString is called on it.
		activity.selectedType = textView.getTag().toString();
		activity.popupWindow.dismiss();
	}
	
}
