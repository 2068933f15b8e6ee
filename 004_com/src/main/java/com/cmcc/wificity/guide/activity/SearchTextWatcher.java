/*
 * Reacts to edits in the search box. Non-empty text restarts a two-second timer that runs a search
 * through SearchDelayRunnable. Empty text cancels that timer and shows the search history list
 * instead. The pending runnable and handler live on SearchActivity, and each edit removes the
 * previous runnable before posting a new one, so at most one delayed search is waiting.
 */
package com.cmcc.wificity.guide.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cmcc.wificity.guide.adapter.StringListAdapter;
import com.cmcc.wificity.guide.datebase.SearchHistoryDao;

final class SearchTextWatcher implements TextWatcher
{

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
       
    }

    @Override
    public final void afterTextChanged(Editable s)
    {

        // 输入为空时，显示搜索历史，否则搜索结果
        if (s.length() > 0)
        {
                if (activity.pendingRunnable != null)
                {
                    activity.handler.removeCallbacks(activity.pendingRunnable);
                }
                // 延时自动搜索
                activity.pendingRunnable = new SearchDelayRunnable(this);
                // The delay is in milliseconds. Typing "ab" and then "abc" within two seconds
                // cancels the first post, so one search runs, two seconds after the last
                // keystroke.
                activity.handler.postDelayed(activity.pendingRunnable, 2000);
        }
        else
        {
            activity.historyContainer.setVisibility(View.VISIBLE);
            activity.resultContainer.setVisibility(View.GONE);
            if (activity.pendingRunnable != null)
            {
                activity.handler.removeCallbacks(activity.pendingRunnable);
            }
            // History is reread from the database on every clear, so keywords saved by earlier
            // searches show up in the list.
            SearchHistoryDao db = new SearchHistoryDao(activity.getActivity());
            activity.listAdapter = new StringListAdapter(activity.getActivity(), db.getSearchHistory());
            activity.historyListView.setAdapter(activity.listAdapter);
        }
    
    }

    SearchTextWatcher(SearchActivity searchActivity)
    {
        activity = searchActivity;
    }

    final SearchActivity activity;

}
