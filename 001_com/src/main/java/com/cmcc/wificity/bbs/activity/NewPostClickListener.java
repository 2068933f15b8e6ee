/*
 * Guards the new-post button of the lottery category list: logged-out users go to login through
 * LoginRedirect, and logged-in users open BBSPostActivity with formid, formname and type.
 */
package com.cmcc.wificity.bbs.activity;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.util.LoginRedirect;
import com.cmcc.wificity.bbs.util.LoginSession;

final class NewPostClickListener implements View.OnClickListener {

    final BBSCategoryListActivityForLottery activity;

    NewPostClickListener(BBSCategoryListActivityForLottery activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!LoginSession.getInstance(activity).isLoggedIn()) {
            LoginRedirect.openLoginActivity(activity);
        } else {
            Intent intent = new Intent(activity, BBSPostActivity.class);
            intent.putExtra("formid", activity.forumId);
            intent.putExtra("formname", activity.forumName);
            // Unlike LoginPostClickListener, this adds type "1" to the BBSPostActivity intent.
            intent.putExtra("type", "1");
            activity.startActivity(intent);
        }
    }
}
