/*
 * Reports plugin proxy progress on the settings screen: the shared loading dialog is shown when
 * loading begins and hidden when it ends, with a failure toast first if no model came back.
 */
package com.cmcc.wificity.activity;

import android.widget.Toast;

import com.cmcc.wificity.lotteryticket.widget.LoadingDialog;
import com.pelvirex.plugin.bean.ProxyModel;
import com.pelvirex.plugin.proxy.ProxyManager2;

final class HomeSetBackupProxyListener implements ProxyManager2.ProxyListener {
	final HomeSetActivity	activity;

	HomeSetBackupProxyListener( HomeSetActivity homeSetActivity ) {
		activity = homeSetActivity;
	}

	/**
	 * 代理结束
	 */
	@Override
	public final void OnProxyEnd( ProxyModel model ) {
		if ( model == null )
			Toast.makeText( activity, "加载失败", Toast.LENGTH_SHORT ).show();
		LoadingDialog.hideLoading();
	}

	/**
	 * 代理开始
	 */
	@Override
	public final void OnProxyLoad() {
		LoadingDialog.showLoading( activity, "加载中..." );
	}
}
