/*
 * Closes the ShareActivity it holds when the view it is attached to is clicked.
 */
package com.cmcc.wificity.share;

import android.view.View;

final class ShareCloseListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareCloseListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        activity.finish();
    }
}
