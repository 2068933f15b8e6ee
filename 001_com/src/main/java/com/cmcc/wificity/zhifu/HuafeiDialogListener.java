/*
 * Dismisses the dialog it is attached to on any button press and does nothing else with the
 * activity it holds.
 */
package com.cmcc.wificity.zhifu;

import android.content.DialogInterface;

/**
 * 点击后关闭对话框
 *
 */
final class HuafeiDialogListener implements DialogInterface.OnClickListener {
		
		final HuafeiZhiFuActivity activity;
		
		HuafeiDialogListener(HuafeiZhiFuActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			
		}
}
