package com.cmcc.wificity.views.custom;

import android.app.Dialog;
import android.view.View;

/**
 * 自定义对话框的点击监听
 */
public class OnItemClick implements View.OnClickListener{
	
	/**回调接口*/
	private DialogItem mItem;
	/**对话框*/
	private Dialog mDialog;
	
	/**
	 * Dialog Item　事件触发
	 * @param item 自定义 Item
	 * @param dialog 对话框
	 */
	public OnItemClick(DialogItem item , Dialog dialog) {
		mItem = item;
		mDialog = dialog;
	}

	/**
	 * 点击项
	 * @param v view
	 */
	@Override
	public void onClick(View v) {
		if (mItem != null) {
			mItem.onClick();
		}
		if (mDialog != null) {
			mDialog.dismiss();
			mDialog = null;
		}
	}

}
