/*
 * Positive button of the locked-payment prompt: closes the dialog, then opens BindKuaiJieActivity
 * with REGSTATUS 3, matching the status that raised it.
 */
package com.cmcc.wificity.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.cmcc.wificity.zhifu.kuaijie.BindKuaiJieActivity;

final class UnlockDialogListener implements DialogInterface.OnClickListener {
	final QuickPayResultListener	owner;

	UnlockDialogListener( QuickPayResultListener quickPayResultListener ) {
		owner = quickPayResultListener;
	}

	@Override
	public final void onClick( DialogInterface dialog, int which ) {
		dialog.dismiss();
		Intent intent = new Intent( owner.activity, BindKuaiJieActivity.class );
		intent.putExtra( "REGSTATUS", 3 );
		owner.activity.startActivity( intent );
	}
}
