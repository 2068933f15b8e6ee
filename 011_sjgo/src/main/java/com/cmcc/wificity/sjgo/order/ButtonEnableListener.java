/*
 * Keeps the given button's enabled state equal to the checked state of the compound button it
 * listens to, so unchecking disables the button again.
 */
package com.cmcc.wificity.sjgo.order;

import android.widget.Button;
import android.widget.CompoundButton;

final class ButtonEnableListener implements CompoundButton.OnCheckedChangeListener {
	final OrderFragment fragment;
	private final Button button;

	ButtonEnableListener(OrderFragment fragment, Button button) {
		this.fragment = fragment;
		this.button = button;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			button.setEnabled(true);
		} else {
			button.setEnabled(false);
		}
	}
}
