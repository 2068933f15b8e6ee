/*
 * Receives the parsed list of level entries for the user level screen and hides the progress
 * dialog on every outcome. A non-null list gets a header entry describing progress to the next
 * level before it is handed to showTaskList. Start shows the dialog; cancel and error only hide
 * it.
 */
package com.cmcc.wificity.activity.userinfo;

import com.cmcc.wificity.activity.userinfo.bean.UserLevelBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.NumberUtils;
import com.cmcc.wificity.plus.core.views.NewToast;

import java.util.List;

final class LevelListListener implements AbstractWebLoadManager.OnWebLoadListener {
    final UserLevelActivity activity;

    LevelListListener(UserLevelActivity activity) {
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

    public final void OnPaserComplete(Object response) {
        List<UserLevelBean> list = (List) response;
        UserLevelActivity.dismissProgressDialog(this.activity);
        // An empty but non-null list still gets the header entry and is shown; only null produces
        // the no-data toast.
        if (list != null) {
            UserLevelBean levelBean = new UserLevelBean();
            levelBean.setHasGet(true);
            // A null or empty next level name is taken to mean the user is already at the top
            // level.
            if (this.activity.userInfo.getNextlevelName() == null || "".equals(this.activity.userInfo.getNextlevelName())) {
                levelBean.setRight("已为最高等级");
            } else {
                // The next level value is parsed as a double and truncated to int before
                // formatting, so "120.7" becomes 120.
                levelBean.setRight("还需" + NumberUtils.format((int) Double.parseDouble(this.activity.userInfo.getNextLevelValue())) + "升级为" + this.activity.userInfo.getNextlevelName());
            }
            // Index 0 puts the header ahead of all fetched entries.
            list.add(0, levelBean);
            this.activity.showTaskList(list);
            return;
        }
        NewToast.makeToast(this.activity.getApplicationContext(), "暂无数据", NewToast.SHOWTIME).show();
    }

    @Override
    public final void OnStart() {
        UserLevelActivity.showProgressDialog(this.activity);
    }
}
