package com.cmcc.wificity.activity.userinfo;

import android.widget.Toast;

import com.cmcc.wificity.utils.AppUtils;
import com.pelvirex.plugin.bean.ProxyModel;
import com.pelvirex.plugin.proxy.ProxyManager2;

/**
 * Marks a plug-in start from the order detail as running until it ends (see AppUtils.pluginLaunching).
 */
final class ProxyLoadListener implements ProxyManager2.ProxyListener {
	final AppLaunchClickListener listener;

	ProxyLoadListener(AppLaunchClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void OnProxyEnd(ProxyModel model) {
		AppUtils.pluginLaunching = false;
		if (model == null) {
			Toast.makeText(listener.activity, "加载失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void OnProxyLoad() {
		AppUtils.pluginLaunching = true;
	}
}
