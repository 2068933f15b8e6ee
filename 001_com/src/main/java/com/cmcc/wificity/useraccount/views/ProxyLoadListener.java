/*
 * Wraps a proxy load in a progress dialog. OnProxyLoad shows a loading dialog, and OnProxyEnd
 * closes it, first showing a load-failed toast when no ProxyModel arrived.
 */
package com.cmcc.wificity.useraccount.views;

import android.content.Context;
import android.widget.Toast;

import com.cmcc.wificity.lotteryticket.dialog.DialogUtil2;
import com.pelvirex.plugin.bean.ProxyModel;
import com.pelvirex.plugin.proxy.ProxyManager2;

final class ProxyLoadListener implements ProxyManager2.ProxyListener{
	private final Context context;

	ProxyLoadListener(Context context)
	{
		this.context = context;
	}

	@Override
	public final void OnProxyEnd(ProxyModel proxyModel)
	{
		if (proxyModel == null) {
			Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
		}
		// Runs on success and failure alike, so the dialog closes whatever the outcome.
		DialogUtil2.dismissDialog();
	}

	@Override
	public final void OnProxyLoad()
	{
		DialogUtil2.showDialog(context, "加载中...");
	}
}
