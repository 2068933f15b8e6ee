/*
 * Click listener that closes the join screen by calling finish on it.
 */
package com.cmcc.wificity.bbs.activity;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final BBSActionJoinActivity owner;

    FinishClickListener(BBSActionJoinActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
