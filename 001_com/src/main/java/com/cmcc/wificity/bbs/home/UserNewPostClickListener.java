/*
 * Handles a tap on the new-post control of a user fragment, sending a logged-out user to the login
 * screen and a logged-in one to the post composer.
 */
package com.cmcc.wificity.bbs.home;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.activity.BBSPostActivity;
import com.cmcc.wificity.bbs.util.LoginRedirect;
import com.cmcc.wificity.bbs.util.LoginSession;

/**
 * 发帖按钮监听器
 * */
final class UserNewPostClickListener implements View.OnClickListener {
    final UserFragment fragment;

    UserNewPostClickListener(UserFragment userfragment) {
        fragment = userfragment;
    }

    public final void onClick(View view) {
        // A fragment not attached to an activity yields null here, so the click is silently
        // ignored.
        if (fragment.getActivity() != null) {
            if (!LoginSession.getInstance(fragment.getActivity()).isLoggedIn()) {
                LoginRedirect.openLoginActivity(fragment.getActivity());
            } else {
                Intent intent = new Intent(fragment.getActivity(), BBSPostActivity.class);
                fragment.startActivity(intent);
            }
        }
    }
}
