/*
 * Confirms a delete from the order dialog. It asks MyBookActivity to cancel the given order IDs,
 * clears the row selection and closes the dialog.
 */
package com.cmcc.wificity.activity.userinfo;

import android.view.View;

final class ConfirmDeleteClickListener implements View.OnClickListener {
    final MyBookActivity activity;
    private final OrderDialog dlg;
    /**
     * id holds whatever text was passed to showConfirmDialog. That is one order ID from a row, or
     * the joined IDs built in ToolActionRunnable.
     */
    private final String id;

    ConfirmDeleteClickListener(MyBookActivity activity, String id,
            OrderDialog dlg) {
        super();
        this.activity = activity;
        this.id = id;
        this.dlg = dlg;
    }

    @Override
    public final void onClick(View v) {
        activity.cancelOrders(id);
        activity.selectedPosition = -1;
        dlg.dismiss();
    }
}
