/*
 * Shows a "loading" dialog while ProxyManager2 loads a plugin and dismisses it when loading ends,
 * with a short error toast if no model came back.
 */
package com.cmcc.wificity.plugin;

import android.widget.Toast;

import com.cmcc.wificity.lotteryticket.dialog.DialogUtil2;
import com.pelvirex.plugin.bean.ProxyModel;
import com.pelvirex.plugin.proxy.ProxyManager2;

final class ProxyLoadListener implements ProxyManager2.ProxyListener {
	
	ProxyLoadListener(PluginManager manager) {
		this.manager = manager;
	}

	 final PluginManager manager;

	@Override
	public final void OnProxyEnd(ProxyModel model) {
		// A null model means the load failed. The dialog is still dismissed below.
		if(model==null){
			Toast.makeText(manager.context, "加载失败", Toast.LENGTH_SHORT).show();
		}
		DialogUtil2.dismissDialog();
	}

	@Override
	public final void OnProxyLoad() {
		DialogUtil2.showDialog(manager.context, "加载中...");
	}
}
