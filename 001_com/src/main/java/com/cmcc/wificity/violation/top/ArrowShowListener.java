/*
 * Counterpart to the open listener: when the panel closes, the activity's detail view gets the
 * show-arrow drawable as its handle image.
 */
package com.cmcc.wificity.violation.top;

import com.cmcc.wificity.R;

final class ArrowShowListener implements Panel.PanelClosedListener {
    final TopMapModelActivity activity;

    ArrowShowListener(TopMapModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPanelClosed() {
        this.activity.topDetailView.setImageHandlerSrc(R.drawable.violation_icon_submenu_arrowshow);
    }
}
