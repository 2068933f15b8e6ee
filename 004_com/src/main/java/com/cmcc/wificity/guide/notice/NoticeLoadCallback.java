/*
 * Handles each page load for NoticeListFragment: b() shows the progress dialog before the post,
 * a(CategoryListBean) appends rows and advances paging, and a() and a(String) only hide the dialog
 * and call refreshListView.i().
 */
package com.cmcc.wificity.guide.notice;

import com.cmcc.wificity.guide.PullToRefreshListView.PullToRefreshBase.Mode;
import com.cmcc.wificity.guide.bean.CategoryListBean;

final class NoticeLoadCallback implements com.cylalix.afinal.a.d<CategoryListBean> {
    final NoticeListFragment owner;

    NoticeLoadCallback(NoticeListFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void a() {
        owner.refreshListView.i();

        owner.hideProgress();
    }

    @Override
    public final void a(CategoryListBean result) {
        owner.hideProgress();
        CategoryListBean lastBean = result;
        owner.newsList.addAll(lastBean.list);
        // 没有到最后一页时显示上下拉按钮
        if (lastBean.totalPages > owner.pageNum) {
            owner.refreshListView.setMode(Mode.BOTH);
        } else {// 最后一页时隐藏上拉按钮
            owner.refreshListView.setMode(Mode.PULL_FROM_START);
        }
        // Now the next page to request: 2 after page 1.
        owner.pageNum = owner.pageNum + 1;
        owner.refreshListView.i();
        owner.bindAdapter();
    }

    @Override
    public final void a(String strMsg) {
        owner.refreshListView.i();

        owner.hideProgress();
    }

    @Override
    public final void b() {
        owner.showProgress();
    }
}
