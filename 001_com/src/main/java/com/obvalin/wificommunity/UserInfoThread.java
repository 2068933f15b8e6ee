/*
 * Background thread that starts one user-info request for the logged-in user. It hands the reply
 * to UserInfoCallback.
 */
package com.obvalin.wificommunity;

import com.cmcc.wificity.bbs.util.LoginSession;
import com.cmcc.wificity.bbs.net.UserInfoParser;

final class UserInfoThread extends Thread {

    final MainActivity activity;
    
    UserInfoThread(MainActivity a) {
        activity = a;
    }

    @Override
    public final void run() {
        UserInfoParser parser = new UserInfoParser(
                activity,
                "http://203.0.113.1:8787/bbs_cms/front/user/getUserInfoByID.action?userId="
                        + LoginSession.getInstance(activity).getUserId());
        // The callback receives this thread so that it can reach the activity's handler.
        parser.callback = new UserInfoCallback(this);
        parser.execute();
    }
}
