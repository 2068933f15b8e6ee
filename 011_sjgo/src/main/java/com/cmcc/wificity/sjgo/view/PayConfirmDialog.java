package com.cmcc.wificity.sjgo.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

/** The views of the order page's pay-confirm dialog, filled in by the page. */
public final class PayConfirmDialog {

	public final Context context;
	public Dialog dialog;
	public TextView contentText;
	public TextView agreementText;
	public CheckBox agreeCheck;
	public Button confirmButton;
	public Button cancelButton;

	public PayConfirmDialog(Context context) {
		this.context = context;
	}
}
