/*
 * Handles the category-list request that CategoryClickListener starts. A loading dialog shows
 * while the request runs. The returned beans are copied into the fragment's parallel name and id
 * arrays, and the picker dialog then opens. On error the loading dialog is dismissed and the
 * message, if any, appears as a toast.
 */
package com.cmcc.wificity.bbs.home;

import android.app.AlertDialog;
import android.widget.Toast;

import com.cmcc.wificity.bbs.bean.CategoryBean;
import com.cmcc.wificity.bbs.util.LoadingDialogHelper;
import com.cmcc.wificity.bbs.net.RequestHelper;

import java.util.List;

/**
 * 加载分类
 * 
 */
final class CategoryLoadCallback implements RequestHelper.RequestCallback {

    final TopicPostFragment fragment;

    CategoryLoadCallback(TopicPostFragment postFragment) {
        fragment = postFragment;
    }

    @Override
    public final void onRequestStart() {
        LoadingDialogHelper.showLoading(fragment.getActivity());
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onSuccess(Object data) {
        List<CategoryBean> categories = (List<CategoryBean>) data;
        LoadingDialogHelper.dismissLoading();
        // A null or empty list leaves categoryNames null, so the next click sends the request
        // again instead of showing an empty dialog.
        if (categories != null && categories.size() > 0) {
            // Index i holds the same category in both arrays, and CategorySelectListener relies on
            // that to map a chosen row to its id.
            fragment.categoryNames = new String[categories.size()];
            fragment.categoryIds = new String[categories.size()];
            for (int i = 0; i < categories.size(); i++) {
                fragment.categoryNames[i] = categories.get(i).getName();
                fragment.categoryIds[i] = categories.get(i).getId();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setTitle("选择板块");
            builder.setItems(fragment.categoryNames, new CategorySelectListener(fragment));
            builder.show();
        }
    }

    @Override
    public final void onError(String errorMsg) {
        LoadingDialogHelper.dismissLoading();
        if (errorMsg != null) {
            Toast.makeText(fragment.getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onRequestEnd() {
        LoadingDialogHelper.dismissLoading();
    }

}
