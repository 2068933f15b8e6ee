/*
 * Shows a "加载中..." loading dialog when the proxy load starts and dismisses it when the load ends,
 * adding a "加载失败" toast if no model came back.
 */
package com.cmcc.wificity.activity.fragment;

import android.widget.Toast;

import com.pelvirex.plugin.bean.ProxyModel;
import com.pelvirex.plugin.proxy.ProxyManager2;

final class ProxyLoadListener implements ProxyManager2.ProxyListener {
	final SjgoRMFragment fragment;

	ProxyLoadListener(SjgoRMFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void OnProxyEnd(ProxyModel model) {
		if (model == null) {
			Toast.makeText(fragment.getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
		}
		DialogUtil2.dismissDialog();
	}

	@Override
	public final void OnProxyLoad() {
		DialogUtil2.showLoadingMessage(fragment.getActivity(), "加载中...");
	}
}
