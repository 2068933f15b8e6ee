/*
 * Pull handler for NoticeListFragment: a(PullToRefreshBase) stamps the current time as the
 * last-update label and reloads from page 1, while a() requests owner.pageNum, which the load
 * callback has already moved past the last loaded page, so the next page is appended to newsList.
 */
package com.cmcc.wificity.guide.notice;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.cmcc.wificity.guide.PullToRefreshListView.PullToRefreshBase;
import com.cmcc.wificity.guide.PullToRefreshListView.m;

final class NoticeRefreshListener implements m<ListView> {
    final NoticeListFragment owner;

    NoticeRefreshListener(NoticeListFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void a() {
        owner.loadPage(owner.categoryId, owner.pageNum);
    }

    @Override
    public final void a(PullToRefreshBase<ListView> refreshView) {
        // 显示最后更新的时间
        String label = DateUtils.formatDateTime(owner.context,
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_ABBREV_ALL);

        refreshView.a(true, false).setLastUpdatedLabel(
                "更新于" + label);
        // 首先清空列表，再重新提交查询，从第一页更新数据
        owner.pageNum = 1;
        owner.newsList.clear();
        owner.loadPage(owner.categoryId, owner.pageNum);
    }
}
