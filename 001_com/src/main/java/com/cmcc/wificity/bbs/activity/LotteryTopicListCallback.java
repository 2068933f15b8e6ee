package com.cmcc.wificity.bbs.activity;

import android.widget.Toast;

import com.cmcc.wificity.bbs.bean.PostBean;
import com.cmcc.wificity.bbs.bean.TopicBean;
import com.cmcc.wificity.bbs.net.RequestHelper;
import com.cmcc.wificity.bbs.util.LoadingDialogHelper;
import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshBase;

import java.util.ArrayList;

final class LotteryTopicListCallback implements RequestHelper.RequestCallback {

    final BBSCategoryListActivityForLottery activity;

    LotteryTopicListCallback(BBSCategoryListActivityForLottery activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        // The loading dialog appears only for the first page; later pages show no dialog.
        if (activity.currentPage == 1) {
            LoadingDialogHelper.showLoading(activity);
        }
    }

    @Override
    public final void onSuccess(Object t) {
        TopicBean topicBean = (TopicBean) t;
        LoadingDialogHelper.dismissLoading();
        activity.refreshListView.onRefreshComplete();
        if (topicBean != null && topicBean.getPostlist() != null && topicBean.getPostlist().size() > 0) {
            // A null adapter marks a fresh load (first page or a reset), so the server list
            // becomes postList; otherwise rows are appended.
            if (activity.postAdapter == null) {
                activity.postList = topicBean.getPostlist();
                activity.postAdapter = activity.new PostListAdapter(activity, activity.postList);
                activity.listView.setAdapter(activity.postAdapter);
            } else {
                activity.postList.addAll(topicBean.getPostlist());
                activity.postAdapter.notifyDataSetChanged();
            }
            // totalPage arrives as a string, e.g. page 3 of "3" turns pull-up off. A non-numeric
            // value throws NumberFormatException here.
            if (activity.currentPage >= Integer.parseInt(topicBean.getTotalPage())) {
                // 设置不能上拉
                activity.refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            } else {
                // 设置可以上拉
                activity.refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        } else {
            // 设置不能上拉
            activity.refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

            // An empty result on a fresh load swaps in an empty adapter, clearing the rows shown;
            // on later pages the rows already shown stay. postAdapter and postList are left as they were.
            if (activity.postAdapter == null) {
                BBSCategoryListActivityForLottery.PostListAdapter emptyAdapter = activity.new PostListAdapter(activity, new ArrayList<PostBean>());
                activity.listView.setAdapter(emptyAdapter);
            }
            Toast.makeText(activity, "暂无数据", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onFailure(String errorMsg) {
        activity.refreshListView.onRefreshComplete();
        LoadingDialogHelper.dismissLoading();
        if (errorMsg != null) {
            Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onFinish() {
        // Repeats the dismiss and refresh-complete calls made in onSuccess and onFailure.
        LoadingDialogHelper.dismissLoading();
        activity.refreshListView.onRefreshComplete();

    }
}
