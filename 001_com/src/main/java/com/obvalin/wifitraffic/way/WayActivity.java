package com.obvalin.wifitraffic.way;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * The road cameras: the areas' photo road conditions (RoadConditionActivity) and the collected
 * crossings (MyCollectActivity), one at a time in the frame, switched by the two buttons.
 */
public class WayActivity extends ActivityGroup {
	private FrameLayout page;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		page = new FrameLayout(this);
		root.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		LinearLayout tabs = new LinearLayout(this);
		root.addView(tabs);
		setContentView(root);
		addTab(tabs, "路况", new Intent(this, RoadConditionActivity.class).putExtra("roadConditType", 1));
		addTab(tabs, "收藏", new Intent(this, MyCollectActivity.class));
		show("路况", new Intent(this, RoadConditionActivity.class).putExtra("roadConditType", 1));
	}

	private void addTab(LinearLayout tabs, final String name, final Intent intent) {
		Button tab = new Button(this);
		tab.setText(name);
		tab.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				show(name, intent);
			}
		});
		tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
	}

	/** The collected list hands its crossings to the application each time it is shown. */
	void show(String name, Intent intent) {
		page.removeAllViews();
		page.addView(getLocalActivityManager().startActivity(name, intent).getDecorView());
		Activity current = getLocalActivityManager().getActivity(name);
		if (current instanceof MyCollectActivity) {
			((MyCollectActivity) current).invisibleOnScreen();
		}
	}

	public void pageBack() {
		finish();
	}
}
