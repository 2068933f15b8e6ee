/*
 * Reacts to plugin launch broadcasts carrying an app id, URL, name and a choose code. Code 1,
 * which is also the default when the code is absent, starts a download through PluginManager; code
 * 2 loads the plugin through ProxyManager2; any other code is ignored.
 */
package com.cmcc.wificity.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 插件启动事件监听
 */
final class PluginLaunchReceiver extends BroadcastReceiver {
	final HomeMainNewActivity1	activity;

	PluginLaunchReceiver( HomeMainNewActivity1 mainNewActivity1 ) {
		activity = mainNewActivity1;
	}

	@Override
	public final void onReceive( Context context, Intent intent ) {
		String appid = intent.getStringExtra( "appId" );
		String url = intent.getStringExtra( "url" );
		String name = intent.getStringExtra( "name" );
		int choose = intent.getIntExtra( "choose", 1 );
		switch ( choose ) {
		case 1:
			com.cmcc.wificity.plugin.PluginManager.getInstance( activity ).startDownload( activity, false, url, name, appid );
			break;
		case 2:
			if ( !( com.cmcc.wificity.utils.AppUtils.pluginLaunchBlocked ) ) {
				// The listener is set before loadApp so the load's start and end callbacks reach
				// PluginProxyListener; nothing happens while pluginLaunchBlocked is set.
				com.pelvirex.plugin.proxy.ProxyManager2.getInstance().setListener( new PluginProxyListener( this ) );
				com.pelvirex.plugin.proxy.ProxyManager2.getInstance();
				com.pelvirex.plugin.proxy.ProxyManager2.enableLog( true );
				com.pelvirex.plugin.proxy.ProxyManager2.getInstance().loadApp( "app_" + appid, null );
			}
			break;
		default:
			break;
		}
	}
}
