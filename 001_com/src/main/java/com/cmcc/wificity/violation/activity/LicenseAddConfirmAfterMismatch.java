/*
 * Handler for the "添加管理" button on the dialog shown when the parsed RESULT is "-2": it dismisses
 * the dialog and goes on with the add despite the reported mismatch.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class LicenseAddConfirmAfterMismatch implements DialogInterface.OnClickListener
{
    /**
     * The owner's request code: 1 calls keepViolationInfo, and any other value calls
     * modifyViolationInfo.
     */
    private final int     type;
    final LicenseAddLoadListener owner;
    
    LicenseAddConfirmAfterMismatch(LicenseAddLoadListener owner2, int i)
    {
        this.owner = owner2;
        this.type = i;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        if(type == 1)
        {
            LicenseAddActivity.keepViolationInfo(this.owner.activity);
        }
        else
        {
            LicenseAddActivity.modifyViolationInfo(this.owner.activity);
        }
    }
}
