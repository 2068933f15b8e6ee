/*
 * Toggles an image's selection when its grid item is tapped in an ImageActivity. It keeps the
 * activity's selected path list, position map and timestamp map in step, all keyed by image URL,
 * and caps selections at the activity's limit. It then refreshes both grids and the count label.
 */
package com.cmcc.wificity.bbs.album;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Toast;

final class ImageItemClickListener  implements AdapterView.OnItemClickListener{

    final ImageActivity activity;

    ImageItemClickListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Adapter adapter = parent.getAdapter();
        ImageBean image = (ImageBean) adapter.getItem(position);
        // Deselecting removes the URL from all three collections, so they stay keyed by the same
        // URLs.
        if (image.isStatus()) {
            image.setStatus(false);
            activity.selectedPaths.remove(image.getUrl());
            activity.positions.remove(image.getUrl());
            activity.timestamps.remove(image.getUrl());
        } else {
            // With a limit of 9 and 9 paths selected, a tenth tap shows a toast and returns before
            // any state or view changes.
            if (activity.selectedPaths.size() == activity.limit) {
                Toast.makeText(activity, "最多选择" + activity.limit + "张图片", Toast.LENGTH_SHORT).show();
                return;
            }
            image.setStatus(true);
            activity.selectedPaths.add(image.getUrl());
            activity.positions.put(image.getUrl(), position);
            activity.timestamps.put(image.getUrl(), id);
        }
        activity.imageAdapter.notifyDataSetChanged();

        // The selected-path adapter is created on the first tap and wraps the same selectedPaths
        // list, so later taps only need notifyDataSetChanged.
        if (activity.selectedAdapter == null) {
            activity.selectedAdapter = activity.new SelectedPathAdapter(activity, activity.selectedPaths);
            activity.selectedGrid.setAdapter(activity.selectedAdapter);
        } else {
            activity.selectedAdapter.notifyDataSetChanged();
        }
        // Shows progress as count over limit, for example "3/9".
        activity.countView.setText(activity.selectedPaths.size() + "/"
                + activity.limit);
    }
}
