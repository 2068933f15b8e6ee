/*
 * Handles the positive button of the loader's alerts: it dismisses the dialog, and finishes the
 * activity only when that activity already reports that it is finishing.
 */
package com.cmcc.wificity.activity.home;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    final HomeColumnLoader loader;

    DialogDismissListener(HomeColumnLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        if (loader.activity != null && loader.activity.isFinishing()) {
            loader.activity.finish();
        }
    }
}
