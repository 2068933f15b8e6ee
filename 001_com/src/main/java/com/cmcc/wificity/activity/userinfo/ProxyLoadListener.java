package com.cmcc.wificity.activity.userinfo;

import android.widget.Toast;

import com.cmcc.wificity.lotteryticket.dialog.LoadingDialog;
import com.pelvirex.plugin.manager.PluginManager;
import com.pelvirex.plugin.bean.ProxyModel;

final class ProxyLoadListener implements PluginManager.ProxyListener {
    final AppLaunchClickListener clickListener;

    ProxyLoadListener(AppLaunchClickListener clickListener) {
        super();
        this.clickListener = clickListener;
    }

    @Override
    public final void OnProxyEnd(ProxyModel result) {
        // A null result shows a failure toast. The loading dialog is dismissed in both cases.
        if (null == result) {
            Toast.makeText(clickListener.activity, "加载失败",
                    Toast.LENGTH_SHORT).show();
        }
        LoadingDialog.dismiss();
    }

    @Override
    public final void OnProxyLoad() {
        // Shown while the plugin loads; it is closed in OnProxyEnd.
        LoadingDialog.show(
                clickListener.activity,
                "加载中...");
    }
}
