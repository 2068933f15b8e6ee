/*
 * Debounces typing in the search box and falls back to the history list when the box is emptied;
 * only afterTextChanged does any work.
 */
package com.cmcc.wificity.sjgo.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cmcc.wificity.sjgo.adapter.StringListAdapter;
import com.cmcc.wificity.sjgo.datebase.SearchHistoryStore;

import java.util.List;

// 监听输入焦点变化 执行搜索联想
final class SearchTextWatcher implements TextWatcher{

	SearchTextWatcher(SearchActivity searchactivity)
	{
		activity = searchactivity;
	}

	@Override
	public final void afterTextChanged(Editable editable)
	{
		// Each non-empty edit cancels the pending search and posts a new one 1000 ms out. Typing
		// "abc" quickly therefore runs one search about a second after the "c".
		if (editable.length() > 0)
		{
			if (activity.pendingSearch != null) {
				activity.handler.removeCallbacks(activity.pendingSearch);
			}
			activity.pendingSearch = new SearchDelayTask(this);//定义新的搜索
			activity.handler.postDelayed(activity.pendingSearch, 1000);//搜索延迟执行
		}
		else
		{
			activity.historyLayout.setVisibility(View.VISIBLE);
			activity.resultLayout.setVisibility(View.GONE);
			
			// Cancelling here stops a search queued before the box was cleared from replacing the
			// history view.
			if (activity.pendingSearch != null) {
				activity.handler.removeCallbacks(activity.pendingSearch);
			}
			
			// History is reloaded from storage each time the box empties, so entries saved by
			// recent searches show up.
			SearchHistoryStore historyDao = new SearchHistoryStore(activity.getActivity());
			List<String> slist = historyDao.getHistory();
			activity.historyAdapter = new StringListAdapter(activity.getActivity(), slist);
			activity.historyList.setAdapter(activity.historyAdapter);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	}

	@Override
	public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	}

	final SearchActivity activity;
}
