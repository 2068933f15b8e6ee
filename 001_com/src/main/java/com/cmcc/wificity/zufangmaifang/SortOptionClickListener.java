/*
 * Handles a pick in an options dialog by writing the chosen option into the bound filter label,
 * closing the dialog and reloading the list.
 */
package com.cmcc.wificity.zufangmaifang;

import android.content.DialogInterface;
import android.widget.TextView;

/**
 * 选项对话框的点击监听器
 */
final class SortOptionClickListener implements DialogInterface.OnClickListener {

	final ZufangListActivity activity;
	private final TextView textView;
	private final String[] options;

	SortOptionClickListener(ZufangListActivity activity, TextView textView,
			String[] options) {
		this.activity = activity;
		this.textView = textView;
		this.options = options;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// which indexes options, so the array must match the dialog's items in order.
		textView.setText(options[which]);
		dialog.dismiss();
		activity.loadList();
	}
}
