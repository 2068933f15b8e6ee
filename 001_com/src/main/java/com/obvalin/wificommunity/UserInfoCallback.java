/*
 * Turns the user-info response into a notice message for the activity's handler.
 */
package com.obvalin.wificommunity;

import com.cmcc.wificity.bbs.bean.UserInfoBean;
import com.cmcc.wificity.bbs.util.LoadingDialogHelper;
import com.cmcc.wificity.bbs.net.RequestHelper;

final class UserInfoCallback implements RequestHelper.RequestCallback {

    final UserInfoThread thread;
    
    UserInfoCallback(UserInfoThread t) {
        thread = t;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onSuccess(Object bean) {
        // A null bean only dismisses the loading dialog and sends no message, so the activity's
        // userInfoThread stays set.
        UserInfoBean userInfo = (UserInfoBean) bean;
        LoadingDialogHelper.dismissLoading();
        if (userInfo != null) {
            int dynamicFlag = userInfo.getDynamic_flag();
            int newPrivmsgNumber = userInfo
                    .getNew_privmsg_number();
            // 无动态且无新私信时隐藏提示
            if (dynamicFlag == 0 && newPrivmsgNumber == 0) {
                thread.activity.noticeHandler.sendEmptyMessage(0);
            } else {
                thread.activity.noticeHandler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * Sends no message, so the icon and the activity's userInfoThread keep their current state.
     */
    @Override
    public final void onFailure(String error) {
    }
}
