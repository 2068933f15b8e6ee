/*
 * Routes a tap on the title bar's back button to the user fragment's refresh listener, and does
 * nothing when none is set.
 */
package com.cmcc.wificity.bbs.home;

import android.view.View;

/**
 * 顶部标题栏返回按钮监听器
 * */
final class BackClickListener implements View.OnClickListener {
    final UserFragment fragment;

    BackClickListener(UserFragment userfragment) {
        fragment = userfragment;
    }

    public final void onClick(View view) {
        if (fragment.refreshListener != null)
            fragment.refreshListener.onRefresh();
    }
}
