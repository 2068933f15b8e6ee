/*
 * Fills the category screen's post list from a paged topic response. The first page, recognised by
 * a null adapter, creates the adapter over the returned list, while later pages append to postList
 * and refresh it. Pull-to-refresh stays in both directions until page reaches the total page count
 * and is then disabled. The loading dialog is shown only for page 1, and every outcome ends the
 * refresh and closes the dialog.
 */
package com.cmcc.wificity.bbs.activity;

import android.widget.Toast;

import com.cmcc.wificity.bbs.bean.PostBean;
import com.cmcc.wificity.bbs.bean.TopicBean;
import com.cmcc.wificity.bbs.net.RequestHelper;
import com.cmcc.wificity.bbs.util.LoadingDialogHelper;
import com.cylalix.virtualmall.widget.pulltorefresh.PullToRefreshBase;

import java.util.ArrayList;

/**
 * 帖子列表请求
 */
final class TopicListCallback implements RequestHelper.RequestCallback {
    final BBSCategoryListActivity owner;

    TopicListCallback(BBSCategoryListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        if (owner.page == 1) {
            LoadingDialogHelper.showLoading(owner);
        }
    }

    @Override
    public void onSuccess(Object data) {
        TopicBean result = (TopicBean) data;
        LoadingDialogHelper.dismissLoading();
        owner.refreshView.onRefreshComplete();
        if (result != null && result.getPostlist() != null && result.getPostlist().size() > 0) {
            if (owner.postAdapter == null) {
                // The response's own list becomes postList, so later pages append straight into
                // it.
                owner.postList = result.getPostlist();
                owner.postAdapter = owner.new PostListAdapter(owner, owner.postList);
                owner.listView.setAdapter(owner.postAdapter);
            } else {
                owner.postList.addAll(result.getPostlist());
                owner.postAdapter.notifyDataSetChanged();
            }
            // totalPage arrives as text and must parse as an int. For example, page 2 of "3" keeps
            // BOTH, while page 3 of "3" disables paging.
            if (owner.page >= Integer.parseInt(result.getTotalPage())) {
                owner.refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
            } else {
                owner.refreshView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        } else {
            // No posts disables paging. Only a fresh load swaps in an empty adapter; a later page
            // keeps the existing list.
            owner.refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
            if (owner.postAdapter == null) {
                BBSCategoryListActivity.PostListAdapter adapter = owner.new PostListAdapter(owner, new ArrayList<PostBean>());
                owner.listView.setAdapter(adapter);
            }
            // The no-data toast appears on empty later pages too, not only on a fresh load.
            Toast.makeText(owner, "暂无数据", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        owner.refreshView.onRefreshComplete();
        LoadingDialogHelper.dismissLoading();
        if (errorMsg != null) {
            Toast.makeText(owner, errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {
        LoadingDialogHelper.dismissLoading();
        owner.refreshView.onRefreshComplete();
    }
}
