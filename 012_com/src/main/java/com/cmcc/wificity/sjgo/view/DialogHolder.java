/*
 * Holder that bundles a dialog with its title, message, check box and two buttons so one object
 * can carry them; only the context is set here, and every other field starts null.
 */
package com.cmcc.wificity.sjgo.view;

import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

public final class DialogHolder {
	public Context context;
	public CustomDialog dialog;
	public TextView titleView;
	public TextView messageView;
	// 选择框
	public CheckBox checkBox;
	public Button positiveButton;
	public Button negativeButton;

	public DialogHolder(Context context) {
		this.context = context;
	}
}
