/*
 * Proxy callback for plugins launched by PluginLaunchReceiver: it shows a loading dialog on the
 * home activity during the load and hides it when the load ends.
 */
package com.cmcc.wificity.activity;

import android.widget.Toast;

import com.cmcc.wificity.lotteryticket.widget.LoadingDialog;
import com.pelvirex.plugin.bean.ProxyModel;
import com.pelvirex.plugin.proxy.ProxyManager2;

/**
 * 插件代理回调
 */
final class PluginProxyListener implements ProxyManager2.ProxyListener {
	final PluginLaunchReceiver	outer;

	PluginProxyListener( PluginLaunchReceiver pluginLaunchReceiver ) {
		outer = pluginLaunchReceiver;
	}

	/**
	 * 代理结束
	 */
	@Override
	public final void OnProxyEnd( ProxyModel model ) {
		// On a null model a failure toast is shown; the dialog is hidden in either case.
		if ( model == null )
			Toast.makeText( outer.activity, "加载失败", Toast.LENGTH_SHORT ).show();
		LoadingDialog.hideLoading();
	}

	/**
	 * 代理开始
	 */
	@Override
	public final void OnProxyLoad() {
		LoadingDialog.showLoading( outer.activity, "加载中..." );
	}
}
