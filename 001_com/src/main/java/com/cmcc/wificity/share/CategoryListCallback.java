/*
 * Handles the category list request for ShareActivity. It shows a loading dialog when the request
 * starts. On success it stores the categories, fills the list view and makes the rows clickable;
 * on failure it shows the error code as a toast.
 */
package com.cmcc.wificity.share;

import android.widget.Toast;

import com.cmcc.wificity.bbs.bean.CategoryBean;
import com.cmcc.wificity.bbs.net.RequestHelper;
import com.cmcc.wificity.bbs.util.LoadingDialogHelper;

import java.util.List;

final class CategoryListCallback implements RequestHelper.RequestCallback {
    final ShareActivity activity;

    CategoryListCallback(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        LoadingDialogHelper.showLoading(activity);

    }

    @Override
    public final void onSuccess(Object obj) {
        // The result object is cast without a check, so the request must deliver a List of
        // CategoryBean.
        List<CategoryBean> categoryList = (List<CategoryBean>) obj;
        LoadingDialogHelper.dismissLoading();
        // Categories are stored before the adapter and click listener are attached, because the
        // listener reads them by position.
        activity.categories = categoryList;
        ShareActivity.CategoryAdapter adapter = activity.new CategoryAdapter();
        activity.listView.setAdapter(adapter);
        activity.listView.setOnItemClickListener(new CategoryItemClickListener(this));
    }

    @Override
    public final void onFailure(String code) {
        LoadingDialogHelper.dismissLoading();
        if (code != null) {
            Toast.makeText(activity, code, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onFinish() {
        LoadingDialogHelper.dismissLoading();
    }
}
