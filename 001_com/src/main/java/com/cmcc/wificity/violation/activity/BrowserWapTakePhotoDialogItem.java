/*
 * Dialog entry that asks the owning browser activity to take a photo when tapped.
 */
package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.R;
import com.cmcc.wificity.views.custom.DialogItem;

final class BrowserWapTakePhotoDialogItem extends DialogItem {

    final ViolationBrowserWapActivity activity;

    BrowserWapTakePhotoDialogItem(ViolationBrowserWapActivity activity, int title, int layoutId) {
        // The label and layout are fixed here to the take-photo string and normal layout, whatever
        // title and layoutId are given.
        super(R.string.photo_take, R.layout.custom_dialog_normal);
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.takePhoto();
    }
}
