/*
 * Applies loading results to OthersDataActivity's topic list on the thread whose looper created
 * this handler. Message 1 carries a list of topics. It stops the refresh and load-more indicators,
 * stamps the refresh time, merges the page into responseList, toggles the list footer and advances
 * the page offset. Message 3 reports a connection error, and message 2 carries a server ResultPage
 * whose secondText is toasted. Both of these stop the indicators and hide the footer.
 */
package com.obvalin.universitycommunity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.model.TopicObject;
import com.obvalin.universitycommunity.util.DateFormatUtil;

import java.util.ArrayList;

final class OthersDataHandler extends Handler {
    final OthersDataActivity activity;

    OthersDataHandler(OthersDataActivity osDataactivity) {
        super();
        this.activity = osDataactivity;
    }

    @Override
    public final void handleMessage(Message osMessage) {
        Log.e("test", "OthersDataActivity handleMessage:" + osMessage.what);
        switch (osMessage.what) {
            case 1:
                this.activity.listView.setVisibility(View.VISIBLE);
                this.activity.listView.stopRefresh();
                this.activity.listView.stopLoadMore();
                String refreshTime = DateFormatUtil.formatDate(System.currentTimeMillis(),
                        "yyyy-MM-dd HH:mm:ss");
                this.activity.listView.setRefreshTime(refreshTime);
                // The sender puts an ArrayList of TopicObject in obj; this cast is unchecked.
                ArrayList<TopicObject> topics = (ArrayList<TopicObject>) osMessage.obj;
                // Each page is appended to the topics already loaded; the first replaces them.
                if (this.activity.page == 0) {
                    this.activity.responseList.clear();
                }
                this.activity.responseList.addAll(topics);
                this.activity.topicAdapter.notifyDataSetChanged();
                Log.e("test", "~~~~~~~~~~~~~~~~~~~~~~~~mTopicList.size():" + this.activity.responseList.size());
                // pageSize is set from result.pageNo by OthersInfoResponseListener. The footer
                // hides once responseList holds at least that many topics; for example, pageSize
                // 20 with 15 loaded keeps it shown.
                if (this.activity.responseList.size() >= this.activity.pageSize) {
                    this.activity.listView.footer.hide();
                } else {
                    this.activity.listView.footer.show();
                }
                // Offset of the next page to load
                this.activity.page += 15;
                return;
            case 3:
                this.activity.listView.stopRefresh();
                this.activity.listView.stopLoadMore();
                // The footer is hidden so a failed load leaves no load-more prompt.
                this.activity.listView.footer.hide();
                Toast.makeText(this.activity.context, R.string.uc_connectError,
                        Toast.LENGTH_SHORT).show();
                return;
            case 2:
                this.activity.listView.stopRefresh();
                this.activity.listView.stopLoadMore();
                this.activity.listView.setVisibility(View.VISIBLE);
                this.activity.listView.footer.hide();
                // The message 2 sender must put a non-null ResultPage in obj.
                ResultPage resultPage = (ResultPage) osMessage.obj;
                String errorText = resultPage.secondText;
                Toast.makeText(this.activity.context, errorText, Toast.LENGTH_SHORT)
                        .show();
                return;
            default:
                return;
        }
    }
}
