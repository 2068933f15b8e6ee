/*
 * Hosts two child screens for one column in an AnimationTabHost. The first is
 * CollectCategoryActivity in mode 1, which is handed the ColumnSchema this activity received under
 * MCOLUMNSCHEMA; the second is CollectAllActivity with INTENTTYPE 2. onCreate sets the layout,
 * then finds the host, then builds the intents, because initPageView uses aTabHost.
 */
package com.cmcc.wificity.activity;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.entity.ColumnSchema;
import com.cmcc.wificity.views.viewpaper.AnimationTabHost;

import java.util.ArrayList;
import java.util.List;

public class CollectManager2Activity extends ActivityGroup {
	public List<Intent> intents;
	public AnimationTabHost aTabHost;


	public void initControlView() {
		aTabHost = (AnimationTabHost) this.findViewById(R.id.tab);

	}

	public void initPageView() {
		intents = new ArrayList<Intent>();
		Intent categoryIntent = new Intent(CollectManager2Activity.this,
				CollectCategoryActivity.class);
		categoryIntent.putExtra("INTENTTYPE", 1);
		categoryIntent.putExtra("MCOLUMNSCHEMA",
				(ColumnSchema) getIntent().getSerializableExtra(
						"MCOLUMNSCHEMA"));
		intents.add(categoryIntent);
		Intent allIntent = new Intent(CollectManager2Activity.this,
				CollectAllActivity.class);
		allIntent.putExtra("INTENTTYPE", 2);
		intents.add(allIntent);

		// The intents are handed over in the order they were added: the category screen first,
		// then CollectAllActivity.
		aTabHost.setActivities(intents);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WicityApplication.getInstance_2().addActivity(this);
		this.setContentView(R.layout.yygh_main);

		initControlView();
		
		initPageView();
	}

}
