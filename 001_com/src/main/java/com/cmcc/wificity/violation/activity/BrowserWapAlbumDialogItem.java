/*
 * Dialog entry that asks the owning browser activity to pick an image from the gallery when
 * tapped.
 */
package com.cmcc.wificity.violation.activity;

import com.cmcc.wificity.R;
import com.cmcc.wificity.views.custom.DialogItem;

final class BrowserWapAlbumDialogItem extends DialogItem {

    final ViolationBrowserWapActivity activity;

    BrowserWapAlbumDialogItem(ViolationBrowserWapActivity activity, int title, int layoutId) {
        // The label and layout are fixed here to the photo-album string and normal layout,
        // whatever title and layoutId are given.
        super(R.string.photo_album, R.layout.custom_dialog_normal);
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.pickImageFromGallery();
    }

}
