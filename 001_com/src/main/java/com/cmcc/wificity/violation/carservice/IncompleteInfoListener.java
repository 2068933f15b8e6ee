/*
 * Replaces the current dialog with a warning that the entry's data is incomplete and the result
 * will not be current, offering two choices. The negative button goes through CompleteInfoListener
 * to open the entry for editing. The positive one goes through ContinueQueryListener to call
 * removeBasicInfo with the list and position kept here.
 */
package com.cmcc.wificity.violation.carservice;

import android.content.DialogInterface;

import com.cmcc.wificity.violation.views.ViolationDialog;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

import java.util.ArrayList;

/**
 * 不完整信息监听器
 */
final class IncompleteInfoListener implements DialogInterface.OnClickListener {
    final ViolationCarFragment owner;
    private final BasicInfoBean info;
    private final ArrayList list;
    private final int position;

    IncompleteInfoListener(ViolationCarFragment paramViolationCarFragment,
                           BasicInfoBean paramBasicInfoBean, ArrayList paramArrayList, int paramInt) {
        this.owner = paramViolationCarFragment;
        this.info = paramBasicInfoBean;
        this.list = paramArrayList;
        this.position = paramInt;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        ViolationDialog.Builder localBuilder = new ViolationDialog.Builder(this.owner.attachedActivity);
        localBuilder.title = "提示";
        localBuilder.message = "您的资料不完整，查询到的将不是最新结果。";
        localBuilder.setNegativeButton("去完善", ViolationDialog.CLEAR_ICON, new CompleteInfoListener(this, this.info));
        localBuilder.setPositiveButton("继续查询", ViolationDialog.CLEAR_ICON, new ContinueQueryListener(this, this.list, this.position));
        // The current dialog is dismissed before the new one is shown, so only one is on screen at
        // a time.
        paramDialogInterface.dismiss();
        localBuilder.create().show();
    }
}
