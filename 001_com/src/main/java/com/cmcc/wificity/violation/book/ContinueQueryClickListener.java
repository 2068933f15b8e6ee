/*
 * Handles the continue choice in the dialog that QueryWebLoadListener shows when the server
 * rejects the simple-query input. It dismisses the dialog and opens LicenseListDetailsActivity
 * with the entered numbers anyway.
 */
package com.cmcc.wificity.violation.book;

import android.content.DialogInterface;
import android.content.Intent;

import com.cmcc.wificity.violation.activity.LicenseListDetailsActivity;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

final class ContinueQueryClickListener implements DialogInterface.OnClickListener {
    ContinueQueryClickListener(QueryWebLoadListener listener) {
        query = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // archiveNo and licenseNo are the values the fragment captured on the last submit click,
        // not the current contents of the input fields.
        LicenseQueryFragment licensequeryfragment = query.fragment;
        List params = new ArrayList();
        BasicInfoBean bean = new BasicInfoBean();
        bean.setCARTYPE("00");
        bean.setPLATENUMBER(licensequeryfragment.archiveNo.toUpperCase());
        bean.setCODE(licensequeryfragment.licenseNo.toUpperCase());
        params.add(bean);
        Intent intent = new Intent(licensequeryfragment.activity, LicenseListDetailsActivity.class);
        intent.putExtra("list", (Serializable) params);
        intent.putExtra("position", 0);
        intent.putExtra("fromwhere", "simplesearchlicense");
        // true marks that the user chose to continue despite the failed check;
        // QueryWebLoadListener passes false on its success path.
        intent.putExtra("isRelayTrue", true);
        licensequeryfragment.a(intent, 11314);
    }

    final QueryWebLoadListener query;
}
