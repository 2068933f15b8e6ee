/*
 * Updates the floating view from a broadcast's "name" and "progress" extras, the same keys
 * DownloadCallback sends. Each message makes the view visible and shows the name, bar position and
 * percent text.
 */
package com.cmcc.wificity.plugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cmcc.wificity.R;

/**
 * 更新进度
 */
final class ProgressReceiver extends BroadcastReceiver {

	final PluginWidgetService service;
	
	ProgressReceiver(PluginWidgetService service) {
		this.service = service;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		String name = intent.getStringExtra("name");
		// Progress defaults to 0 when the extra is absent.
		int progress = intent.getIntExtra("progress", 0);
		String statue = intent.getStringExtra("statue");
		TextView text =(TextView)service.floatView.findViewById(R.id.name);
        ProgressBar bar = (ProgressBar)service.floatView.findViewById(R.id.show_schedule);
        TextView schedule = (TextView)service.floatView.findViewById(R.id.progress);
        service.floatView.setVisibility(View.VISIBLE);
        text.setText(name);
        bar.setProgress(progress);
        schedule.setText(progress + "%");
	}
}
