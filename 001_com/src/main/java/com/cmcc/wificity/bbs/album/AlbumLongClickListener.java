/*
 * Flips an AlbumActivity between select mode and normal mode on each long click of an album item,
 * so that the finished flag ends equal to the new select mode.
 */
package com.cmcc.wificity.bbs.album;

import android.view.View;
import android.widget.AdapterView;

/**
 * The listener to deal with the event of long-clicking an album.
 *
 */
final class AlbumLongClickListener implements AdapterView.OnItemLongClickListener {

    final AlbumActivity activity;

    AlbumLongClickListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // When finished is true, select mode is turned off and the flag cleared; otherwise select
        // mode is turned on and the flag set.
        if (activity.finished) {
            activity.selectedAdapter.setSelectMode(activity.finished ? false : true);
            activity.finished = false;
        } else {
            activity.selectedAdapter.setSelectMode(activity.finished ? false : true);
            activity.finished = true;
        }
        // Returning false reports the long click as not consumed.
        return false;
    }
}
