/*
 * Opens the category picker for the post form. If the fragment already holds category names, it
 * shows them in a list dialog; otherwise it requests the list from the server and leaves the
 * dialog to CategoryLoadCallback.
 */
package com.cmcc.wificity.bbs.home;

import android.app.AlertDialog;
import android.view.View;

import com.cmcc.wificity.bbs.net.CategoryRequest;

/**
 * 板块点击
 * 
 */
final class CategoryClickListener implements View.OnClickListener {

    final TopicPostFragment fragment;

    CategoryClickListener(TopicPostFragment postFragment) {
        fragment = postFragment;
    }

    @Override
    public final void onClick(View v) {
        // A non-null categoryNames means an earlier load succeeded, so no second request is made.
        if (fragment.categoryNames != null) {//如果板块已加载，直接选择
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setTitle("选择板块");
            builder.setItems(fragment.categoryNames, new CategorySelectListener(fragment));
            builder.show();
        } else {//加载板块
            CategoryRequest req = new CategoryRequest(fragment.getActivity(),"http://203.0.113.10:8787/bbs_cms/client/forum/queryForumList.action");
            req.callback = new CategoryLoadCallback(fragment);
            req.execute();
        }
    }

}
