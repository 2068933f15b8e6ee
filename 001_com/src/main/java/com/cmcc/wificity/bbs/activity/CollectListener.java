package com.cmcc.wificity.bbs.activity;

import android.widget.Toast;

import com.cmcc.wificity.bbs.net.RequestHelper;

/** The answer of front/user/collect.action for the topic shown. */
final class CollectListener implements RequestHelper.RequestCallback<Object> {
    final BBSCommonDetailActivity activity;

    CollectListener(BBSCommonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        if ("1".equals(obj)) {
            Toast.makeText(activity, "帖子收藏成功", Toast.LENGTH_SHORT).show();
            activity.collectText.setSelected(true);
            activity.collectText.setText("已收藏");
        } else if ("2".equals(obj)) {
            Toast.makeText(activity, "您已经收藏过该帖子了", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "帖子收藏失败", Toast.LENGTH_SHORT).show();
        }
    }
}
