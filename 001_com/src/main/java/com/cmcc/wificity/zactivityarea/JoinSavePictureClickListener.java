/*
 * Starts the picture upload when its view is clicked, passing the activity's current bitmap to
 * AAJoinSavePictureActivity.uploadPicture.
 */
package com.cmcc.wificity.zactivityarea;

import android.view.View;

final class JoinSavePictureClickListener implements android.view.View.OnClickListener {
    JoinSavePictureClickListener(AAJoinSavePictureActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void onClick(View view) {
		AAJoinSavePictureActivity.uploadPicture(activity, activity.bitmap);
	}
    final AAJoinSavePictureActivity activity;

}
