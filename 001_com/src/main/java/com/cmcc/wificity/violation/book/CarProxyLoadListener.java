package com.cmcc.wificity.violation.book;

import android.widget.Toast;

import com.cmcc.wificity.lotteryticket.dialog.LoadingDialog;
import com.pelvirex.plugin.bean.ProxyModel;
import com.pelvirex.plugin.manager.PluginManager;

/**
 * The car page's loading dialog while the violation plug-in's proxy loads; closed when the load ends.
 */
final class CarProxyLoadListener implements PluginManager.ProxyListener
{
    CarProxyLoadListener(ViolationCarFragment page)
    {
        fragment = page;
    }

    @Override
    public final void OnProxyEnd(ProxyModel proxymodel)
    {
        if(proxymodel == null)
            Toast.makeText(fragment.activity, "\u52A0\u8F7D\u5931\u8D25", Toast.LENGTH_SHORT).show();
        LoadingDialog.dismiss();
    }

    @Override
    public final void OnProxyLoad()
    {
        LoadingDialog.show(fragment.activity, "\u52A0\u8F7D\u4E2D...");
    }

    final ViolationCarFragment fragment;
}
