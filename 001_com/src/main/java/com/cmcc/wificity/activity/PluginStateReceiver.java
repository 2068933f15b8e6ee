/*
 * Starts or stops PluginManager's widget service in response to a flag broadcast.
 */
package com.cmcc.wificity.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 插件状态广播接收器
 */
final class PluginStateReceiver extends BroadcastReceiver {
	final HomeMainNewActivity1	activity;

	PluginStateReceiver( HomeMainNewActivity1 mainNewActivity1 ) {
		activity = mainNewActivity1;
	}

	@Override
	public final void onReceive( Context context, Intent intent ) {
		String flag = intent.getStringExtra( "flag" );
		// Flag "1" starts the service if it is not running and at least one plugin exists; flag
		// "-1" stops it if it is running and no plugins remain; every other case leaves it alone.
		// The flag extra must be present, since equals is called on it.
		if ( !( com.cmcc.wificity.plugin.PluginManager.getInstance( activity ).serviceRunning ) && flag.equals( "1" )
		    && com.cmcc.wificity.plugin.PluginManager.getInstance( activity ).getPlugins().size() > 0 )
			com.cmcc.wificity.plugin.PluginManager.getInstance( activity ).startWidgetService();
		else if ( com.cmcc.wificity.plugin.PluginManager.getInstance( activity ).serviceRunning
		    && flag.equals( "-1" )
		    && com.cmcc.wificity.plugin.PluginManager.getInstance( activity ).getPlugins().size() == 0 )
			com.cmcc.wificity.plugin.PluginManager.getInstance( activity ).stopWidgetService();
	}
}
