/*
 * Closes the order dialog and resets the row selection to -1 without deleting anything. The list
 * is not redrawn here.
 */
package com.cmcc.wificity.activity.userinfo;

import android.view.View;

final class CancelSelectClickListener implements View.OnClickListener {
    final MyBookActivity activity;
    private final OrderDialog dlg;

    CancelSelectClickListener(MyBookActivity activity, OrderDialog dlg) {
        super();
        this.activity = activity;
        this.dlg = dlg;
    }

    @Override
    public final void onClick(View v) {
        activity.selectedPosition = -1;
        dlg.dismiss();
    }
}
