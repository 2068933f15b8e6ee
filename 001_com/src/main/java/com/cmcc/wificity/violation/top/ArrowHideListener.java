/*
 * Swaps the panel handle image to the hide-arrow drawable whenever the panel opens, writing
 * through the activity's detail view.
 */
package com.cmcc.wificity.violation.top;

import com.cmcc.wificity.R;

final class ArrowHideListener implements Panel.PanelOpenedListener {
    final TopMapModelActivity activity;

    ArrowHideListener(TopMapModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPanelOpened() {
        this.activity.topDetailView.setImageHandlerSrc(R.drawable.violation_icon_submenu_arrwowhid);
    }
}
