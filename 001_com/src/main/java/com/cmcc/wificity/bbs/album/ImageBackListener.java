/*
 * Closes the ImageActivity when its back view is clicked, without setting a result itself.
 */
package com.cmcc.wificity.bbs.album;

import android.view.View;

final class ImageBackListener implements View.OnClickListener{

    final ImageActivity activity;

    ImageBackListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
