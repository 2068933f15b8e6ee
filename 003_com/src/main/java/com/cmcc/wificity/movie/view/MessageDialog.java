package com.cmcc.wificity.movie.view;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 只带一个“确定”按钮的提示框
 */
public final class MessageDialog {

	public static AlertDialog create(Context context, String message) {
		return new AlertDialog.Builder(context).setMessage(message).setPositiveButton("确定", null).create();
	}

	public static AlertDialog build(Context context, String message) {
		return create(context, message);
	}
}
