package com.cmcc.wificity.activity.userinfo;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;

import java.util.List;

final class LevelDataListener implements AbstractWebLoadManager.OnWebLoadListener {
    final UserLevelActivity activity;

    LevelDataListener(UserLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void OnCancel() {
        UserLevelActivity.access$3100(this.activity);
    }

    @Override
    public final void OnError(String reason) {
        UserLevelActivity.access$3100(this.activity);
    }

    /**
     * access$3100 runs before the check, so it happens on every outcome; a null or empty list
     * shows the no-data toast.
     */
    public final void OnPaserComplete(Object response) {
        List list = (List) response;
        UserLevelActivity.access$3100(this.activity);
        if (list == null || list.size() <= 0) {
            NewToast.makeToast(this.activity.getApplicationContext(), "暂无数据", 3000).show();
            return;
        }
        UserLevelActivity.access$3000(this.activity, false);
        // 0 is View.VISIBLE; the list is shown only when there is data.
        this.activity.gradeListView.setVisibility(0);
        UserLevelActivity.access$3200(this.activity, list);
    }

    @Override
    public final void OnStart() {
        UserLevelActivity.access$2800(this.activity);
    }
}
