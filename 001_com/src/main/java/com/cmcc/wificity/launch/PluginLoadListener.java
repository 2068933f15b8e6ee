package com.cmcc.wificity.launch;

import android.content.Context;
import android.widget.Toast;

import com.cmcc.wificity.lotteryticket.dialog.DialogUtil2;
import com.pelvirex.plugin.bean.ProxyModel;
import com.pelvirex.plugin.proxy.ProxyManager2;

/**
 * Shows the loading dialog while JumpUtils loads a plug-in and closes it when the load ends; a
 * null model is a failed load.
 */
class PluginLoadListener implements ProxyManager2.ProxyListener {

	final Context context;

	PluginLoadListener(Context context) {
		this.context = context;
	}

	@Override
	public void OnProxyEnd(ProxyModel model) {
		if (model == null) {
			Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
		}
		DialogUtil2.dismissDialog();
	}

	@Override
	public void OnProxyLoad() {
		DialogUtil2.showDialog(context, "加载中...");
	}
}
