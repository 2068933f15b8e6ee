/*
 * Forwards a button tap to MyBookActivity.toggleEditTools. The listener keeps no state of its own.
 */
package com.cmcc.wificity.activity.userinfo;

import android.view.View;

final class ClearBooksClickListener implements View.OnClickListener {
    final MyBookActivity activity;

    ClearBooksClickListener(MyBookActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.toggleEditTools();
    }

}
