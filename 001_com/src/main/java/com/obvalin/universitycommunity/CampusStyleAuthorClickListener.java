/*
 * Click handler that opens the user center of one campus-style photo's author. It uses the
 * adapter's context and the photo's userId, both captured when the listener is built.
 */
package com.obvalin.universitycommunity;

import android.view.View;

import com.obvalin.universitycommunity.common.ImageHelper;
import com.obvalin.universitycommunity.model.CampusStylePhotoObject;

final class CampusStyleAuthorClickListener implements View.OnClickListener {
    final CampusStyleDetailActivity.PhotoAdapter holder;
    private final CampusStylePhotoObject photo;

    CampusStyleAuthorClickListener(CampusStyleDetailActivity.PhotoAdapter adapter, CampusStylePhotoObject _obj) {
        holder = adapter;
        photo = _obj;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's context is used, so no activity reference is needed here.
        ImageHelper.openUserCenter(holder.context, photo.userId);
    }
}
