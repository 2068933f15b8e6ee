/*
 * Handles the unlock button of the locked quick-pay dialog shown for status 3, by closing it and
 * opening ResetPayActivity.
 */
package com.cmcc.wificity.zhifu;

import android.content.DialogInterface;
import android.content.Intent;

import com.cmcc.wificity.zhifu.kuaijie.ResetPayActivity;

final class ResetPayUnlockDialogListener implements DialogInterface.OnClickListener
{
    final XuanZeQuickPayLoadListener owner;

    ResetPayUnlockDialogListener(XuanZeQuickPayLoadListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        Intent intent = new Intent(owner.activity, ResetPayActivity.class);
        // REGSTATUS 3 separates this unlock path from the plain reset path, which passes 1.
        intent.putExtra("REGSTATUS", 3);
        owner.activity.startActivity(intent);
    }
}
