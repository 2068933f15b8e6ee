/*
 * Request callback tied to the category screen whose four callbacks are all empty. It suits
 * requests whose start, result, error and end need no handling.
 */
package com.cmcc.wificity.bbs.activity;

import com.cmcc.wificity.bbs.net.RequestHelper;

final class EmptyCallback implements RequestHelper.RequestCallback {
    final BBSCategoryListActivity owner;

    EmptyCallback(BBSCategoryListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object result) {

    }

    @Override
    public void onFailure(String errorMsg) {

    }

    @Override
    public void onFinish() {

    }
}
