/*
 * Routes a click on its view to AAMainActivity.onBackKeyPressed, so the view behaves the same as
 * the back key.
 */
package com.cmcc.wificity.zactivityarea;

import android.view.View;

final class MainActionClickListener implements android.view.View.OnClickListener {
    MainActionClickListener(AAMainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.onBackKeyPressed();
    }

    final AAMainActivity activity;
}
