/*
 * Shows a shared loading dialog while a plugin proxy loads and closes it when loading ends.
 */
package com.cmcc.wificity.violation.carservice;

import android.widget.Toast;

import com.cmcc.wificity.lotteryticket.dialog.DialogUtil2;
import com.pelvirex.plugin.bean.ProxyModel;
import com.pelvirex.plugin.proxy.ProxyManager2;

/**
 * 代理加载监听器
 */
final class ProxyLoadListener implements ProxyManager2.ProxyListener {
    final ViolationCarFragment owner;

    ProxyLoadListener(ViolationCarFragment paramViolationCarFragment) {
        this.owner = paramViolationCarFragment;
    }

    public final void OnProxyEnd(ProxyModel paramProxyModel) {
        // A null model means the load failed and adds a toast, but the dialog is dismissed either
        // way.
        if (paramProxyModel == null) {
            Toast.makeText(this.owner.getHostContext(), "加载失败", Toast.LENGTH_SHORT).show();
        }
        DialogUtil2.dismissDialog();
    }

    public final void OnProxyLoad() {
        DialogUtil2.showDialog(this.owner.getHostContext(), "加载中...");
    }
}
