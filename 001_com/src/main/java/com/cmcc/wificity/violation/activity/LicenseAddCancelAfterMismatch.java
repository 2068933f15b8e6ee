/*
 * Handler for the "返回修改" button shown when the parsed RESULT is "-2"; a click only dismisses that
 * dialog and adds nothing.
 */
package com.cmcc.wificity.violation.activity;

import android.content.DialogInterface;

final class LicenseAddCancelAfterMismatch implements DialogInterface.OnClickListener
{
    final LicenseAddLoadListener owner;
    
    LicenseAddCancelAfterMismatch(LicenseAddLoadListener owner2)
    {
        this.owner = owner2;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
