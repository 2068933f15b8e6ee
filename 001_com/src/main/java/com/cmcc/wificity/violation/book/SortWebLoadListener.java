/*
 * Receives the server's reply to the reorder request from SortDropListener and reports it with a
 * short toast; cancel, error and completion each hide the progress shown in OnStart.
 */
package com.cmcc.wificity.violation.book;

import android.widget.Toast;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.Map;

final class SortWebLoadListener implements AbstractWebLoadManager.OnWebLoadListener {

    @Override
    public final void OnCancel() {
        fragment.hideProgress();
    }

    @Override
    public final void OnError(String msg) {
        fragment.hideProgress();
        if (msg != null)
            Toast.makeText(fragment.activity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void OnPaserComplete(Object object) {
        Map map = (Map) object;
        fragment.hideProgress();
        if (map != null) {
            // Here a RESULT of "0" means success; any other value, including a missing one, shows
            // the failure toast, and a null map shows no toast.
            String result = (String) map.get("RESULT");
            if ("0".equals(result))
                Toast.makeText(fragment.activity, "排序成功", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(fragment.activity, "排序失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void OnStart() {
        fragment.showProgress();
    }

    final LicenseQueryFragment fragment;

    SortWebLoadListener(LicenseQueryFragment licensequeryfragment) {
        fragment = licensequeryfragment;
    }
}
