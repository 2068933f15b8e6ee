/*
 * Dialog button handler that opens the stored entry in the fragment with the flag set to false and
 * then dismisses the dialog. These are the same steps CompleteInfoListener takes, but this handler
 * is bound directly to the fragment.
 */
package com.cmcc.wificity.violation.carservice;

import android.content.DialogInterface;

import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final ViolationCarFragment owner;
    private final BasicInfoBean info;

    DeleteConfirmListener(ViolationCarFragment paramViolationCarFragment,
                          BasicInfoBean paramBasicInfoBean) {
        this.owner = paramViolationCarFragment;
        this.info = paramBasicInfoBean;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        this.owner.openBasicInfo(this.info, false);
        paramDialogInterface.dismiss();
    }
}
