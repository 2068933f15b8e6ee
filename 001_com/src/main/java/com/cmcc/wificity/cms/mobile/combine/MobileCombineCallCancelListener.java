/*
 * Negative-button handler for the call dialog built by MobileCombineCallClickListener: its only
 * action is closing the dialog, and no call starts.
 */
package com.cmcc.wificity.cms.mobile.combine;

import android.content.DialogInterface;

final class MobileCombineCallCancelListener implements android.content.DialogInterface.OnClickListener{
	final MobileCombineCallClickListener toggleListener;
	
	MobileCombineCallCancelListener(MobileCombineCallClickListener myListener){
		toggleListener = myListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
