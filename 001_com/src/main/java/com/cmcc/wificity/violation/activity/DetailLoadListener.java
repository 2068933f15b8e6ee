/*
 * Receives the callbacks of the driver-info request started by LicenseDetailView.loadDriverInfo
 * and writes the result straight into that view's fields. OnStart creates the view's progress
 * dialog the first time and reuses it afterwards; the other callbacks close it if it is showing. A
 * completed reply fills the pending-count and total-points texts, then either lists the violation
 * items or shows the no-data layout.
 */
package com.cmcc.wificity.violation.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.violation.bean.ViolationDriverInfoBean;
import com.cmcc.wificity.violation.bean.ViolationGroup;

import java.util.List;

final class DetailLoadListener implements AbstractWebLoadManager.OnWebLoadListener {
    final LicenseDetailView view;

    DetailLoadListener(LicenseDetailView licenseDetailView) {
        this.view = licenseDetailView;
    }

    @Override
    public final void OnStart() {
        // Each dialog call sits in a try block that swallows any exception, so a dialog that
        // cannot be shown or dismissed never stops the load handling.
        try {
            if (view.progressDialog == null) {
                view.progressDialog = ProgressDialog.show(view.getContext(), "", "加载中... 请稍等...", true);
                view.progressDialog.setCancelable(true);
            } else {
                view.progressDialog.show();
            }
        } catch (Exception e) {
        }

    }

    @Override
    public final void OnCancel() {
        try {
            if (view.progressDialog != null && view.progressDialog.isShowing()) {
                view.progressDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void OnPaserComplete(Object data) {
        ViolationGroup response = (ViolationGroup) data;
        try {
            if (view.progressDialog != null && view.progressDialog.isShowing()) {
                view.progressDialog.dismiss();
            }
        } catch (Exception e) {
        }
        if (response != null) {
            // loaded is set only for a non-null reply. LicensePageChangeListener checks this flag,
            // so a page whose request failed or returned null is requested again when it is next
            // selected.
            view.loaded = true;
            String dkz = response.name;// 待处理记录数
            String ljjf = response.code;// 累计扣分分数
            // Null or empty counts show as "0". For example, a name of "3" and an empty code
            // display 3 and 0.
            String waitHandleTimesStr = TextUtils.isEmpty(dkz) ? "0" : dkz;
            String totalPointsStr = TextUtils.isEmpty(ljjf) ? "0" : ljjf;
            view.waitHandleTimesText.setText(waitHandleTimesStr);
            view.totalPointsText.setText(totalPointsStr);
            List<ViolationDriverInfoBean> details = response.items;
            // A non-null reply with a null or empty item list still shows its counts, but the
            // no-data layout replaces the list.
            if (details != null && details.size() > 0) {
                view.dataLayout.setVisibility(View.VISIBLE);
                view.noDataLayout.setVisibility(View.GONE);
                LicenseDetailView.LicenseAdapter adapter = view.new LicenseAdapter(view.context, details);
                view.listView.setAdapter(adapter);
            } else {
                view.dataLayout.setVisibility(View.GONE);
                view.noDataLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // 没有数据
            view.dataLayout.setVisibility(View.GONE);
            view.noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void OnError(String error) {
        try {
            if (view.progressDialog != null && view.progressDialog.isShowing()) {
                view.progressDialog.dismiss();
            }
        } catch (Exception e) {
        }
        // A null error closes the dialog without a toast, and loaded stays false.
        if (error != null) {
            NewToast.makeToast(view.getContext(), error, NewToast.SHOWTIME).show();
        }
    }
}
