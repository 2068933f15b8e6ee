/*
 * Starts a search with doSearch(true) when the keyboard's search action is pressed. It returns
 * true only then, so other editor actions keep their default handling.
 */
package com.cmcc.wificity.sjgo.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.doSearch(true);

            handled = true;
        }

        return handled;
    }
}
