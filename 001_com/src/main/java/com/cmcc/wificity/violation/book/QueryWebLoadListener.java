/*
 * Handles the reply to the simple-query check sent by the fragment's submit button. A RESULT of
 * "1" opens LicenseListDetailsActivity for a one-item list built from the entered numbers. Any
 * other reply, including a null map, shows a dialog whose buttons are ContinueQueryClickListener
 * and CancelQueryClickListener.
 */
package com.cmcc.wificity.violation.book;

import android.content.Intent;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.violation.activity.LicenseListDetailsActivity;
import com.cmcc.wificity.violation.views.ViolationDialog;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class QueryWebLoadListener implements AbstractWebLoadManager.OnWebLoadListener {

    @Override
    public final void OnCancel() {
        fragment.hideProgress();
    }

    @Override
    public final void OnError(String msg) {
        fragment.hideProgress();
        // A null message hides progress without a toast.
        if (msg != null)
            NewToast.makeText(fragment.activity, msg, 3000).show();
    }

    @Override
    public final void OnPaserComplete(Object object) {
        Map map = (Map) object;
        fragment.hideProgress();
        // RESULT is compared with the string "1", so a non-string value such as an Integer fails
        // the check and falls through to the dialog.
        if (map != null && "1".equals(map.get("RESULT"))) {
            List params = new ArrayList();
            BasicInfoBean bean = new BasicInfoBean();
            bean.setCARTYPE("00");
            // The archive number fills the plate-number slot and the license digits fill CODE,
            // both upper-cased, matching the bean that ContinueQueryClickListener builds.
            bean.setPLATENUMBER(fragment.archiveNo.toUpperCase());
            bean.setCODE(fragment.licenseNo.toUpperCase());
            params.add(bean);
            Intent intent = new Intent(fragment.activity, LicenseListDetailsActivity.class);
            intent.putExtra("list", (Serializable) params);
            intent.putExtra("position", 0);
            intent.putExtra("fromwhere", "simplesearchlicense");
            // false marks a query whose input the server accepted.
            intent.putExtra("isRelayTrue", false);
            fragment.a(intent, 11314);
        } else {
            ViolationDialog.Builder builder = new ViolationDialog.Builder(fragment.activity);
            builder.title = "提示";
            builder.message = "我们发现你的资料填写有误，您是否确认输入的资料正确并继续查询？";
            builder.setPositiveButton("继续查询", -1, new ContinueQueryClickListener(this));
            builder.setNegativeButton("返回修改", -1, new CancelQueryClickListener(this));
            builder.create().show();
        }
    }

    @Override
    public final void OnStart() {
        fragment.showProgress();
    }

    final LicenseQueryFragment fragment;

    QueryWebLoadListener(LicenseQueryFragment licensequeryfragment) {
        fragment = licensequeryfragment;
    }
}
