/*
 * Dialog button handler that closes the dialog and then passes the stored resource and activity to
 * ResourceJumpHelper.jump.
 */
package com.cmcc.wificity.activity.home;

import android.app.Activity;
import android.content.DialogInterface;

import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.resourcedialog.ResourceJumpHelper;

final class BrowseDialogClickListener implements DialogInterface.OnClickListener {

    private final ResourceSchema schema;

    private final Activity activity;

    BrowseDialogClickListener(ResourceSchema schema, Activity activity) {

        this.schema = schema;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // The dialog is dismissed first, so it is already closed before the jump opens anything.
        dialog.dismiss();
        ResourceJumpHelper.jump(this.schema, this.activity);
    }
}
