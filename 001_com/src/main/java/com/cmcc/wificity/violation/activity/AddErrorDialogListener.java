/*
 * Closes the alert dialog when its button is pressed. The listener takes a constructor argument
 * but does not keep it.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class AddErrorDialogListener implements android.content.DialogInterface.OnClickListener {//警告框
	AddErrorDialogListener(CarAddLoadListener carAddLoadListener) {
		
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
	}

}
