/*
 * Turns a tab click into selectTab, using the view's tag as the tab index.
 */
package com.obvalin.wificommunity;

import android.view.View;

final class TabClickListener implements View.OnClickListener {

    final MainActivity activity;
    TabClickListener(MainActivity a) {
        activity = a;
    }
    @Override
    public final void onClick(View v) {
        // The tag must hold an integer string such as "2"; a missing or non-numeric tag throws.
        int tabId = Integer.parseInt(v.getTag().toString());
        activity.selectTab(tabId);
    }
}
