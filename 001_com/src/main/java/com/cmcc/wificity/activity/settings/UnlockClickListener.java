/*
 * Handles the unlock button of the dialog shown for quick-pay status 3: it closes the dialog and
 * opens BindKuaiJieActivity with REGSTATUS 3, reaching the activity through the QuickPayListener
 * that created it.
 */
package com.cmcc.wificity.activity.settings;

import android.content.DialogInterface;
import android.content.Intent;

import com.cmcc.wificity.zhifu.kuaijie.BindKuaiJieActivity;

final class UnlockClickListener implements android.content.DialogInterface.OnClickListener {
    final QuickPayListener listener;

    UnlockClickListener(QuickPayListener quickPayListener) {
        this.listener = quickPayListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(this.listener.activity, BindKuaiJieActivity.class);
        intent.putExtra("REGSTATUS", 3);
        this.listener.activity.startActivity(intent);
    }
}
