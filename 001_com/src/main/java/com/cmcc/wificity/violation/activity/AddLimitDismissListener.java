/*
 * Closes the five-plate limit dialog opened by AddCarLoadListener. The stored parent is kept, but
 * a click only dismisses the dialog.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class AddLimitDismissListener implements DialogInterface.OnClickListener {

	final AddCarLoadListener parent;

	AddLimitDismissListener(AddCarLoadListener addCarLoadListener) {
		this.parent = addCarLoadListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
