package com.cmcc.wificity.bbs.album;

import android.view.View;

/**
 * Drops one picked picture from the bottom row and unmarks it in the grid.
 */
final class SelectedPathDeleteListener implements View.OnClickListener {

    final ImageActivity.SelectedPathAdapter adapter;
    private final String path;

    SelectedPathDeleteListener(ImageActivity.SelectedPathAdapter adapter, String path) {
        this.adapter = adapter;
        this.path = path;
    }

    @Override
    public final void onClick(View v) {
        ImageActivity activity = adapter.owner;
        Object position = activity.positions.remove(path);
        activity.timestamps.remove(path);
        activity.selectedPaths.remove(path);
        if (position != null) {
            ((ImageBean) activity.imageAdapter.getItem((Integer) position)).setStatus(false);
            activity.imageAdapter.notifyDataSetChanged();
        }
        adapter.notifyDataSetChanged();
        activity.countView.setText(activity.selectedPaths.size() + "/" + activity.limit);
    }
}
