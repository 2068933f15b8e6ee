/*
 * Opens the online customer-service chat from the order list. The click checks the login state
 * through LoginManager. Without a login or a stored user token, it starts the login intent.
 * Otherwise it opens the in-app browser on a chat URL that ends with that token, and then closes
 * the adapter's popup.
 */
package com.cmcc.wificity.sjgo.mine.adapter;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.sjgo.activity.SJGOBrowserWapActivity;
import com.cmcc.wificity.sjgo.utils.LoginManager;
import com.cmcc.wificity.sjgo.utils.StringUtils;
import com.pelvirex.plugin.ProxyActivity;

/**
 * 功能描述：在线客服点击事件
 * 文件名：OnlineServiceClickListener.java
 */
final class OnlineServiceClickListener implements View.OnClickListener {
    final MyOrderListAdapter owner;

    /** 构造方法 */
    OnlineServiceClickListener(final MyOrderListAdapter myOrderListAdapter) {
        this.owner = myOrderListAdapter;
    }

    /**
     * 1.判断用户是否登录且tokenId存在，否则跳转登录界面。
     * 2.已登录且tokenId存在，直接进入在线客服界面。
     */
    @Override
    public void onClick(final View v) {
        boolean flag = LoginManager.getInstance(owner.context).isLogin();
        // Both tests are needed: a logged-in user whose stored usertokenId is empty is still sent
        // to login, because the chat URL is built by appending that token.
        if (!flag || StringUtils.isEmpty(LoginManager.getInstance(owner.context).getString("usertokenId"))) {
            LoginManager.getInstance(owner.context);
            ProxyActivity.a(owner.context).startActivity(LoginManager.getLoginIntent());

        } else {
            Intent intent = new Intent(owner.context, SJGOBrowserWapActivity.class);
            intent.putExtra("StartWidgetUUID", 
                    "http://203.0.113.10:7091/webchat/chat?workgroup=%E6%B7%98%E6%B7%98%E9%97%AE%E9%A2%98%E5%92%A8%E8%AF%A2&tokenId="
                    + LoginManager.getInstance(owner.context).getString("usertokenId"));
            intent.putExtra("TITLE", "在线客服");
            intent.putExtra("isNeedControlLayout", true);
            intent.putExtra("isWap", true);
            ProxyActivity.a(owner.context).startActivity(intent);
            // The popup is closed only on the chat path; when login is required it stays open.
            if (owner.popupWindow != null && owner.popupWindow.isShowing()) {
                owner.popupWindow.dismiss();
            }
        }
    }
}
