/*
 * Lists the resources stored under the second screen column of the cached home data for the
 * current city. onCreate registers the activity with the application, builds a cache key from the
 * city code and HomeCategoryActivity.cls, and reads the stored object. loadColumnData then walks
 * each column's sub-schemas, collects their resource schemas into one flat list and gives it to a
 * CollectListAdapter.
 */
package com.cmcc.wificity.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.adapter.CollectListAdapter;
import com.cmcc.wificity.entity.ColumnResp;
import com.cmcc.wificity.entity.ColumnSchema;
import com.cmcc.wificity.entity.ResourceSchema;
import com.cmcc.wificity.plus.core.manager.PersistentHelper;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CollectAllActivity extends Activity {
	
	private ListView listView;
	private List<ColumnSchema>columnSchemas = new ArrayList<ColumnSchema>();
	private List<ResourceSchema>resourceSchemas = new ArrayList<ResourceSchema>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WicityApplication.getInstance_2().addActivity(this);
		setContentView(R.layout.collect_category);
		listView = (ListView) findViewById(R.id.listView1);
		
		String cityCode = PreferenceUtils.getInstance().getSettingStr("curr_citycode", "500000");
		// With the default city the key is "500000-" followed by HomeCategoryActivity.cls.
		Serializable ser = PersistentHelper.getInstance().readObjectInfile(cityCode+"-"+HomeCategoryActivity.cls);
		// When nothing is cached the list view is left without an adapter.
		if(ser != null){
			loadColumnData(ser);
		}
	}
	
	private void loadColumnData(Serializable ser){
		if(ser != null){
			// The cast sits outside the try, so an object of another type is not caught below.
			ColumnResp colResp = (ColumnResp) ser;
			if(colResp != null){
				try {
					// get(1) needs at least two screen columns; with fewer it throws, and the
					// catch returns before any adapter is set.
					if(colResp.getScreenColumnDatalist()!=null && colResp.getScreenColumnDatalist().get(1).getCloumnlist().size() > 0){
						columnSchemas = colResp.getScreenColumnDatalist().get(1).getCloumnlist();
						for (int i = 0; i < columnSchemas.size(); i++) {
							ColumnSchema columnSchema = columnSchemas.get(i);
							if(columnSchema != null){
								List<ColumnSchema> schemas = columnSchema.getSchemas();
								if(schemas != null){
									for (int j = 0; j < schemas.size(); j++) {
										ColumnSchema schema = schemas.get(j);
										if(schema != null){
											if(schema.getResrouceSchema() != null){
												resourceSchemas.addAll(schema.getResrouceSchema());
											}
										}
									}
								}
							}
						}
					}else{
						return;
					}
				} catch (Exception e) {
					return;			
				}
				// Reached only when the walk finishes; the list may still be empty if no
				// sub-schema held resources.
				CollectListAdapter adapter = new CollectListAdapter(this, resourceSchemas);
				listView.setAdapter(adapter);
			}
			
		}
	}
}
