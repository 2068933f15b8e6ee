/*
 * Dialog entry that starts picking a photo from the gallery through the activity. The constructor
 * always passes fixed string and layout resources to the parent, so the textId and layoutId
 * arguments have no effect.
 */
package com.cmcc.wificity.activity.userinfo;

import com.cmcc.wificity.R;
import com.cmcc.wificity.views.custom.DialogItem;

final class PhotoAlbumItem extends DialogItem {
    final UserInfoModifyActivityNew activity;

    PhotoAlbumItem(UserInfoModifyActivityNew activity, int textId, int layoutId) {
        super(R.string.photo_album, R.layout.custom_dialog_normal);
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        this.activity.pickPhotoFromGallery();
    }
}
