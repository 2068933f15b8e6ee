/*
 * Click handler that opens ResetPayActivity from the UnlockGesturePasswordActivity it was created
 * with.
 */
package com.cmcc.wificity.zhifu.kuaijie;

import android.content.Intent;
import android.view.View;

final class ResetPayClickListener implements View.OnClickListener {
    final UnlockGesturePasswordActivity activity;

    ResetPayClickListener(UnlockGesturePasswordActivity unlockGesturePasswordActivity) {
        this.activity = unlockGesturePasswordActivity;
    }

    @Override
    public final void onClick(View view) {
        // Each click builds a fresh explicit Intent and makes one startActivity call.
        Intent intent = new Intent(this.activity, ResetPayActivity.class);
        this.activity.startActivity(intent);
    }
}
