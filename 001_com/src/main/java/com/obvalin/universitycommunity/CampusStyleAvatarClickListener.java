/*
 * Click handler for a campus-style photo's avatar that opens that photo owner's user center. It
 * uses the adapter's context and the userId of the photo captured at construction.
 */
package com.obvalin.universitycommunity;

import android.view.View;

import com.obvalin.universitycommunity.common.ImageHelper;
import com.obvalin.universitycommunity.model.CampusStylePhotoObject;

final class CampusStyleAvatarClickListener implements View.OnClickListener {
    final CampusStyleDetailActivity.PhotoAdapter holder;
    private final CampusStylePhotoObject photo;

    CampusStyleAvatarClickListener(CampusStyleDetailActivity.PhotoAdapter adapter, CampusStylePhotoObject _obj) {
        holder = adapter;
        photo = _obj;
    }

    @Override
    public final void onClick(View view) {
        // The call is the same as the author-name handler's, so tapping the avatar or the name
        // leads to the same screen.
        ImageHelper.openUserCenter(holder.context, photo.userId);
    }
}
