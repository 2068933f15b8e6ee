/*
 * Confirm button of the unbook dialog. It dismisses the dialog first, then picks which request to
 * send from the static MessageFragment.currentPageType.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

import com.cmcc.wificity.violation.book.MessageFragment;

final class UnBookConfirmListener implements DialogInterface.OnClickListener {

	final UnBookActivity activity;
	
	UnBookConfirmListener(UnBookActivity unBookActivity) {
		activity = unBookActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Page type "5" calls zgdUnBook. Any other value, null included, calls unBook.
        if ("5".equals(MessageFragment.currentPageType)) {
        	activity.zgdUnBook();
        } else {
            activity.unBook();
        }
    }

}
