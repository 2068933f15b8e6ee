/*
 * Updates SearchActivity's screen once a keyword search returns. The Object-taking a method hides
 * the history panel, shows the results panel, saves the typed text to search history, and then
 * either fills the result list or clears it. The String-taking a method shows the same
 * empty-result state, but only when the input is not empty. Every method reads and writes
 * SearchActivity's fields directly, so those views must already exist. The flag given to the
 * constructor decides whether b() hides the progress indicator.
 */
package com.cmcc.wificity.guide.activity;

import android.text.Html;
import android.view.View;

import com.cmcc.wificity.guide.adapter.SearchResultAdapter;
import com.cmcc.wificity.guide.bean.SearchBean;

import java.util.List;

final class SearchCallback implements com.cylalix.afinal.a.d
{

    @Override
    public final void a()
    {
        activity.dismissProgress();
    }

    @Override
    public final void a(Object t)
    {
        // Unchecked cast: a result that is not a List throws ClassCastException here, before any
        // view changes.
        List<SearchBean> beans = (List<SearchBean>) t;
        activity.dismissProgress();
        activity.historyContainer.setVisibility(View.GONE);
        activity.resultContainer.setVisibility(View.VISIBLE);
        // 添加搜索历史记录
        activity.database.addSearchHistory(activity.searchInput.getText().toString());
        // Both branches set the same hint text and differ only in count and adapter. For example,
        // three beans give count "3" and a new adapter, while a null or empty list gives "0" and
        // no adapter.
        if (beans != null && beans.size() > 0)
        {
            activity.hintText.setText(Html.fromHtml(SearchActivity.buildResultHint(activity, activity.searchInput.getText()
                .toString())));
            activity.countText.setText(String.valueOf(beans.size()));
            SearchResultAdapter adapter = new SearchResultAdapter(activity.getActivity(), beans);
            activity.resultListView.setAdapter(adapter);
        }
        else
        {
            activity.hintText.setText(Html.fromHtml(SearchActivity.buildResultHint(activity, activity.searchInput.getText()
                .toString())));
            activity.countText.setText("0");
            activity.resultListView.setAdapter(null);
        }
    
    }

    @Override
    public final void a(String strMsg)
    {
        // This path shows the progress indicator instead of hiding it, unlike the other result
        // paths in this class.
        activity.showProgress();
        activity.historyContainer.setVisibility(View.GONE);
        activity.resultContainer.setVisibility(View.VISIBLE);
        // Blank input skips the history insert, so this path never records an empty keyword.
        if (!"".equals(activity.searchInput.getText().toString()))
        {
            // 添加搜索历史记录
            activity.database.addSearchHistory(activity.searchInput.getText().toString());
            activity.hintText.setText(Html.fromHtml(SearchActivity.buildResultHint(activity, activity.searchInput.getText()
                .toString())));
            activity.countText.setText("0");
            activity.resultListView.setAdapter(null);
        }
    }

    @Override
    public final void b()
    {
        if (mDismissProgressOnDone)
        {
            activity.dismissProgress();
        }
    }

    SearchCallback(SearchActivity searchActivity, boolean flag)
    {
        activity = searchActivity;
        mDismissProgressOnDone = flag;
    }

    final SearchActivity activity;
    private final boolean mDismissProgressOnDone;

}
