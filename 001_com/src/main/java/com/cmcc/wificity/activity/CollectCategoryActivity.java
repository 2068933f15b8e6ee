/*
 * Shows one list in either of two modes chosen by the INTENTTYPE extra. Mode 0 reads the cached
 * column response for the current city, lists the columns of its second screen entry and opens
 * CollectManager2Activity for a tapped column. Mode 1 takes a ColumnSchema from the MCOLUMNSCHEMA
 * extra, gathers the resources of its sub-schemas into one list and shows them without click
 * handling. Any other mode value leaves the list with no adapter.
 */
package com.cmcc.wificity.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.adapter.AppListAdapter;
import com.cmcc.wificity.adapter.CollectListAdapter;
import com.cmcc.wificity.entity.ColumnResp;
import com.cmcc.wificity.entity.ColumnSchema;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.plus.core.manager.PersistentHelper;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CollectCategoryActivity extends Activity implements
		OnItemClickListener {

	private ListView listView;
	/**
	 * 0 when the extra is absent; CollectManagerActivityBat sends 0 and CollectManager2Activity
	 * sends 1.
	 */
	private int intentType;

	private List<ColumnSchema> columns = new ArrayList<ColumnSchema>();
	/**
	 * Filled only in mode 1 by loadResources, which appends to it.
	 */
	private List<ResourceSchema> resources = new ArrayList<ResourceSchema>();
	ColumnSchema selectedColumn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WicityApplication.getInstance_2().addActivity(this);
		setContentView(R.layout.collect_category);
		listView = (ListView) findViewById(R.id.listView1);
		intentType = getIntent().getIntExtra("INTENTTYPE", 0);

		if (intentType == 0) {
			ColumnResp columnResp;
			// 这里读取的是本地缓存的数据
			Object object_column = PersistentHelper.getInstance()
					.readObjectInfile(
							PreferenceUtils.getInstance().getSettingStr(
									"curr_citycode", "500000")
									+ "-" + HomeCategoryActivity.cls);
			if (object_column != null) {
				columnResp = (ColumnResp) object_column;
				if (columnResp != null) {
					try {
						// Index 1 is the second screen entry. A shorter list makes get(1) throw,
						// and the catch returns, so the list keeps no adapter; the same happens
						// when that entry has no columns.
						if (columnResp.getScreenColumnDatalist() != null
								&& columnResp.getScreenColumnDatalist()
										.get(1).getCloumnlist().size() > 0) {
							columns = columnResp.getScreenColumnDatalist()
									.get(1).getCloumnlist();
						} else {
							return;
						}
					} catch (Exception e) {
						return;
					}
					AppListAdapter adapter = new AppListAdapter(this,
							columns);

					listView.setAdapter(adapter);

					// Only mode 0 registers this listener, so onItemClick runs only over the
					// AppListAdapter built from columns.
					listView.setOnItemClickListener(this);
				}
			}
		} else if (intentType == 1) {
			selectedColumn = (ColumnSchema) getIntent().getSerializableExtra(
					"MCOLUMNSCHEMA");
			loadResources();
			CollectListAdapter adapter = new CollectListAdapter(this,
					resources);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(null);
		}
	}

	/**
	 * Joins the resource lists of the sub-schemas of selectedColumn in list order, skipping null
	 * sub-schemas and null resource lists and keeping duplicates. For sub-schemas A with 2
	 * resources and B with 3, resources gets 5 entries with A's first.
	 */
	private void loadResources() {
		List<ColumnSchema> subs = selectedColumn.getSchemas();
		if (subs != null) {
			Iterator<ColumnSchema> iterator = subs.iterator();
			while (iterator.hasNext()) {
				ColumnSchema sub = iterator.next();
				if (sub != null && sub.getResrouceSchema() != null) {
					resources.addAll(sub.getResrouceSchema());
				}
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		ColumnSchema columnSchema = (ColumnSchema) parent.getAdapter().getItem(
				position);
		// The tapped column goes under the same MCOLUMNSCHEMA key that CollectManager2Activity
		// passes back into this activity in mode 1.
		Intent intent = new Intent(this, CollectManager2Activity.class);
		intent.putExtra("MCOLUMNSCHEMA", columnSchema);

		startActivity(intent);
	}

}
