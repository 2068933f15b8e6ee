/*
 * Closes the prompt dialog that QueryWebLoadListener shows when the user chooses to go back and
 * edit the input.
 */
package com.cmcc.wificity.violation.book;

import android.content.DialogInterface;

final class CancelQueryClickListener implements DialogInterface.OnClickListener {
    CancelQueryClickListener(QueryWebLoadListener listener) {
        query = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final QueryWebLoadListener query;
}
