/*
 * Handles the user task list by looking for rule code 000002 among the tasks. If that task is
 * present and the profile is complete, it starts an award request whose result goes to the
 * activity's awardListener; in every other case the activity finishes. Cancel, error and start do
 * nothing.
 */
package com.cmcc.wificity.activity.userinfo;

import com.cmcc.wificity.activity.userinfo.award.RetCodeMessageManager;
import com.cmcc.wificity.activity.userinfo.bean.UserTaskBean;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.utils.ServerConfig;

import java.util.List;

final class UserTaskListener implements AbstractWebLoadManager.OnWebLoadListener {
    final UserInfoModifyActivityNew activity;

    UserTaskListener(UserInfoModifyActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void OnCancel() {
    }

    @Override
    public final void OnError(String reason) {
    }

    public final void OnPaserComplete(Object response) {
        List<UserTaskBean> list = (List) response;
        // A null or empty list closes the screen without any award check.
        if (list == null || list.size() <= 0) {
            this.activity.finish();
            return;
        }
        for (UserTaskBean entity : list) {
            if ("000002".equals(entity.getRuleCode())) {
                this.activity.markProfileUpdated(true);
                // One match is enough, so the loop stops at the first one.
                break;
            }
        }
        // Both conditions must hold, and profileUpdated is the activity's own field, so it may
        // already be true from an earlier call.
        if (this.activity.isProfileComplete() && this.activity.profileUpdated) {
            RetCodeMessageManager retCodeManager = new RetCodeMessageManager(this.activity, ServerConfig.WICITYPLUS_USERID_LOGIN_CO_MODE_V2);
            retCodeManager.setManagerListener(this.activity.awardListener);
            retCodeManager.startManager(UserInfoModifyActivityNew.buildAwardEntity());
            // Returning here leaves the activity open; what happens next depends on awardListener.
            return;
        }
        this.activity.finish();
    }

    @Override
    public final void OnStart() {
    }
}
