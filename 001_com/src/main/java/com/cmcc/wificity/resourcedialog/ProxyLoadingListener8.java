/*
 * Shows a DialogUtil2 progress dialog while a ProxyManager2 plugin loads and closes it when
 * loading ends, with a failure toast when no model arrives.
 */
package com.cmcc.wificity.resourcedialog;

import android.content.Context;
import android.widget.Toast;

import com.cmcc.wificity.lotteryticket.dialog.DialogUtil2;
import com.pelvirex.plugin.bean.ProxyModel;
import com.pelvirex.plugin.proxy.ProxyManager2;

/**
 * 插件加载时显示进度dialog，结束时关闭
 */
final class ProxyLoadingListener8 implements ProxyManager2.ProxyListener {

	private final Context context;

	ProxyLoadingListener8(Context context) {
		this.context = context;
	}

	@Override
	public void OnProxyEnd(ProxyModel model) {
		if(model == null){
			Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
		}
		// Dismissal runs on both outcomes, so a failed load still closes the dialog.
		DialogUtil2.dismissDialog();
	}

	@Override
	public void OnProxyLoad() {
		DialogUtil2.showDialog(context, "加载中...");
	}
}
