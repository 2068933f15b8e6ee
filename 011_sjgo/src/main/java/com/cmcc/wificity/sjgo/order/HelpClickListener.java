/*
 * Opens the shopping-help URL string resource through the fragment's goWebview.
 */
package com.cmcc.wificity.sjgo.order;

import android.view.View;

import com.cmcc.wificity.sjgo.R;

final class HelpClickListener implements View.OnClickListener {
	final OrderFragment fragment;

	HelpClickListener(OrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.goWebview(fragment.getActivity().getResources().getString(R.string.url_shopping_helps));
	}
}
