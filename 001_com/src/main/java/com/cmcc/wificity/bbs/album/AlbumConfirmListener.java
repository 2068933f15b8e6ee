/*
 * Handles a click on the confirm button of an AlbumActivity. It copies the selected adapter's
 * paths into the activity and shows a toast when none are chosen. Otherwise it returns the paths
 * as the "datalist" extra with RESULT_OK and closes the activity.
 */
package com.cmcc.wificity.bbs.album;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * The listener to deal with the event of clicking the 'OK' button.
 *
 */
final class AlbumConfirmListener implements View.OnClickListener{

    final AlbumActivity activity;

    AlbumConfirmListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Before any selection adapter exists, the click does nothing, not even the toast.
        if (activity.selectedAdapter != null) {
            activity.selectedPaths = activity.selectedAdapter.getPaths();
            if (activity.selectedPaths.size() == 0) {
                Toast.makeText(activity, "请选择1张图片", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent();
                intent.putStringArrayListExtra("datalist", activity.selectedPaths);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }
}
