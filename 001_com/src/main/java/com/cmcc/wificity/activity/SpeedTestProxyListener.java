/*
 * Shows and hides the shared DialogUtil2 loading dialog around the plugin load that
 * ServiceItemClickListener starts, reaching the activity through that listener's activity field. A
 * null ProxyModel in OnProxyEnd adds a short failure toast, and the dialog is dismissed either
 * way.
 */
package com.cmcc.wificity.activity;

import android.widget.Toast;

import com.cmcc.wificity.lotteryticket.dialog.DialogUtil2;
import com.pelvirex.plugin.bean.ProxyModel;
import com.pelvirex.plugin.proxy.ProxyManager2;

final class SpeedTestProxyListener implements ProxyManager2.ProxyListener {
    final ServiceItemClickListener owner;

    SpeedTestProxyListener(ServiceItemClickListener serviceitemclicklistener) {
        owner = serviceitemclicklistener;
    }

    public final void OnProxyEnd(ProxyModel proxymodel) {
        if (proxymodel == null)
            Toast.makeText(owner.activity,
                    "\u52A0\u8F7D\u5931\u8D25", Toast.LENGTH_SHORT)
                    .show();
        DialogUtil2.dismissDialog();
    }

    public final void OnProxyLoad() {
        DialogUtil2
                .showDialog(
                        owner.activity,
                        "\u52A0\u8F7D\u4E2D...");
    }
}
