/*
 * Plain Dialog subclass, constructed with the R.style.dialog style, that adds no behaviour of its
 * own.
 */
package com.cmcc.wificity.sjgo.view;

import android.app.Dialog;
import android.content.Context;

import com.cmcc.wificity.sjgo.R;

/**
 * 自定义对话框
 * 
 */
public final class CustomDialog extends Dialog {

	public CustomDialog(Context context, int theme) {
		super(context, R.style.dialog);
	}
}
