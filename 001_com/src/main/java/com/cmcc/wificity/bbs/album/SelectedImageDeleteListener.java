package com.cmcc.wificity.bbs.album;

import android.view.View;

/**
 * Drops one picked picture from the album's bottom row.
 */
final class SelectedImageDeleteListener implements View.OnClickListener {

    final AlbumActivity.SelectedImageAdapter adapter;
    private final String path;

    SelectedImageDeleteListener(AlbumActivity.SelectedImageAdapter adapter, String path) {
        this.adapter = adapter;
        this.path = path;
    }

    @Override
    public final void onClick(View v) {
        adapter.getPaths().remove(path);
        adapter.notifyDataSetChanged();
        AlbumActivity activity = adapter.owner;
        activity.countView.setText(activity.selectedPaths.size() + "/" + activity.limit);
    }
}
