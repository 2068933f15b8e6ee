/*
 * The login button of the dialog built by CollectClickListener: it starts the login screen from
 * the adapter's context, whichever dialog or button fired.
 */
package com.cmcc.wificity.parking.adapter;

import android.content.DialogInterface;
import android.content.Intent;

import com.cmcc.wificity.activity.WicityValidationLoginActivity;

final class LoginDialogClickListener implements
		DialogInterface.OnClickListener {

	final CollectClickListener parent;

	LoginDialogClickListener(CollectClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(parent.adapter.context,
				WicityValidationLoginActivity.class);
		parent.adapter.context.startActivity(intent);
	}

}
