/*
 * Hosts two child screens in an AnimationTabHost: CollectCategoryActivity in mode 0, which lists
 * the cached columns, and CollectAllActivity with no INTENTTYPE extra. As onCreate shows, the
 * layout must be set and aTabHost found before initPageView hands it the intents.
 */
package com.cmcc.wificity.activity;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.views.viewpaper.AnimationTabHost;

import java.util.ArrayList;
import java.util.List;

public class CollectManagerActivityBat extends ActivityGroup {
	public List<Intent> intents;
	public AnimationTabHost aTabHost;


	public void initControlView() {
		aTabHost = (AnimationTabHost) this.findViewById(R.id.tab);

	}

	public void initPageView() {
		intents = new ArrayList<Intent>();
		Intent categoryIntent = new Intent(CollectManagerActivityBat.this,
				CollectCategoryActivity.class);
		categoryIntent.putExtra("INTENTTYPE", 0);
		intents.add(categoryIntent);
		Intent allIntent = new Intent(CollectManagerActivityBat.this,
				CollectAllActivity.class);
		// No INTENTTYPE extra is put here, unlike in CollectManager2Activity.
		intents.add(allIntent);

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
