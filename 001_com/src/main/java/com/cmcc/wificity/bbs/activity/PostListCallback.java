/*
 * Handles a forum category list response for the category screen. A non-empty result is saved as
 * categoryList and given to the category popup together with the current title text, and the popup
 * is then shown anchored to the title. A loading dialog covers the request and closes on success,
 * failure or finish. A non-null error message is shown as a toast.
 */
package com.cmcc.wificity.bbs.activity;

import android.widget.Toast;

import com.cmcc.wificity.bbs.net.RequestHelper;
import com.cmcc.wificity.bbs.util.LoadingDialogHelper;

import java.util.List;

/**
 * 版块请求
 */
final class PostListCallback implements RequestHelper.RequestCallback {
    final BBSCategoryListActivity owner;

    PostListCallback(BBSCategoryListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        LoadingDialogHelper.showLoading(owner);
    }

    @Override
    public void onSuccess(Object data) {
        List result = (List) data;
        LoadingDialogHelper.dismissLoading();
        if (result != null && result.size() > 0) {
            owner.categoryList = result;
            owner.categoryPopup.setItems(result, owner.titleView.getText().toString());
            owner.categoryPopup.showAtAnchor(owner.titleView);
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        LoadingDialogHelper.dismissLoading();
        if (errorMsg != null) {
            Toast.makeText(owner, errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {
        LoadingDialogHelper.dismissLoading();
    }
}
