/*
 * Hosts a tab bar over one embedded child activity. onCreate fills the tabs from titles and calls
 * showTab(0). Later tab changes arrive through MobileCombineMainTabChangeListener. showTab starts
 * MobileCombineContentActivity with the chosen tab's list id and places its window in container.
 */
package com.cmcc.wificity.cms.mobile.combine;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.views.TabPageIndicator;

public class MobileCombineMainActivity extends ActivityGroup {

	private static String[] titles = new String[] { "生产控制", "营销服务", "基础通讯",
			"办公管理" };
	/**
	 * Parallel to titles: index i in both arrays belongs to the same tab, so their lengths and
	 * order must match.
	 */
	private static String[] listUrls = new String[] {
			"c172600f389e4b2b806d4321ad0cd386",
			"1fecc1703eb6458c925bc288fdc34804",
			"680ada372c8e433fadd2a84bf29d08d6",
			"1b4ec1e33500420caa78faba169c6d3e" };

	private TabPageIndicator tabIndicator;
	public LinearLayout container;

	final void showTab(int index) {
		// Cleared first so that only the newly started child's window stays in the container.
		container.removeAllViews();
		Intent intent = new Intent(this, MobileCombineContentActivity.class);
		intent.putExtra("LISTURL", listUrls[index]);
		// Every tab uses the single id "subActivity", and the local manager's intent equality
		// ignores extras. This flag makes it finish the old child and start a new one whose
		// onCreate reads the new LISTURL.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Window window = getLocalActivityManager().startActivity("subActivity",
				intent);
		container.addView(window.getDecorView(), WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mobile_combine_topbar);
		((TextView)findViewById(R.id.title_name)).setText("集团业务");
		((ImageButton)findViewById(R.id.btn_back)).setOnClickListener(new MobileCombineMainBackListener(this));

		container = (LinearLayout) findViewById(R.id.Container);
		tabIndicator = (TabPageIndicator) findViewById(R.id.navi_bar);
		tabIndicator.setTitle(titles);
		tabIndicator.setOnTabChangeListener(new MobileCombineMainTabChangeListener(this));
		showTab(0);
	}
}
