/*
 * Confirm handler that closes the dialog and then finishes ZhiFuXuanZeActivity.
 */
package com.cmcc.wificity.zhifu;

import android.content.DialogInterface;

final class XuanZeExitDialogListener implements DialogInterface.OnClickListener
{
    final ZhiFuXuanZeActivity activity;

    XuanZeExitDialogListener(ZhiFuXuanZeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Dismissing first keeps the dialog from outliving its finishing activity.
        dialog.dismiss();
        activity.finish();
    }
}
