/*
 * Handles the confirm button of the quick-pay dialog shown for status -1 with a non-empty mac, by
 * closing it and opening BindKuaiJieActivity.
 */
package com.cmcc.wificity.zhifu;

import android.content.DialogInterface;
import android.content.Intent;

import com.cmcc.wificity.zhifu.kuaijie.BindKuaiJieActivity;

final class BindKuaiJieDialogListener implements DialogInterface.OnClickListener
{
    final XuanZeQuickPayLoadListener owner;

    BindKuaiJieDialogListener(XuanZeQuickPayLoadListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        Intent intent = new Intent(owner.activity, BindKuaiJieActivity.class);
        // REGSTATUS -1 matches the status that raised the dialog.
        intent.putExtra("REGSTATUS", -1);
        owner.activity.startActivity(intent);
    }
}
