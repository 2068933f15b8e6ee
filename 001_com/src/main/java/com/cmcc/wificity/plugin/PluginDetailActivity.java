package com.cmcc.wificity.plugin;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/** The plug-ins downloading now, with their progress. */
public class PluginDetailActivity extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		List<String> rows = new ArrayList<String>();
		for (PluginInfo2 p : PluginManager.getInstance(this).getPlugins()) {
			rows.add(p.packageName + "  " + p.progress + "%");
		}
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
	}
}
