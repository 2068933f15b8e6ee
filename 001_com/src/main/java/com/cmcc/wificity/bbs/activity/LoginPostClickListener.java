/*
 * Guards the new-post button of the category list: a logged-out user is sent to the login screen
 * through LoginRedirect, and a logged-in one opens BBSPostActivity with the forum's id and name as
 * formid and formname.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.util.LoginRedirect;
import com.cmcc.wificity.bbs.util.LoginSession;

final class LoginPostClickListener implements View.OnClickListener{

    final BBSCategoryListActivity activity;

    LoginPostClickListener(BBSCategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The login check runs on every click, so logging in after the listener was created takes
        // effect at once.
        if(!LoginSession.getInstance(activity).isLoggedIn()){
            LoginRedirect.openLoginActivity(activity);
        } else {
            Intent intent = new Intent(activity,BBSPostActivity.class);
            intent.putExtra("formid", activity.forumId);
            intent.putExtra("formname", activity.forumName);
            activity.startActivity(intent);
        }
    }
}
