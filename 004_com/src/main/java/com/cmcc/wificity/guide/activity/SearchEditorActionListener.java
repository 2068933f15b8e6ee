/*
 * Starts a search when the soft keyboard's search action fires, passing true instead of the false
 * used by the delayed and suggestion paths.
 */
package com.cmcc.wificity.guide.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener
{

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // Returning true consumes the search action; any other action returns false so default
        // handling still applies.
        if (actionId == EditorInfo.IME_ACTION_SEARCH)
        {
            SearchActivity.requestSearchResult(activity, true);
            return true;
        }
        return false;
    }

    SearchEditorActionListener(SearchActivity searchActivity)
    {
        activity = searchActivity;
    }

    final SearchActivity activity;
}
