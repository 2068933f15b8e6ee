/*
 * Receives the parsed user grade notice and compares the server level with the "userlevel"
 * preference. A differing level is applied through UserInfoService.updateUserLevel and saved, but
 * only when the notice is less than two refresh intervals old. Cancel, error and start events are
 * ignored.
 */
package com.cmcc.wificity.service;

import com.cmcc.wificity.activity.userinfo.bean.UserGradeNotice;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

/**
 * 个人信息及用户等级数据更新
 */
final class UserLevelListener implements AbstractWebLoadManager.OnWebLoadListener {

    final UserInfoService service;
    
    UserLevelListener(UserInfoService service) {
        this.service = service;
    }

    public final void OnCancel() {}

    public final void OnError(String What) {}

    public final void OnPaserComplete(Object result) {
        UserGradeNotice notice = (UserGradeNotice) result;
        if(notice != null) {
            String serverUserLevel = notice.getServerUserLevel();
            long noticeTime = notice.getTime();
            
            String localUserLevel = PreferenceUtils.getInstance().getSettingStr("userlevel", "");
            // A matching level means nothing changed, so no update and no write take place.
            if(!serverUserLevel.equals(localUserLevel)) {
                long delta = System.currentTimeMillis() - noticeTime;
                // Both times are in milliseconds. If refreshInterval were 60000, a notice 90000 ms
                // old would pass and one 150000 ms old would be ignored. A notice stamped in the
                // future gives a negative delta and also passes.
                if(delta < UserInfoService.refreshInterval*2) {
                    //服务端通知足够新时，更新并保存最新的服务端等级
                    UserInfoService.updateUserLevel(service, serverUserLevel);
                    PreferenceUtils.getInstance().SetSettingString("userlevel", serverUserLevel);
                }
            }
        }
    }

    public final void OnStart() {}
}
