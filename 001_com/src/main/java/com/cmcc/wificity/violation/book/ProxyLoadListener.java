/*
 * Plugin proxy listener for a LicenseQueryFragment that shows a modal loading dialog while a proxy
 * loads and dismisses it when loading ends.
 */
package com.cmcc.wificity.violation.book;

import android.widget.Toast;

import com.cmcc.wificity.lotteryticket.dialog.LoadingDialog;
import com.pelvirex.plugin.bean.ProxyModel;
import com.pelvirex.plugin.manager.PluginManager;

final class ProxyLoadListener implements PluginManager.ProxyListener
{
    ProxyLoadListener(LicenseQueryFragment page)
    {
        super();
        fragment = page;
    }

    @Override
    public final void OnProxyEnd(ProxyModel proxymodel)
    {
        // A null ProxyModel means loading failed, so a toast is shown first; the dialog is
        // dismissed in both cases.
        if(proxymodel == null)
            Toast.makeText(fragment.k(), "\u52A0\u8F7D\u5931\u8D25", Toast.LENGTH_SHORT).show();
        LoadingDialog.dismiss();
    }

    @Override
    public final void OnProxyLoad()
    {
        LoadingDialog.show(fragment.k(), "\u52A0\u8F7D\u4E2D...");
    }

    final LicenseQueryFragment fragment;
}
