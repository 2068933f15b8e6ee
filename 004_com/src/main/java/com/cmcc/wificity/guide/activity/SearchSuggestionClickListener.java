/*
 * Puts a tapped list entry into the search box and searches for it right away.
 */
package com.cmcc.wificity.guide.activity;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

final class SearchSuggestionClickListener implements AdapterView.OnItemClickListener
{

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Adapter adapter = parent.getAdapter();
        // The cast requires the tapped list's adapter items to be Strings; any other item type
        // throws ClassCastException.
        String keyword = (String) adapter.getItem(position);
        activity.searchInput.setText(keyword);

        // Searches at once instead of waiting for a delayed search.
        SearchActivity.requestSearchResult(activity, false);
    }

    SearchSuggestionClickListener(SearchActivity searchActivity)
    {
        activity = searchActivity;
    }

    final SearchActivity activity;
}
