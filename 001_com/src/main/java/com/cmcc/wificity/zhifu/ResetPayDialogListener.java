/*
 * Handles the confirm button of the quick-pay dialog shown when status is 1, by closing it and
 * opening ResetPayActivity.
 */
package com.cmcc.wificity.zhifu;

import android.content.DialogInterface;
import android.content.Intent;

import com.cmcc.wificity.zhifu.kuaijie.ResetPayActivity;

final class ResetPayDialogListener implements DialogInterface.OnClickListener
{
    final XuanZeQuickPayLoadListener owner;

    ResetPayDialogListener(XuanZeQuickPayLoadListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        Intent intent = new Intent(owner.activity, ResetPayActivity.class);
        // Passes REGSTATUS 1, the same status that raised the dialog.
        intent.putExtra("REGSTATUS", 1);
        owner.activity.startActivity(intent);
    }
}
