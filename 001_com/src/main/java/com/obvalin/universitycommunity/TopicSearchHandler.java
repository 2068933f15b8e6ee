/*
 * Applies search outcomes to TopicSearchActivity's list on the thread whose Looper it was created
 * with, from messages posted by TopicSearchResponseListener. Message 1 carries a list of
 * TopicObject to show, message 2 carries the ResultPage whose secondText is toasted, and message 3
 * means no usable reply arrived. Each case stops the list's refresh and load-more indicators and
 * creates the adapter on first use. Each case also shows the tip view instead of the list when no
 * results remain. The activity's pageIndex, retryCount and results are shared with the listeners
 * that send requests.
 */
package com.obvalin.universitycommunity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.model.TopicObject;
import com.obvalin.universitycommunity.util.DateFormatUtil;

import java.util.ArrayList;

final class TopicSearchHandler extends Handler {

    final TopicSearchActivity activity;

    TopicSearchHandler(TopicSearchActivity topicSearchActivity) {
        super();
        activity = topicSearchActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
        case 1:
            activity.listView.stopRefresh();
            activity.listView.stopLoadMore();
            activity.listView.setRefreshTime(DateFormatUtil.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            // pageIndex 0 means a new search or a refresh, so the old rows are replaced. Any other
            // offset appends the next page to the rows already shown.
            if (activity.pageIndex == 0) {
                activity.results.clear();
                // The cast relies on message 1 carrying the items list that the response listener
                // puts in obj.
                activity.results.addAll((ArrayList<TopicObject>) message.obj);
            } else {
                activity.results.addAll((ArrayList<TopicObject>) message.obj);
            }
            // The adapter is built only once, over the shared results list, so later updates just
            // call notifyDataSetChanged. The list's header view is removed at that first setup.
            if (activity.resultAdapter == null) {
                activity.resultAdapter = activity.new SearchResultAdapter(activity.results);
                activity.listView.setAdapter(activity.resultAdapter);
                activity.listView.removeHeaderView(activity.listView.headerViewPager);
            }
            if (activity.resultAdapter != null) {
                activity.listView.setVisibility(View.VISIBLE);
                activity.resultAdapter.notifyDataSetChanged();
            }
            // retryCount holds the pageNo from the reply and is compared to the number of rows
            // loaded. With retryCount 40, 30 rows keep the load-more footer, while 45 rows switch
            // it to no-more.
            if (activity.results.size() >= activity.retryCount) {
                activity.listView.footer.showNoMore();
            } else {
                activity.listView.footer.showLoadMore();
            }
            System.out.println((new StringBuilder()).append("\u603B\u6761\u6570:").append(activity.retryCount).append(":").append(activity.results.size())
                .toString());
            // An empty first page hides the list and shows the tip view instead.
            if (activity.results == null || activity.results.size() == 0) {
                activity.tipView.setVisibility(View.VISIBLE);
                activity.listView.setVisibility(View.GONE);
            }
            break;

        // Connection failure: the results are cleared just below, so the list is always replaced
        // by the tip view here.
        case 3:
            if (activity.resultAdapter == null) {
                activity.resultAdapter = activity.new SearchResultAdapter(activity.results);
                activity.listView.setAdapter(activity.resultAdapter);
                activity.listView.removeHeaderView(activity.listView.headerViewPager);
            }
            activity.listView.stopRefresh();
            activity.listView.stopLoadMore();
            activity.listView.footer.showNoMore();
            Toast.makeText(activity.appContext, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
            activity.results.clear();
            if (activity.resultAdapter != null) {
                activity.resultAdapter.notifyDataSetChanged();
                activity.listView.setVisibility(View.VISIBLE);
            }
            if (activity.results == null || activity.results.size() == 0) {
                activity.tipView.setVisibility(View.VISIBLE);
                activity.listView.setVisibility(View.GONE);
            }
            break;

        // Server error: this handles it like message 3, but the toast shows the server's own
        // secondText, so message.obj must be a ResultPage.
        case 2:
            if (activity.resultAdapter == null) {
                activity.resultAdapter = activity.new SearchResultAdapter(activity.results);
                activity.listView.setAdapter(activity.resultAdapter);
                activity.listView.removeHeaderView(activity.listView.headerViewPager);
            }
            activity.listView.stopRefresh();
            activity.listView.stopLoadMore();
            activity.listView.setVisibility(View.VISIBLE);
            activity.listView.footer.showNoMore();
            String errorText = ((ResultPage) message.obj).secondText;
            Toast.makeText(activity.appContext, errorText, Toast.LENGTH_SHORT).show();
            activity.results.clear();
            if (activity.resultAdapter != null) {
                activity.resultAdapter.notifyDataSetChanged();
                activity.listView.setVisibility(View.VISIBLE);
            }
            if (activity.results == null || activity.results.size() == 0) {
                activity.tipView.setVisibility(View.VISIBLE);
                activity.listView.setVisibility(View.GONE);
            }
            break;
        }
    }
}
