/*
 * Ad request listener whose success and failure callbacks do nothing, so the request's outcome is
 * ignored.
 */
package com.cmcc.wificity.bbs.activity;

import com.cmcc.wificity.newad.NewAdRequest;

final class AdEmptyCallback implements NewAdRequest.RequestListener {
    final BBSCategoryListActivity owner;

    AdEmptyCallback(BBSCategoryListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {

    }

    @Override
    public void onFailure() {

    }
}
