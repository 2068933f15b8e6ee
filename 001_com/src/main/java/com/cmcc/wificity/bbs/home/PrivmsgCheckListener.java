/*
 * Sends the request that turns private messages on or off when the user flips the switch on the
 * user page, using the session's user id. Checking sends openPrivmsg.action and unchecking sends
 * closePrivmsg.action. Each request gets a PrivmsgToggleCallback carrying the same action name, so
 * the reply handler knows which label to show.
 */
package com.cmcc.wificity.bbs.home;

import android.widget.CompoundButton;

import com.cmcc.wificity.bbs.net.StateParser;
import com.cmcc.wificity.bbs.util.LoginSession;

/** 
 * 私信开关监听器
 * */
final class PrivmsgCheckListener implements CompoundButton.OnCheckedChangeListener {
    final UserInfoCallback infoCallback;

    PrivmsgCheckListener(UserInfoCallback usercallback) {
        infoCallback = usercallback;
    }

    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        // flag is the switch's new state. UserInfoCallback sets the initial state before attaching
        // this listener, so loading the profile sends no request.
        if (flag) {
            StateParser openParser = new StateParser(infoCallback.fragment.getActivity(),
                    "http://203.0.113.10:8787/bbs_cms/front/user/" + "openPrivmsg.action" + "?userId="
                            + LoginSession.getInstance(infoCallback.fragment.getActivity()).getUserId());
            openParser.callback = new PrivmsgToggleCallback(infoCallback.fragment, "openPrivmsg.action");
            openParser.execute();
        } else {
            StateParser closeParser = new StateParser(infoCallback.fragment.getActivity(),
                    "http://203.0.113.10:8787/bbs_cms/front/user/" + "closePrivmsg.action" + "?userId="
                            + LoginSession.getInstance(infoCallback.fragment.getActivity()).getUserId());
            closeParser.callback = new PrivmsgToggleCallback(infoCallback.fragment, "closePrivmsg.action");
            closeParser.execute();
        }
    }
}
