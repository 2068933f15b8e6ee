/*
 * Handles the confirm button of the reapply dialog shown for quick-pay status -1: it closes the
 * dialog and opens BindKuaiJieActivity with REGSTATUS -1, using the activity held by the
 * QuickPayListener that created it.
 */
package com.cmcc.wificity.activity.settings;

import android.content.DialogInterface;
import android.content.Intent;

import com.cmcc.wificity.zhifu.kuaijie.BindKuaiJieActivity;

final class ReapplyClickListener implements android.content.DialogInterface.OnClickListener {
    final QuickPayListener listener;

    ReapplyClickListener(QuickPayListener quickPayListener) {
        this.listener = quickPayListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(this.listener.activity, BindKuaiJieActivity.class);
        intent.putExtra("REGSTATUS", -1);
        this.listener.activity.startActivity(intent);
    }
}
