/*
 * Shows the category screen. On creation it inflates the container layout and adds itself to both
 * shared activity lists in AppState. It then places a CategoryFragment, built with its back button
 * shown, into the content area.
 */
package com.cmcc.wificity.sjgo.cate;

import android.os.Bundle;

import com.cmcc.wificity.sjgo.AppState;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.activity.BaseActivity;
import com.pelvirex.plugin.support.v4.app.FragmentTransaction;

/**
 * 分类页
 *
 */
public class CategoryActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cate_ac);
		AppState.activities.add(this);
		AppState.activityStack.add(this);

		CategoryFragment goodFragment = new CategoryFragment(true);

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.cate_content, goodFragment);
		// Committing while allowing state loss lets the fragment be placed even if state has
		// already been saved.
		transaction.commitAllowingStateLoss();
	}

}
