/*
 * On a tap of the floating view, opens PluginDetailActivity if PluginManager holds any plugins.
 * Otherwise it shows a toast that there is no download list.
 */
package com.cmcc.wificity.plugin;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.List;

final class WidgetClickListener implements View.OnClickListener {
	
	WidgetClickListener(PluginWidgetService service) {
		this.service = service;
	}

	final PluginWidgetService service;

	@Override
	public final void onClick(View view) {

		//显示下载列表
		List<PluginInfo2> plugins = PluginManager.getInstance(service.getApplicationContext()).getPlugins();
		if(plugins.size() > 0) {
			Intent intent = new Intent(service.getApplicationContext(), PluginDetailActivity.class);
    		// NEW_TASK is needed because the activity is started from the application context,
    		// outside any activity.
    		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		service.getApplicationContext().startActivity(intent);
		}
		else {
			Toast.makeText(service.getApplicationContext(), "没有下载列表", Toast.LENGTH_SHORT).show();
		}
		
	}
}
