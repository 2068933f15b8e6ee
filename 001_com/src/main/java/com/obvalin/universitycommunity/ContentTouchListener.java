/*
 * On the first touch, fixes the minimum height of the PerfectDataActivity content layout at its
 * current height. It then unregisters itself, so it runs only once per registration.
 */
package com.obvalin.universitycommunity;

import android.view.MotionEvent;
import android.view.View;

import com.cmcc.wificity.R;

final class ContentTouchListener implements View.OnTouchListener {
    final PerfectDataActivity activity;

    ContentTouchListener(PerfectDataActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        View contentView = this.activity.findViewById(R.id.llAll_uc_perfect_data);
        contentView.setMinimumHeight(contentView.getHeight());
        view.setOnTouchListener(null);
        // Returning false leaves the touch to the view's normal handling.
        return false;
    }
}
