/*
 * Drives paging of the order list from pull gestures: pull-down restarts at page 1 with an empty
 * list, and pull-up fetches the next page only while more pages remain. It shares pageNumber,
 * pageOffset and initialPage with MyOrderLoadCallback, which sets them from each reply.
 */
package com.cmcc.wificity.sjgo.mine;

import android.widget.ExpandableListView;
import android.widget.Toast;

import com.cmcc.wificity.sjgo.mine.adapter.MyOrderListAdapter;
import com.cmcc.wificity.sjgo.utils.LoginManager;
import com.cylalix.pulltorefresh.library.PullToRefreshBase;
import com.cylalix.pulltorefresh.library.PullToRefreshBase.Mode;

/**
 * 刷新监听
 */
final class OrderListRefreshListener implements PullToRefreshBase.OnRefreshListener2 {

	OrderListRefreshListener(MineFragment f) {
        this.f = f;
    }

    final MineFragment f;

    @Override
    public void onPullDownToRefresh(PullToRefreshBase arg0) {
        f.pageNumber = 1;
        f.orderFathers.clear();
        String userId = LoginManager.getInstance(f.getActivity()).getString("user_userId");
        String status = f.orderState;
        int page = f.pageNumber;
        int pageSize = f.pageSize;
        f.loadOrders(userId, status, page);
        f.orderAdapter = new MyOrderListAdapter(f.getActivity(), f.orderFathers,f);
        ((ExpandableListView) f.orderListView.getRefreshableView()).setAdapter(f.orderAdapter);
        // Mode BOTH turns pull-up back on after an earlier last-page check set PULL_FROM_START.
        f.orderListView.setMode(Mode.BOTH);
        arg0.onRefreshComplete();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase arg0) {
        // Another page is fetched only when the last page was full and the total is not yet
        // reached: with pageSize 10, a 10-order page and page 2 of 3, pageNumber becomes 3, while
        // a 7-order page stops here.
        if (f.pageOffset >= f.pageSize && f.pageNumber != f.initialPage) {
            f.pageNumber = f.pageNumber + 1;
            String userId = LoginManager.getInstance(f.getActivity()).getString("user_userId");
            String status = f.orderState;
            int page = f.pageNumber;
            int pageSize = f.pageSize;
            f.loadOrders(userId, status, page);
            f.orderAdapter.notifyDataSetChanged();
            // Reaching the total page count also disables pull-up.
            if (f.pageNumber == f.initialPage) {
                f.orderListView.setMode(Mode.PULL_FROM_START);
                Toast.makeText(f.getActivity(), "数据加载完毕", 500).show();
            }
        } else {
            f.orderListView.setMode(Mode.PULL_FROM_START);
            Toast.makeText(f.getActivity(), "已是最后一页", 500).show();
        }
        arg0.onRefreshComplete();
    }
}
