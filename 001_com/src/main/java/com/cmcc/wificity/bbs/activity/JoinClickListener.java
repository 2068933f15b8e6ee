/*
 * Click listener that passes the join screen to submitJoin to send the join request.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

final class JoinClickListener implements View.OnClickListener {
    final BBSActionJoinActivity owner;

    JoinClickListener(BBSActionJoinActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        BBSActionJoinActivity.submitJoin(owner);
    }
}
