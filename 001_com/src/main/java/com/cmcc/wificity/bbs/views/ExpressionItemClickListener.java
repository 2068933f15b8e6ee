/*
 * Handles a tap on an expression cell: reads the name stored as the cell's tag, passes it to the
 * dialog's listener if one is set, then closes the dialog.
 */
package com.cmcc.wificity.bbs.views;

import android.view.View;
import android.widget.AdapterView;

final class ExpressionItemClickListener implements AdapterView.OnItemClickListener {
	final ExpressionDialog dialog;

	ExpressionItemClickListener(ExpressionDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		String name = view.getTag().toString();
		if (dialog.listener != null) {
			dialog.listener.onExpressionSelected(name);
		}
		dialog.dismiss();
	}
}
