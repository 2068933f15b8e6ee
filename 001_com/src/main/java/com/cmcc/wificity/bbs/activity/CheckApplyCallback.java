package com.cmcc.wificity.bbs.activity;

import com.cmcc.wificity.bbs.net.RequestHelper;

/** "1": the user has joined the event already, so the join button says so and stays off. */
final class CheckApplyCallback implements RequestHelper.RequestCallback<Object> {
    final BBSActionDetailActivity activity;

    CheckApplyCallback(BBSActionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        BBSActionDetailActivity.setApplied(activity, true);
        if ("1".equals(obj)) {
            activity.joinBtn.setText("已报名");
            activity.joinBtn.setEnabled(false);
        }
    }
}
