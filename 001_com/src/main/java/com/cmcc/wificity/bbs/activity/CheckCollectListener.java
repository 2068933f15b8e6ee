package com.cmcc.wificity.bbs.activity;

import com.cmcc.wificity.bbs.net.RequestHelper;

/** Shows whether the logged-in user has collected the topic ("1") or not. */
final class CheckCollectListener implements RequestHelper.RequestCallback<Object> {
    final BBSCommonDetailActivity activity;

    CheckCollectListener(BBSCommonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        BBSCommonDetailActivity.setCollectChecked(activity, true);
        activity.collectText.setSelected("1".equals(obj));
        activity.collectText.setText("1".equals(obj) ? "已收藏" : "收藏");
    }
}
