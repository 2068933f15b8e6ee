/*
 * A dialog in the CustomDialog style whose content is set to the my_order_dialog layout when the
 * dialog is created.
 */
package com.cmcc.wificity.activity.userinfo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.cmcc.wificity.R;

/**
 * 订单dialog
 */

public final class OrderDialog extends Dialog {

	public OrderDialog(Context context,int layoutId) {
		super(context, R.style.CustomDialog);
	}
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_order_dialog);

	}

}
