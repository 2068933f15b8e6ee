/*
 * Hosts two tabs in an AnimationTabHost, and each tab runs ZufangListActivity, one with
 * isZufangList true and one with false. onCreate registers the activity with the application, sets
 * the layout and title, finds the tab host, and only then builds the tab intents.
 */
package com.cmcc.wificity.zufangmaifang;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.plus.core.views.TitleView;
import com.cmcc.wificity.views.viewpaper.AnimationTabHost;

import java.util.ArrayList;
import java.util.List;

/**
 * 租房买房主Activity，其下包含租房、买房（二手房）Activity
 */
public class ZufangMainActivity extends ActivityGroup {

	public AnimationTabHost aTabHost;
	public List<Intent> intents;

	/**
	 * Must run before initPageView, which calls setActivities on aTabHost and would otherwise hit
	 * a null field.
	 */
	public void initControlView() {
		aTabHost = (AnimationTabHost) findViewById(R.id.tab);
	}

	public void initPageView() {
		intents = new ArrayList<Intent>();
		Intent zuf = new Intent(this, ZufangListActivity.class);
		zuf.putExtra("isZufangList", true);
		intents.add(zuf);
		Intent maif = new Intent(this, ZufangListActivity.class);
		maif.putExtra("isZufangList", false);
		intents.add(maif);
		// Intents and labels are paired by index: the true-flag intent becomes 租房 and the
		// false-flag intent becomes 二手房.
		aTabHost.setActivities(intents, new String[] { "租房", "二手房" });
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WicityApplication.getInstance_2().addActivity(this);
		setContentView(R.layout.yygh_main);
		TitleView title = (TitleView) findViewById(R.id.title);
		title.setTilte("租房买房");
		initControlView();
		initPageView();
	}

}
