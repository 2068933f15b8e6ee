/*
 * Row tap handler for NoticeListFragment: it builds an Intent for GongGaoDetailActivity carrying
 * the tapped notice's NEWS_ID under the key news_id and passes it to the fragment's a method.
 */
package com.cmcc.wificity.guide.notice;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wificity.guide.activity.GongGaoDetailActivity;
import com.cmcc.wificity.guide.bean.NewsBean;

final class NoticeItemClickListener implements
        AdapterView.OnItemClickListener {
    final NoticeListFragment owner;

    NoticeItemClickListener(NoticeListFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        Intent intent = new Intent(owner.context,
                GongGaoDetailActivity.class);
        // position is one higher than the newsList index, so the first data row at position 1
        // reads element 0.
        String newsId = owner.newsList.get(position - 1).NEWS_ID;
        intent.putExtra("news_id", newsId);
        owner.a(intent);
    }
}
