/*
 * Positive-button handler for the history fragment's delete dialog. It deletes one record by ID
 * from the history or the favourites table, chosen by the fragment's tab, then reloads the list; a
 * null ID shows a failure toast instead.
 */
package com.cmcc.wificity.smartbus;


import com.cmcc.wificity.busplusnew.R;
import android.content.DialogInterface;

import com.cmcc.wificity.busplusnew.database.SmartBusDatabase;
import com.cmcc.wificity.core.views.CustomToast;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final SmartBusHistoryFragment activity;
    private final String historyId;

    DeleteConfirmListener(SmartBusHistoryFragment activity, String historyId) {
        this.activity = activity;
        this.historyId = historyId;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface arg0, int arg1) {
        if (this.historyId != null) {
            // tabIndex is read when the button is clicked, not when the dialog was built; 0
            // selects history and any other value selects favourites.
            if (this.activity.tabIndex == 0) {
                SmartBusDatabase.getInstance(this.activity.context.getApplicationContext()).delHistoryForId(this.historyId);
            } else {
                SmartBusDatabase.getInstance(this.activity.context.getApplicationContext()).delCollectForId(this.historyId);
            }
            this.activity.loadRecords();
        } else {
            CustomToast.makeText(this.activity.context.getApplicationContext(), R.string.delete_fail_tip).show();
        }
        // The dialog is closed on both the delete path and the toast path.
        arg0.dismiss();
    }
}
