/*
 * Dialog entry that starts taking a photo through the activity. The constructor always passes
 * fixed string and layout resources to the parent, so the textId and layoutId arguments have no
 * effect.
 */
package com.cmcc.wificity.activity.userinfo;

import com.cmcc.wificity.R;
import com.cmcc.wificity.views.custom.DialogItem;

final class PhotoTakeItem extends DialogItem {
    final UserInfoModifyActivityNew activity;

    PhotoTakeItem(UserInfoModifyActivityNew activity, int textId, int layoutId) {
        super(R.string.photo_take, R.layout.custom_dialog_normal);
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        this.activity.takePhoto();
    }
}
