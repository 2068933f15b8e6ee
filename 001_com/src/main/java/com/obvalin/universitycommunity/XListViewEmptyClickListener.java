/*
 * Click listener for the list view with an empty handler, so clicks on the view it is set on run
 * no code.
 */
package com.obvalin.universitycommunity;

import android.view.View;

final class XListViewEmptyClickListener implements View.OnClickListener {
    final XListView listView;

    XListViewEmptyClickListener(XListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onClick(View v) {
    }
}
