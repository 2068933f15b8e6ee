/*
 * Runs a full search with the current form values when the search button is pressed.
 */
package com.obvalin.wifipre.fragment;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {
    final AdvancedSearchFragment fragment;

    SearchClickListener(AdvancedSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.doSearch();
    }
}
