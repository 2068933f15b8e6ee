package com.cmcc.wificity.zhifu.kuaijie;

import android.content.DialogInterface;

/**
 * OK button of the "please agree to the user agreement" notice: closes it, the page stays.
 */
final class AgreeTreatyDialogListener implements DialogInterface.OnClickListener {
    final BindKuaiJieActivity activity;

    AgreeTreatyDialogListener(BindKuaiJieActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
