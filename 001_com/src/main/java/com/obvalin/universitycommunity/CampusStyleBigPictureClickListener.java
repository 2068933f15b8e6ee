/*
 * Click handler that opens the full-size picture screen for one campus-style photo. It passes the
 * image path array and the photo's title, id, description and comment count as extras, and starts
 * the screen through the adapter's activity so that a result comes back.
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.view.View;

import com.obvalin.universitycommunity.model.CampusStylePhotoObject;

final class CampusStyleBigPictureClickListener implements View.OnClickListener {
    final CampusStyleDetailActivity.PhotoAdapter holder;
    private final String[] imagePaths;
    private final CampusStylePhotoObject photo;

    CampusStyleBigPictureClickListener(CampusStyleDetailActivity.PhotoAdapter adapter, String as[], CampusStylePhotoObject _obj) {
        holder = adapter;
        imagePaths = as;
        photo = _obj;
    }

    @Override
    public final void onClick(View view) {

        Intent intent = new Intent();
        // The component is named by the host package string plus the class name, not through a
        // Context-based constructor.
        intent.setClassName("com.cmcc.wificity", BigPictureActivity.class.getName());
        intent.putExtra("imagePaths", imagePaths);
        intent.putExtra("title", photo.title);
        intent.putExtra("id", photo.photoId);
        intent.putExtra("desc", photo.photoDesc);
        intent.putExtra("count", photo.commentCount);
        // The activity receives the result under request code 2.
        holder.activity.startActivityForResult(intent, 2);

    }
}
