/*
 * Places the call from the dialog's positive button, starting it through the detail activity
 * reached via the listener that built the dialog.
 */
package com.cmcc.wificity.cms.mobile.combine;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class MobileCombineCallConfirmListener implements android.content.DialogInterface.OnClickListener{
	final MobileCombineCallClickListener toggleListener;
	
	MobileCombineCallConfirmListener(MobileCombineCallClickListener myListener){
		toggleListener = myListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// ACTION_CALL dials at once rather than opening the dialer, and the platform allows it
		// only with the CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:10086"));
		toggleListener.activity.startActivity(intent);
	}

}
