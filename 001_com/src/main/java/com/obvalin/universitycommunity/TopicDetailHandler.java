/*
 * Applies the results of a topic detail load to the activity on the Handler's own thread,
 * switching on message.what as sent by TopicDetailResponseCallback. Code 1 hides the progress
 * view, copies the posted items into topicList and redraws. It also updates the page label and the
 * view and reply counts. Code 2 shows the server's secondText, 3 shows a connection error, and 5
 * and 6 show fixed toasts. Other codes are ignored.
 */
package com.obvalin.universitycommunity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.logging.DebugLogger;
import com.obvalin.universitycommunity.model.ResultPage;

import java.util.ArrayList;

final class TopicDetailHandler extends Handler
{
    final TopicDetailActivity activity;

    TopicDetailHandler(TopicDetailActivity topicdetailactivity)
    {
        activity = topicdetailactivity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        DebugLogger.logError("test", (new StringBuilder("TopicDetailActivity")).append(" handleMessage:").append(message.what).toString());
        switch (message.what)
        {
        case 1:
            activity.progressLayout.setVisibility(View.GONE);
            activity.listView.setVisibility(View.VISIBLE);
            if(activity.needReload)
                TopicDetailActivity.resetNeedReload(activity, false);
            activity.topicList.clear();
            // message.obj must be the item list the sender took from ResultPage.items.
            activity.topicList.addAll((ArrayList)message.obj);
            activity.adapter.notifyDataSetChanged();
            // Ten posts per page with integer division: 25 gives 1 + 24/10 = 3 pages, 10 gives 1,
            // and 0 also gives 1 because -1/10 truncates to 0.
            activity.totalPages = (1 + (activity.totalReplies - 1) / 10);
            // The label is one-based: page index 2 of 3 pages reads "3/3".
            activity.selectPageButton.setText((new StringBuilder(String.valueOf(activity.currentPageIndex + 1))).append("/").append(activity.totalPages).toString());
            activity.listView.setAdapter(activity.adapter);
            activity.readView.setText((new StringBuilder()).append(activity.read).toString());
            activity.commentView.setText((new StringBuilder()).append(activity.replie).toString());
            activity.imageLoader.clearMemoryCache();
            break;
        case 2:
            activity.progressLayout.setVisibility(View.GONE);
            String s = ((ResultPage)message.obj).secondText;
            Toast.makeText(activity.context, s, Toast.LENGTH_SHORT).show();
            break;
        case 3:
            activity.progressLayout.setVisibility(View.GONE);
            Toast.makeText(activity.context, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
            break;
        case 5:
            Toast.makeText(activity, "\u5220\u5e16\u6210\u529f", Toast.LENGTH_SHORT).show();
            break;
        case 6:
            Toast.makeText(activity, "\u5220\u5e16\u5931\u8d25", Toast.LENGTH_SHORT).show();
            break;
        default:
            break;
        }
    }
}
