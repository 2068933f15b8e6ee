/*
 * Only closes the order dialog. Unlike CancelSelectClickListener, it leaves
 * MyBookActivity.selectedPosition as it was.
 */
package com.cmcc.wificity.activity.userinfo;

import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
    final MyBookActivity activity;
    private final OrderDialog dlg;

    DismissDialogClickListener(MyBookActivity activity, OrderDialog dlg) {
        super();
        this.activity = activity;
        this.dlg = dlg;
    }

    @Override
    public final void onClick(View v) {
        dlg.dismiss();
    }
}
