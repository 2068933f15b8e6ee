/*
 * Closes the edit error alert when its button is pressed. The listener takes a constructor
 * argument but does not keep it.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class EditErrorDialogListener implements android.content.DialogInterface.OnClickListener {//警告框
	EditErrorDialogListener(CarEditLoadListener carAddLoadListener) {
		
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
	}

}
