/*
 * Handles the confirm click of an ImageActivity. With no selected paths it shows a toast asking
 * for one image. Otherwise it returns the paths as the "datalist" extra with RESULT_OK and
 * finishes.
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
final class ImageConfirmListener implements View.OnClickListener {

    final ImageActivity activity;

    ImageConfirmListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Unlike the album listener, selectedPaths is read directly here, so it must be non-null
        // by the time a click arrives.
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
