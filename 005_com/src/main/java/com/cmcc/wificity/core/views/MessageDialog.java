package com.cmcc.wificity.core.views;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 只有“确定”按钮的提示框
 */
public final class MessageDialog {

	public static AlertDialog create(Context context, String message) {
		return new AlertDialog.Builder(context).setTitle("提示").setMessage(message).setPositiveButton("确定", null).create();
	}
}
