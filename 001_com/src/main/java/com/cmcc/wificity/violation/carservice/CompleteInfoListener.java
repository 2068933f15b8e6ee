/*
 * Backs the button in the incomplete-info prompt that sends the user to fill in the entry,
 * reaching the fragment through the parent listener's owner.
 */
package com.cmcc.wificity.violation.carservice;

import android.content.DialogInterface;

import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

/**
 * 完善信息监听器
 */
final class CompleteInfoListener implements DialogInterface.OnClickListener {
    final IncompleteInfoListener parent;
    private final BasicInfoBean info;

    CompleteInfoListener(IncompleteInfoListener paramIncompleteInfoListener,
                         BasicInfoBean paramBasicInfoBean) {
        this.parent = paramIncompleteInfoListener;
        this.info = paramBasicInfoBean;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // The flag is passed as false outright rather than recomputed with isBasicInfoComplete.
        this.parent.owner.openBasicInfo(this.info, false);
        paramDialogInterface.dismiss();
    }
}
