/*
 * Handles cancelling the download dialog built by PatchPrepareTask. When the activity is in check
 * mode, cancelling exits the whole application. Otherwise the dialog is dismissed and the activity
 * finished.
 */
package com.cmcc.wificity.activity;

import android.content.DialogInterface;

import com.cmcc.wificity.WicityApplication;

final class DownloadDialogCancelListener implements DialogInterface.OnCancelListener {
    /**
     * The task serves only as a path to its activity, whose isCheckMode flag picks the branch.
     */
    final WicityUpdateDownloadDialogActivity.PatchPrepareTask task;

    DownloadDialogCancelListener(WicityUpdateDownloadDialogActivity.PatchPrepareTask patchPrepareTask) {
        this.task = patchPrepareTask;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (this.task.activity.isCheckMode) {
            WicityApplication.getApplicationInstance().exit();
            return;
        }
        dialog.dismiss();
        this.task.activity.finish();
    }
}
