package com.cmcc.wificity.activity;

import android.content.DialogInterface;

/**
 * Dialog button handler that restarts the activity's category manager. It retries the category
 * load whichever button index was pressed.
 */
final class RetryDownloadListener implements DialogInterface.OnClickListener {
    final HomeCategoryActivity activity;

    RetryDownloadListener(HomeCategoryActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.categoryManager.startManager();
    }
}
