package com.cmcc.wificity.sjgo.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

/** The views of the checkout's order-confirm dialog, filled in by the page. */
public final class ConfirmDialogHolder {

	public final Context context;
	public Dialog dialog;
	public TextView messageView;
	public TextView agreementView;
	public CheckBox agreeCheckBox;
	public Button confirmButton;
	public Button cancelButton;

	public ConfirmDialogHolder(Context context) {
		this.context = context;
	}
}
