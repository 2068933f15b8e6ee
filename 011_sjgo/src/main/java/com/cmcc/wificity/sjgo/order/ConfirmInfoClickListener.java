package com.cmcc.wificity.sjgo.order;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

final class ConfirmInfoClickListener implements View.OnClickListener {
	final OrderFragment fragment;
	private final EditText nameEdit;
	private final EditText phoneEdit;
	private final Dialog dialog;

	ConfirmInfoClickListener(OrderFragment fragment, EditText nameEdit, EditText phoneEdit,
			Dialog dialog) {
		this.fragment = fragment;
		this.nameEdit = nameEdit;
		this.phoneEdit = phoneEdit;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Both values must be stored before submitYouthInfo(dialog) runs so that call sees them. The
		// phone field goes into orderMessage.
		fragment.atUnit = nameEdit.getText().toString();
		fragment.orderMessage = phoneEdit.getText().toString();
		fragment.submitYouthInfo(dialog);
	}

}
