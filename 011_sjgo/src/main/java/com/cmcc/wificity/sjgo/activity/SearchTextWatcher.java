/*
 * Debounces typing in the search box. Each edit cancels the pending search. A non-empty box
 * schedules a new search one second later, while an empty box shows the saved history instead. The
 * handler and the pending runnable are fields of SearchActivity, so only the last scheduled search
 * survives.
 */
package com.cmcc.wificity.sjgo.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cmcc.wificity.sjgo.adapter.SearchAdapter;
import com.cmcc.wificity.sjgo.datebase.SearchHistoryDao;

import java.util.List;

final class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() <= 0) {
            activity.historyPanel.setVisibility(View.VISIBLE);
            activity.historyHeader.setVisibility(View.GONE);

            if (activity.pendingSearch != null) {
                // Removing the pending search keeps a search from firing after the box is emptied;
                // the history list is reloaded from the database each time the box is cleared.
                activity.handler.removeCallbacks(activity.pendingSearch);
            }

            SearchHistoryDao dao = new SearchHistoryDao(activity.getActivity());
            List<String> history = dao.getHistory();
            activity.historyAdapter = new SearchAdapter(activity.getActivity(), history);
            activity.historyList.setAdapter(activity.historyAdapter);
        } else {
            if (activity.pendingSearch != null) {
                activity.handler.removeCallbacks(activity.pendingSearch);
            }

            activity.pendingSearch = new SearchDelayRunnable(this);
            // Typing three letters within a second leaves a single search, which runs 1000 ms
            // after the last letter.
            activity.handler.postDelayed(activity.pendingSearch, 1000);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Do nothing
    }
}
