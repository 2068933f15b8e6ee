package com.cmcc.wificity.bbs.home;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.bbs.activity.BBSPostActivity;
import com.cmcc.wificity.bbs.util.LoginRedirect;
import com.cmcc.wificity.bbs.util.LoginSession;

final class PostWriteClickListener implements View.OnClickListener {
    final BbsCategoryFragment fragment;
    PostWriteClickListener(BbsCategoryFragment categoryfragment) {
        fragment = categoryfragment;
    }
    @Override
    public final void onClick(View view) {
        // Guests are sent to the login screen; only a logged-in session opens BBSPostActivity.
        if (!LoginSession.getInstance(fragment.context).isLoggedIn())
            LoginRedirect.openLoginActivity(fragment.context);
        else
            fragment.startActivity(new Intent(fragment.context, BBSPostActivity.class));
    }
}
