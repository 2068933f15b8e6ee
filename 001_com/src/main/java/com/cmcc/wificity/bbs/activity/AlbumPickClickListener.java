/*
 * Starts the album picker from the action detail screen for a result when the view is clicked.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.album.AlbumActivity;

final class AlbumPickClickListener implements android.view.View.OnClickListener {
    final BBSActionDetailActivity activity;

    AlbumPickClickListener(BBSActionDetailActivity activity) {
        this.activity = activity;
     
    }
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, AlbumActivity.class);
        // The picker gets a limit of 5, and its result comes back to the activity under request
        // code 0.
        intent.putExtra("limit", 5);
        activity.startActivityForResult(intent, 0);
    }
  
}
