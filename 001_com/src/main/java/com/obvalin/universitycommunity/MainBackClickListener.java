/*
 * Finishes the NewStuMainActivity it holds whenever the view it is attached to is clicked.
 */
package com.obvalin.universitycommunity;

import android.view.View;

final class MainBackClickListener implements View.OnClickListener {
    final NewStuMainActivity activity;

    MainBackClickListener(NewStuMainActivity newstumainactivity) {
        this.activity = newstumainactivity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}
