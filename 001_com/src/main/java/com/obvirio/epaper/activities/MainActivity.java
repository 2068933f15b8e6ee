/*
 * Hosts one child activity inside a container view using ActivityGroup. onCreate builds the layout
 * and takes the local activity manager. updateView then launches XebPaperReaderActivity with a
 * filePath extra and swaps the child's window into mContainer. onDestroy closes the database
 * through a new DatabaseHelper.
 */
package com.obvirio.epaper.activities;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.obvirio.epaper.db.DatabaseHelper;
import com.obvirio.epaper.util.Util;

public class MainActivity extends ActivityGroup {
	protected static final int TYPE_LOCAL_PAPER = 1;
	protected static final int TYPE_INTERACTIVE_LIST = 2;

	private ViewGroup mContainer;
	private LocalActivityManager mActivityManager;

	private void initBarView() {
		updateView(XebPaperReaderActivity.class);
	}

	private void initUI() {
		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(Util.getWrapperResId(this, "R.layout.obvirio_paper_main", 2130903052));
		setProgressBarIndeterminateVisibility(false);
		mContainer = (ViewGroup) findViewById(Util.getWrapperResId(this, "R.id.main_container", 2131296310));
		mActivityManager = getLocalActivityManager();
	}

	private void updateView(Class<?> activityClazz) {
		Intent intent = new Intent(this, activityClazz);
		intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		Bundle bundle = new Bundle();
		bundle.putString("filePath",
				"/mnt/sdcard/MobilePaper_cqwireless/shelf/xeb/1dd0359a-a40c-47e5-8f0a-c6c1ea399db5_000_000_0003000000.xeb");
		intent.putExtras(bundle);
		// The child is keyed by the class's simple name, so repeated calls for the same class
		// address the same child id.
		View view = mActivityManager.startActivity(activityClazz.getSimpleName(), intent).getDecorView();
		// Old views are cleared first, so the container shows exactly one child window.
		mContainer.removeAllViews();
		mContainer.addView(view);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initUI();
		updateView(XebPaperReaderActivity.class);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		new DatabaseHelper(this).closeDB();
	}

}
