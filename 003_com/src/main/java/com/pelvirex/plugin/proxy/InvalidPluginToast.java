/*
 * Runnable that shows a short "invalid plugin" toast, using the given ProxyManager as its Context.
 */
package com.pelvirex.plugin.proxy;

import android.widget.Toast;

final class InvalidPluginToast implements Runnable {

	final ProxyManager proxyManager;
	InvalidPluginToast(ProxyManager proxyManager){
		this.proxyManager = proxyManager;
	}

	@Override
	public final void run() {
		Toast.makeText(proxyManager, "无效插件", Toast.LENGTH_SHORT).show();
	}
	
}
