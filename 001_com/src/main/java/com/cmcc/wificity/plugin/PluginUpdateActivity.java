package com.cmcc.wificity.plugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Asks to download a new version of a plug-in (name, size, content); a forced update offers no
 * "later".
 */
public class PluginUpdateActivity extends Activity implements DialogInterface.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AlertDialog.Builder builder = new AlertDialog.Builder(this)
				.setTitle(getIntent().getStringExtra("name"))
				.setMessage(getIntent().getStringExtra("content") + "\n" + getIntent().getStringExtra("size"))
				.setCancelable(false)
				.setPositiveButton("更新", this);
		if (!getIntent().getBooleanExtra("isForceUpdate", false)) {
			builder.setNegativeButton("以后再说", this);
		}
		builder.show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			PluginManager.getInstance(this).startDownload(this, getIntent().getBooleanExtra("isForceUpdate", false),
					getIntent().getStringExtra("url"), getIntent().getStringExtra("name"),
					getIntent().getStringExtra("appId"));
			PluginManager.getInstance(this).startWidgetService();
		}
		finish();
	}
}
