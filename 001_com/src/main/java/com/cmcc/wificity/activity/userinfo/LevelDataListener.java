package com.cmcc.wificity.activity.userinfo;

import android.view.View;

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
        UserLevelActivity.dismissProgressDialog(this.activity);
    }

    @Override
    public final void OnError(String reason) {
        UserLevelActivity.dismissProgressDialog(this.activity);
    }

    /**
     * dismissProgressDialog runs before the check, so it happens on every outcome; a null or empty list
     * shows the no-data toast.
     */
    public final void OnPaserComplete(Object response) {
        List list = (List) response;
        UserLevelActivity.dismissProgressDialog(this.activity);
        if (list == null || list.size() <= 0) {
            NewToast.makeToast(this.activity.getApplicationContext(), "暂无数据", NewToast.SHOWTIME).show();
            return;
        }
        this.activity.needsGradeLoad = false;
        // The list is shown only when there is data.
        this.activity.gradeListView.setVisibility(View.VISIBLE);
        UserLevelActivity.showGradeList(this.activity, list);
    }

    @Override
    public final void OnStart() {
        UserLevelActivity.showProgressDialog(this.activity);
    }
}
