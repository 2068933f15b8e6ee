package com.cmcc.wificity.bbs.activity;

import com.cmcc.wificity.bbs.net.RequestHelper;

/**
 * Ignores every stage of the request; for calls whose result the screen does not use.
 */
final class LotteryEmptyCallback implements RequestHelper.RequestCallback {

    final BBSCategoryListActivityForLottery activity;

    LotteryEmptyCallback(BBSCategoryListActivityForLottery activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onSuccess(Object t) {

    }

    @Override
    public final void onFailure(String errorMsg) {

    }

    @Override
    public final void onFinish() {

    }
}
