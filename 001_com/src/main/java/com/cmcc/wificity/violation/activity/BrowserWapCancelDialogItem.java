/*
 * Cancel entry for the browser's photo-source dialog: after the base click handling, it answers
 * any pending web file chooser with no file.
 */
package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.R;
import com.cmcc.wificity.views.custom.DialogItem;

final class BrowserWapCancelDialogItem extends DialogItem {

    final ViolationBrowserWapActivity activity;

    BrowserWapCancelDialogItem(ViolationBrowserWapActivity activity, int title, int layoutId) {
        super(R.string.share_cancel, R.layout.custom_dialog_cancel);
        this.activity = activity;
    }

    @Override
    public void onClick() {
        super.onClick();
        // Passing null tells the waiting chooser that nothing was picked, and clearing the field
        // afterwards means this item answers the callback at most once.
        if (activity.fileUploadCallback != null) {
            activity.fileUploadCallback.onReceiveValue(null);
            activity.fileUploadCallback = null;
        }
    }
}
