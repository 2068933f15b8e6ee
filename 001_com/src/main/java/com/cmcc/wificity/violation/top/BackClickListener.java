/*
 * Forwards a tap on the detail view's back button to that view's MapActionListener as onBack, and
 * does nothing while no listener is set.
 */
package com.cmcc.wificity.violation.top;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final MapDetailView view;

    BackClickListener(MapDetailView v) {
        this.view = v;
    }

    @Override
    public final void onClick(View v) {
        if (this.view.clickListener != null) {
            this.view.clickListener.onBack();
        }
    }
}
