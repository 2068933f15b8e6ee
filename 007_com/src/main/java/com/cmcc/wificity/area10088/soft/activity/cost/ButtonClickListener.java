package com.cmcc.wificity.area10088.soft.activity.cost;

import android.view.View;

/** 办理: submits the chosen business. */
final class ButtonClickListener implements View.OnClickListener {
	private final BusinessFragment fragment;

	ButtonClickListener(BusinessFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		BusinessFragment.handleSubmit(fragment, fragment.getActivity());
	}
}
